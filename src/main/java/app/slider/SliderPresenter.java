/*
 * Loads two slider lists from the CMS service, a main one and a mid-page one, and routes a chosen
 * slide to the matching view action. Each list's CMS id is read from the app cache preferences
 * under SliderId or MidSliderId. Responses are parsed from a "data" array into Slide objects,
 * stored on this presenter and handed to the view.
 */
package app.slider;

import app.errors.AppUtils;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppCache;

import app.api.client.PaymentGatewayManager;

import app.api.service.CmsApi;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;

public final class SliderPresenter implements SlideSelectListener {
    /**
     * midSliders is replaced by a fresh list on success, but it is cleared in place on failure or
     * when no id is set; clearing in place also empties the list object the view last received.
     */
    public ArrayList<Slide> midSliders = new ArrayList<>();
    public ArrayList<Slide> sliders = new ArrayList<>();
    public final SliderView view;

    public SliderPresenter(SliderView view) {
        this.view = view;
    }

    public final void loadSliders() {
        PaymentGatewayManager manager = PaymentGatewayManager.getInstance();
        // A missing SliderId falls back to an empty string and is still requested, whereas
        // loadMidSliders skips the request when its id is empty.
        manager.enqueue(((CmsApi) manager.service).getSliders(AppCache.getInstance().prefs.getString("SliderId", ""), HeaderFactory.instance.getJsonHeaders()), new ApiCallback() {

            @Override // app.api.callback.ApiCallback
            public void onError(Object errorResponse) {
                // A failed request shows the error state and leaves sliders as it was.
                AppUtils.logError(errorResponse);
                SliderPresenter.this.view.showSlidersError();
            }

            @Override // app.api.callback.ApiCallback
            public void onSuccess(Object object) {
                // A new list is built each time, so the list the view received earlier is left
                // unchanged.
                SliderPresenter.this.sliders = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(object.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Slide addSlider = Slide.parse(data.getJSONObject(i));
                        SliderPresenter.this.sliders.add(addSlider);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SliderPresenter.this.view.showSliders(SliderPresenter.this.sliders);
            }
        });
    }

    public final void loadMidSliders() {
        // When no mid slider id is configured, no request is made, and the view gets an empty list
        // at the end of the method.
        if (!AppCache.getInstance().prefs.getString("MidSliderId", "").isEmpty()) {
            PaymentGatewayManager manager = PaymentGatewayManager.getInstance();
            manager.enqueue(((CmsApi) manager.service).getSliders(AppCache.getInstance().prefs.getString("MidSliderId", ""), HeaderFactory.instance.getJsonHeaders()), new ApiCallback() {

                @Override // app.api.callback.ApiCallback
                public void onError(Object errorResponse) {
                    // Unlike the main slider, a failure here shows an empty mid slider list
                    // instead of an error state.
                    AppUtils.logError(errorResponse);
                    SliderPresenter.this.midSliders.clear();
                    SliderPresenter.this.view.showMidSliders(SliderPresenter.this.midSliders);
                }

                @Override // app.api.callback.ApiCallback
                public void onSuccess(Object object) {
                    SliderPresenter.this.midSliders = new ArrayList<>();
                    try {
                        JSONArray data = new JSONObject(object.toString()).getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            Slide addSlider = Slide.parse(data.getJSONObject(i));
                            SliderPresenter.this.midSliders.add(addSlider);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SliderPresenter.this.view.showMidSliders(SliderPresenter.this.midSliders);
                }
            });
            // Returning here means the empty-list fallback below runs only when no id is set; the
            // callbacks deliver the results later.
            return;
        }
        this.midSliders.clear();
        this.view.showMidSliders(this.midSliders);
    }

    @Override // app.slider.SlideSelectListener
    public final void onSlideSelected(Slide slide) {
        // Slides without a non-empty link value do nothing. The link type picks the action: url
        // opens the parsed Uri, category shows that category, and item opens that item; any other
        // type is ignored. For example, type category with value 12 calls showCategory with 12.
        if (slide != null && slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
            if (slide.getLinkType().equals("url")) {
                this.view.openUrl(Uri.parse(slide.getLinkValue()));
            } else if (slide.getLinkType().equals("category")) {
                this.view.showCategory(slide.getLinkValue());
            } else if (slide.getLinkType().equals("item")) {
                this.view.openItem(slide.getLinkValue());
            }
        }
    }
}
