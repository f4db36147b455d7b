package elreria;

/**
 * Every other elreria interface extends this one, so each is usable as an Invocable.
 */
public interface BaseInvocable extends Invocable {
    @Override
    Object call(Object... args);
}
