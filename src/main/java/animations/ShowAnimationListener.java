/*
 * AnimationListener that reveals the filter fragment's pointer and list when the card's opening
 * animation ends. It then slides the list down into view.
 */
package animations;

import android.view.View;
import android.view.animation.Animation;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ixravel.subscription.subhome.views.FilterOptionsDialogFragment;

/**
 * Once the filter card has opened, drops the filter list down below it (the reverse of
 * SlideOutListener's close).
 */
public final class ShowAnimationListener implements Animation.AnimationListener {

    public final FilterOptionsDialogFragment fragment;

    public ShowAnimationListener(FilterOptionsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Both views are made visible before the slide starts, so YoYo animates a shown view
        // rather than a gone one.
        fragment.polygon.setVisibility(View.VISIBLE);
        fragment.listLayout.setVisibility(View.VISIBLE);
        // The list's own slide lasts 200 ms and starts only after the card's animation has ended.
        YoYo.with(Techniques.SlideInDown).duration(200L).playOn(fragment.listLayout);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
