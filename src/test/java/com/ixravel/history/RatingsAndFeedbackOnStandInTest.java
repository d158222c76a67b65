/*
 * Drives three customer flows through real activities under Robolectric with the main looper
 * paused, so posted tasks run only when StandIn.idleUntil idles the looper. Each test starts from
 * the signed-in state that StandIn.signIn builds before it runs. The tests then check their result
 * in three ways: ratings are read back through the app's own API client, feedback is read from
 * what StandIn.server.backend recorded, and the review flow is checked through the ReviewManager
 * launch counter and a preference.
 */
package com.ixravel.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.core.AppCache;
import app.ratings.RatingsPresenterImpl;

import com.google.android.play.core.review.ReviewManager;
import com.google.gson.JsonObject;
import com.ixravel.base.BaseActivity;
import com.ixravel.feedback.FeedbackActivity;
import com.ixravel.main.MainActivity;
import com.ixravel.ratings.AppRatingBroadcastReceiver;
import com.ixravel.ratings.views.RatingsBottomSheetDialogFragment;
import com.lahza.app.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/**
 * What the customer tells about an order and the app, against the backend stand-in: the ratings
 * prompt after a finished order, the feedback form with and without a photo, and the in-app review.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RatingsAndFeedbackOnStandInTest {

    /**
     * Runs before every test, so each activity opens with a token, a customer and a concept
     * already stored.
     */
    @Before
    public void signIn() throws Exception {
        StandIn.signIn();
    }

    @Test
    public void aFinishedOrderAsksForRatingsThatReachTheOrder() throws Exception {
        // The order goes through OrderApi as the checkout sends it, and only its id comes back;
        // the feedback lookup at the end of the test is keyed on that id.
        String orderId = StandIn.placeOrder("{\"type\":\"pickup\",\"location\":\"13\",\"payment\":{\"method\":\"cash\"},"
                + "\"items\":[{\"id\":\"103\",\"price\":0,\"quantity\":4,\"modifiers\":[]}]}");
        // Marking the order finished on the backend and turning on order ratings are the
        // conditions under which the sheet tagged 'ratings' is expected to appear in MainActivity.
        StandIn.server.backend.setOrderStatus(orderId, "finished");
        AppCache.getInstance().setOrderRatings(true);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait needs both the fragment and its view, because a fragment is added by tag before
        // its view exists, and the list and submit button are only reachable through the view.
        StandIn.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ratings") != null
                && activity.getSupportFragmentManager().findFragmentByTag("ratings").getView() != null);
        RatingsBottomSheetDialogFragment sheet = (RatingsBottomSheetDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ratings");
        // A zero count would make the loop and the final included-count check pass without testing
        // anything, so it is asserted first.
        int topics = sheet.presenter.getRatingCount();
        assertTrue(topics > 0);
        for (int i = 0; i < topics; i++) {
            // Measuring with both specs 0 (unspecified) lets the RecyclerView's layout manager
            // bind rows, so findViewHolderForAdapterPosition(i) returns a holder whose RatingBar
            // gets 4.
            sheet.recyclerView.measure(0, 0);
            ((RatingBar) sheet.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.value)).setRating(4);
        }
        sheet.submit.performClick();
        // the loading dialog stays until the ratings' sending is answered
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Idling until the loading dialog closes puts the read-back after the send has been
        // answered.
        StandIn.idleUntil(() -> !loading.isShowing());

        // The 'ratings' include makes each stored rating arrive as one entry of 'included';
        // StandIn.call throws if the request is refused.
        JSONObject feedback = StandIn.call(cb -> app.api.callback.ApiClient.instance
                .createService(app.api.service.IncludedRatingsApi.class)
                .getOrderFeedback(HeaderFactory.instance.getJsonHeaders(), orderId, "ratings")
                .subscribe(new BaseApi.ResponseObserver(cb)));
        // For example, three topics must give three entries, and the first carries rating 4 as
        // every bar was set.
        assertEquals(topics, feedback.getJSONArray("included").length());
        assertEquals(4, feedback.getJSONArray("included").getJSONObject(0).getJSONObject("attributes").getInt("rating"));
    }

    @Test
    public void anEmptyCommentIsRefusedAndTheFormGoesWithAPhoto() throws Exception {
        // setup() runs create, start and resume, so the binding's fields are filled before
        // anything is clicked.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // the signed-in customer's name, e-mail and phone are filled in
        assertEquals("demo@example.com", activity.binding.username.getText().toString());

        // An empty comment must show commentError and send nothing; the empty backend list is also
        // the baseline for the later wait on exactly one record.
        activity.binding.submit.performClick();
        StandIn.idleUntil(() -> activity.binding.commentError.getVisibility() == View.VISIBLE);
        assertEquals(0, StandIn.server.backend.feedback().size());

        // a photo picked through the picker, which hands back a content uri
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 bitmap compressed to PNG gives real image bytes, and the supplier hands out a
        // fresh stream of them each time the uri is opened.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri photo = Uri.parse("content://photos/meal/7");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png.toByteArray()));
        // The permission is granted ahead of the click, so the next activity started for result is
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        activity.binding.uploadImage.performClick();
        // The same intent is passed back to receiveResult so the result matches its request code,
        // with RESULT_OK and the photo uri as data.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // imageFile is set asynchronously from the picked uri, so it is awaited before the
        // container's visibility is checked.
        StandIn.idleUntil(() -> activity.imageFile != null);
        assertEquals(View.VISIBLE, activity.binding.imgContainer.getVisibility());

        activity.binding.comment.setText("The burger was great");
        activity.binding.submit.performClick();

        // Waiting for exactly one record also shows that the refused submit was never recorded;
        // the body and a non-null image then show that the comment and the photo both went out.
        StandIn.idleUntil(() -> StandIn.server.backend.feedback().size() == 1);
        List<JsonObject> sent = StandIn.server.backend.feedback();
        assertEquals("The burger was great", sent.get(0).getAsJsonObject("attributes").get("body").getAsString());
        assertNotNull(sent.get(0).getAsJsonObject("attributes").get("image"));
    }

    @Test
    public void theRatingAlarmAsksForAReviewInFrontAndKeepsItForLaterBehind() {
        // MainActivity serves only as the context here, and the receiver is invoked directly with
        // an empty intent.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launch count is read through a static method and may carry over between tests, so
        // the wait compares against the value taken now.
        int before = ReviewManager.getLaunchedFlows();

        new AppRatingBroadcastReceiver().onReceive(activity, new Intent());
        StandIn.idleUntil(() -> ReviewManager.getLaunchedFlows() == before + 1);
        // The default passed to getBoolean is true, so reading false proves the receiver wrote
        // 'AppReview' as false, not merely that the key is absent.
        assertEquals(false, AppCache.getInstance().prefs.getBoolean("AppReview", true));
    }
}
