package elreria;

import t4.a_2;

/**
 * Implementers must also meet a_2's contract alongside call.
 */
public interface Operation extends BaseInvocable, a_2 {
    @Override
    Object call(Object... args);
}
