/*
 * Merges Resolver and Invoker so one varargs call satisfies both contracts.
 */
package elreria;

public interface Dispatcher extends Resolver, Invoker {
    @Override
    Object call(Object... args);
}
