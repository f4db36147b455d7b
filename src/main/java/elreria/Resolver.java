package elreria;

import kotlin.jvm.functions.Function1;

/**
 * Implementers must also meet Function1's contract alongside call.
 */
public interface Resolver extends BaseInvocable, Function1 {
    @Override
    Object call(Object... args);
}
