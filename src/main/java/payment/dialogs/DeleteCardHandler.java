/*
 * Carries out a confirmed card deletion for a SavedCardsDialog: it closes the confirmation, puts
 * up a loading dialog and sends the card's delete request through ApiClient. Both response paths
 * first close the loading dialog through dismissDialogs. On success it removes the card at the
 * stored position, clears the selection if it pointed at that card and updates the cached cards in
 * AppCache. On failure it shows an alert with the server's detail text or a translated fallback.
 */
package payment.dialogs;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.network.ApiClient;
import app.api.service.ApiService;
import app.core.AppCache;
import app.errors.AppUtils;
import androidx.core.content.ContextCompat;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lahza.app.R;
import com.ixravel.payment.views.PaymentActivity.PaymentDialogHolder;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeleteCardHandler implements DeleteCardDialog.DeleteCardCallback {
    public final SavedCardsDialog savedCardsDialog;
    public final CustomerCard card;
    /**
     * Index of the card in savedCardsDialog.cards when this handler was built; the success path
     * reads and removes that index, so the list must keep its order until the response arrives.
     */
    public final int position;

    @Override
    public final void onDeleteConfirmed() {
        this.savedCardsDialog.deleteDialog.dismiss();
        SavedCardsDialog dialog = this.savedCardsDialog;
        // show a non-cancelable loading dialog while the card is deleted
        try {
            // Closes any earlier loading or alert dialog first, since the loadingDialog reference
            // is about to be replaced and an older one would otherwise stay on screen.
            dialog.dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(dialog.requireActivity());
            builder.setCancelable(false);
            builder.setView(dialog.getLayoutInflater().inflate(R.layout.loading, null));
            dialog.loadingDialog = builder.create();
            dialog.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiClient apiClient = ApiClient.getInstance();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                savedCardsDialog.dismissDialogs();
                // The card is read before it is removed. If it was the selected one (ids compared
                // ignoring case), the selection is cleared and the proceed button goes back to the
                // grey secondary_text tint.
                if (savedCardsDialog.cards.get(position).id.equalsIgnoreCase(savedCardsDialog.adapter.selectedCardId)) {
                    savedCardsDialog.adapter.selectedCardId = "";
                    savedCardsDialog.selectedCard = null;
                    savedCardsDialog.proceedButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(savedCardsDialog.requireDialog().getContext(), R.color.secondary_text)));
                }
                savedCardsDialog.cards.remove(position);
                savedCardsDialog.adapter.notifyDataSetChanged();
                // When the last card is gone, the saved-cards dialog is closed, the holder's promo
                // error is shown and the cached card list is set to null.
                if (savedCardsDialog.cards.isEmpty()) {
                    PaymentDialogHolder listener = ((PaymentDialogHolder) savedCardsDialog.listener);
                    listener.activity.savedCardsDialog.dismissAllowingStateLoss();
                    listener.activity.showPromoError(listener.promoError);
                    AppCache.getInstance().setCustomerCards(null);
                } else {
                    // Otherwise the cache is rewritten as JSON of the remaining cards, so later
                    // reads match the list.
                    AppCache.getInstance().setCustomerCards(new Gson().toJson(savedCardsDialog.cards));
                }
            }

            @Override
            public void onError(Object error) {
                savedCardsDialog.dismissDialogs();
                AppUtils.logError(error);
                if (error instanceof JSONObject) {
                    try {
                        JSONObject errorObject = (JSONObject) error;
                        // The error field may be an object or an array, and for an array only the
                        // first element's detail is used: {"error":[{"detail":"x"}]} shows x. Any
                        // other type keeps the translated fallback.
                        Object errorDetail = errorObject.get("error");
                        String errorMessage = AppCache.getInstance().getTranslation("sorry_error_payment");
                        if (errorDetail instanceof JSONObject) {
                            errorObject = (JSONObject) errorDetail;
                            errorMessage = errorObject.getString("detail");
                        } else if (errorDetail instanceof JSONArray) {
                            errorObject = ((JSONArray) errorDetail).getJSONObject(0);
                            errorMessage = errorObject.getString("detail");
                        }
                        savedCardsDialog.showAlertDialog("", errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        savedCardsDialog.showAlertDialog("", AppCache.getInstance().getTranslation("sorry_error_payment"));
                    }
                } else {
                    savedCardsDialog.showAlertDialog("", AppCache.getInstance().getTranslation("sorry_error_payment"));
                }
            }
        };
        // The card id goes into the request as a string; the response arrives in the callback
        // above.
        apiClient.enqueue(((ApiService) apiClient.service).deleteCard(HeaderFactory.instance.getJsonHeaders(), android.support.v4.media.c_2.g(), String.valueOf(card.getId())), callback);
    }

    @Override
    public final void onClose() {
        this.savedCardsDialog.deleteDialog.dismiss();
    }

    public DeleteCardHandler(SavedCardsDialog dialog, CustomerCard card, int position) {
        super();
        this.savedCardsDialog = dialog;
        this.card = card;
        this.position = position;
    }

}
