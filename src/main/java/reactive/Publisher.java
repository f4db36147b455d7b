/*
 * Declares one operation: attaching a Subscriber to a source of items.
 */
package reactive;

public interface Publisher {

    void subscribe(Subscriber subscriber);
}
