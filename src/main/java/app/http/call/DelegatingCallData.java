package app.http.call;

import org.jetbrains.annotations.NotNull;

import qm.l0_2;
import qm.m_2;
import qm.v_2;

import ro.f;

/**
 * Forwards every accessor to delegate; the call argument is not stored, so this adds no state of
 * its own.
 */
public final class DelegatingCallData implements nm.b_2 {
    public final nm.b_2 delegate;

    public DelegatingCallData(@NotNull em.b_2 call, @NotNull nm.b_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    @NotNull
    public final l0_2 R() {
        return this.delegate.R();
    }

    @Override
    @NotNull
    public final m_2 a() {
        return this.delegate.a();
    }

    @Override
    @NotNull
    public final f f() {
        return this.delegate.f();
    }

    @Override
    @NotNull
    public final v_2 f0() {
        return this.delegate.f0();
    }

    @Override
    @NotNull
    public final tm.b_2 l0() {
        return this.delegate.l0();
    }
}
