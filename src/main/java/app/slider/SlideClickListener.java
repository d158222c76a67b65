/*
 * Callback for a clicked slide view, receiving the view and one string.
 */
package app.slider;

import android.view.View;

public interface SlideClickListener {
    void onSlideClick(View view, String str);
}
