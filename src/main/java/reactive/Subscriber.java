/*
 * Receiver callbacks for a stream: the Subscription, each item, an error, and completion.
 */
package reactive;

import org.reactivestreams.Subscription;

public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable throwable);

    void onComplete();
}
