/*
 * Declares a single varargs call that takes any arguments and returns an Object.
 */
package elreria;

public interface Invocable {
    Object call(Object... args);
}
