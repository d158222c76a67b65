/*
 * Callback fired when a slide is chosen, receiving that Slide.
 */
package app.slider;

import com.ixravel.solosdk.api.models.objects.Slide;

public interface SlideSelectListener {
    void onSlideSelected(Slide slide);
}
