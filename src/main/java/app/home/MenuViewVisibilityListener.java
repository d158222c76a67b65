/*
 * Animation listener that finishes showing or hiding the menu's total bar. At animation start it
 * sets the fragment's animationEnabled to false. At animation end it sets totalLayout to VISIBLE
 * or GONE according to show, then sets animationEnabled back to true, so the flag stays false from
 * start until end. Repeats change nothing.
 */
package app.home;

import android.view.View;
import android.view.animation.Animation;

import com.ixravel.newmenu.views.NewMenuFragment;

import org.jetbrains.annotations.NotNull;

import app.binding.NewMenuBinding;

public final class MenuViewVisibilityListener implements Animation.AnimationListener {

    public final NewMenuFragment fragment;
    public final boolean show;

    public MenuViewVisibilityListener(NewMenuFragment newMenuFragment, boolean z) {
        this.fragment = newMenuFragment;
        this.show = z;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(@NotNull Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        // Visibility is applied only once the animation has ended, so a hide animation plays on a
        // still-visible view before it becomes GONE.
        if (this.show) {
            NewMenuBinding newMenuBinding = this.fragment.binding;
            if (newMenuBinding != null) {
                newMenuBinding.totalLayout.setVisibility(View.VISIBLE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            NewMenuBinding newMenuBinding2 = this.fragment.binding;
            if (newMenuBinding2 != null) {
                newMenuBinding2.totalLayout.setVisibility(View.GONE);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // This is set after the visibility change, so a null binding throws before this line and
        // leaves animationEnabled false.
        this.fragment.animationEnabled = true;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(@NotNull Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(@NotNull Animation animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        this.fragment.animationEnabled = false;
    }
}
