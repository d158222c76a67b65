package http;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ProtocolSets
{
    @NotNull
    public static final Set<qm.v_2> supportedProtocols;
    
    /**
     * Compares numeric codes, so a matching code is accepted even from a different instance.
     */
    public static final boolean isRetryableStatus(final qm.x_2 status) {
        final int value = status.a;
        return value == qm.x_2.d.a || value == qm.x_2.e.a || value == qm.x_2.g.a || value == qm.x_2.h.a || value == qm.x_2.f.a;
    }
    
    static {
        // Filled once when the class loads.
        supportedProtocols = kotlin.collections.SetsKt.setOf(new qm.v_2[] { qm.v_2.c, qm.v_2.e });
    }
}
