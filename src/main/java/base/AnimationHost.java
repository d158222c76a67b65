/*
 * Child screens ask the host to animate a view with a given technique, duration and vertical
 * offset.
 */
package base;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

/**
 * A host that springs its child screens' views into place.
 */
public interface AnimationHost {
    void animateSpringView(Techniques technique, long duration, View view, int deltaY);
}
