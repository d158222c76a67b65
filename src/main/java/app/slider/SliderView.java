/*
 * Screen side of the slider presenter: it shows both slider lists or an error, and it performs the
 * link actions.
 */
package app.slider;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

public interface SliderView {
    void openItem(String str);

    void openUrl(Uri uri);

    void showCategory(String str);

    void showMidSliders(ArrayList<Slide> arrayList);

    void showSliders(ArrayList<Slide> arrayList);

    void showSlidersError();
}
