/*
 * Combines Subscriber and Publisher, so one object both receives and emits items.
 */
package reactive;

public interface Processor extends Subscriber, Publisher {
}
