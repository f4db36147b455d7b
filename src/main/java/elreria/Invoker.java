/*
 * Adds no members beyond BaseInvocable, only re-declaring its varargs call.
 */
package elreria;

public interface Invoker extends BaseInvocable {
    @Override
    Object call(Object... args);
}
