package elreria;

import t4.l_2;

/**
 * Implementers must also meet l_2's contract alongside call.
 */
public interface Resolver extends BaseInvocable, l_2 {
    @Override
    Object call(Object... args);
}
