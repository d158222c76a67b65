package http;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class ValidateMarkKeys
{
    /**
     * Unit-valued key: only whether it is present matters, since the value carries nothing.
     */
    @NotNull
    public static final tm.a_2<Unit> validateMark;
    
    static {
        validateMark = new tm.a_2<>("ValidateMark");
    }
}
