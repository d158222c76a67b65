/*
 * Handles the confirm and close buttons of a delete-card dialog for one saved card on the
 * edit-profile screen. On confirm it closes the dialog, shows loading and sends a delete-card
 * request for the current customer and this card's id, with the reply handled on the activity.
 * Success removes the card at the stored index, refreshes the adapter and rewrites the cached card
 * list as JSON, or clears it when no cards remain. An error shows the server's detail message when
 * the error JSON has one, and a translated generic message otherwise.
 */
package profile.ui;

import android.view.View;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;

import app.network.ApiClient;

import com.google.gson.Gson;
import com.ixravel.account.views.EditProfileActivity;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import app.core.AppCache;

import app.errors.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import payment.dialogs.DeleteCardDialog;

import app.api.service.ApiService;

public final class SavedCardRemover implements DeleteCardDialog.DeleteCardCallback {

    public final EditProfileActivity activity;
    public final CustomerCard card;
    /**
     * Position of the card in activity.savedCards when the dialog was made; success removes by
     * this index, so the list must not shift in the meantime.
     */
    public final int index;

    public SavedCardRemover(EditProfileActivity editProfileActivity, CustomerCard customerCard, int i) {
        this.activity = editProfileActivity;
        this.card = customerCard;
        this.index = i;
    }

    @Override
    public void onDeleteConfirmed() {
        this.activity.activeDialog.dismiss();
        this.activity.showLoadingDialog();
        ApiClient instance = ApiClient.getInstance();
        String customerId = android.support.v4.media.c_2.g();
        // Joining with an empty string gives the id's string form, whatever type getId returns.
        String cardId = "" + this.card.getId();
        final EditProfileActivity activity = this.activity;
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                activity.dismissDialogs();
                // index is an int, so List.remove(int) removes by position, not by matching the
                // card.
                activity.savedCards.remove(SavedCardRemover.this.index);
                activity.cardsAdapter.notifyDataSetChanged();
                if (activity.savedCards.isEmpty()) {
                    // With no cards left the cache is set to null rather than an empty JSON array,
                    // and the label is hidden.
                    AppCache.getInstance().setCustomerCards(null);
                    activity.savedCardsLabel.setVisibility(View.GONE);
                } else {
                    AppCache.getInstance().setCustomerCards(new Gson().toJson(activity.savedCards));
                    activity.savedCardsLabel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Object error) {
                JSONObject jsonError;
                activity.dismissDialogs();
                AppUtils.logError(error);
                // Only a JSONObject error is parsed; any other error type gets the generic message
                // below.
                if (error instanceof JSONObject) {
                    try {
                        jsonError = (JSONObject) error;

                        // get throws JSONException when there is no "error" key, which lands in
                        // the catch and falls through to the generic message.
                        Object detail = jsonError.get("error");
                        String msg = AppCache.getInstance().getTranslation("sorry_error_payment");
                        // For {"error":{"detail":"Card expired"}} or {"error":[{"detail":"Card
                        // expired"}]} the alert shows "Card expired"; any other value under
                        // "error" keeps the generic text.
                        if (detail instanceof JSONObject) {
                            JSONObject detailsObject = (JSONObject) detail;
                            msg = detailsObject.getString("detail");
                        }
                        else if (detail instanceof JSONArray) {
                            JSONArray detailsArray = (JSONArray) detail;
                            // An empty array makes getJSONObject(0) throw JSONException, which
                            // also ends in the generic message.
                            JSONObject detailsObject = detailsArray.getJSONObject(0);
                            msg = detailsObject.getString("detail");
                        }
                        activity.showAlertDialog("",msg);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                activity.showAlertDialog("",AppCache.getInstance().getTranslation("sorry_error_payment"));
            }
        };
        instance.enqueue(((ApiService) instance.service).deleteCard(HeaderFactory.instance.getJsonHeaders(), customerId, cardId), callback);
    }

    @Override
    public void onClose() {
        // Close only dismisses the dialog; the card list and cache stay as they were.
        this.activity.activeDialog.dismiss();
    }

}
