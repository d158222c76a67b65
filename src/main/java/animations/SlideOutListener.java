/*
 * Animator listener that hides the filter list and its pointer when the slide-out ends, leaving
 * start, cancel and repeat inert.
 */
package animations;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

/**
 * Hides the filter list and its pointer once the list has slid out.
 */
public final class SlideOutListener implements Animator.AnimatorListener {

    public final ImageView polygon;
    public final CardView listLayout;

    public SlideOutListener(ImageView polygon, CardView listLayout) {
        this.polygon = polygon;
        this.listLayout = listLayout;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE rather than INVISIBLE, so the two views stop taking space in the layout.
        polygon.setVisibility(View.GONE);
        listLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
