package elreria;

import kotlin.jvm.functions.Function0;

/**
 * Implementers must also meet Function0's contract alongside call.
 */
public interface Operation extends BaseInvocable, Function0 {
    @Override
    Object call(Object... args);
}
