package app.http.call;

import org.jetbrains.annotations.NotNull;

import qm.w_2;
import qm.x_2;

import ro.f;

import zm.m_2;

/**
 * Forwards everything to origin except the owning call and the content, which come from the
 * constructor.
 */
public final class ContentReplacingCall extends om.c_2 {
     @NotNull
     public final em.b_2 call;
     @NotNull
     public final m_2 content;

     @NotNull
     public final om.c_2 origin;
     @NotNull
     public final f coroutineContext;

    public ContentReplacingCall(@NotNull em.b_2 call, @NotNull m_2 content, @NotNull om.c_2 origin) {
        super();
        this.call = call;
        this.content = content;
        this.origin = origin;
        // f() returns the context captured here rather than asking origin on each call.
        coroutineContext = this.origin.f();
    }

    @Override
    @NotNull
    public final qm.m_2 a() {
        return this.origin.a();
    }

    @Override
    @NotNull
    public final em.b_2 b() {
        return this.call;
    }

    @Override
    @NotNull
    public final m_2 c() {
        // Returns the replacement content; origin's own content is never returned.
        return this.content;
    }


    @Override
    @NotNull
    public final wm.b_2 d() {
        return this.origin.d();
    }

    @Override
    @NotNull
    public final wm.b_2 e() {
        return this.origin.e();
    }

    @Override
    @NotNull
    public final f f() {
        return coroutineContext;
    }

    @Override
    @NotNull
    public final x_2 g() {
        return this.origin.g();
    }

    @Override
    @NotNull
    public final w_2 h() {
        return this.origin.h();
    }

}
