/*
 * Rotates a view about the middle of the whole display with an ObjectAnimator on ROTATION_Y or
 * ROTATION_X. It also sets a camera distance and pivot so the 3D turn draws well. The animator's
 * start and end events go straight to the caller's callback, which must be non-null.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

/**
 * Turns a whole screen about its vertical (or horizontal) middle, as a page turning away, and
 * tells the callback when it starts and ends.
 */
public final class RotationAnimator {
    /**
     * Milliseconds, the unit of Animator.setDuration.
     */
    public static final long DURATION = 500L;

    public interface AnimationCallback {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private RotationAnimator() {
    }

    /**
     * @param aroundVertical true turns about the vertical axis (rotationY), false about the
     *                       horizontal one (rotationX)
     */
    public static void rotate(float fromDegrees, float toDegrees, boolean aroundVertical, View view,
                              WindowManager windowManager, final AnimationCallback callback) {
        DisplayMetrics metrics = new DisplayMetrics();
        // The pivot is taken from the display's size, not the view's, so the turn is centred right
        // only when the view fills the screen.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // A camera far enough away keeps the turning page from cutting through the screen.
        view.setCameraDistance(8000 * metrics.density);
        view.setPivotX(metrics.widthPixels / 2f);
        view.setPivotY(metrics.heightPixels / 2f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, aroundVertical ? View.ROTATION_Y : View.ROTATION_X, fromDegrees, toDegrees);
        animator.setDuration(DURATION);
        // The turn starts slowly and speeds up, ending at full speed as toDegrees is reached.
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the callback hears of an
                // end even when the turn is cut short.
                callback.onAnimationEnd();
            }
        });
        animator.start();
    }
}
