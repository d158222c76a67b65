/*
 * Lists the customer's saved cards full screen in two modes. Normal mode shows back, use-new-card
 * and proceed buttons; edit mode hides the first two, relabels the title and buttons, and sets the
 * adapter's edit flag. The public fields are shared state: DeleteCardHandler reads and updates
 * cards, adapter, selectedCard, proceedButton and the tracked dialogs after a delete.
 * loadingDialog and alertDialog are tracked so dismissDialogs can close whichever is open before
 * another appears. The listener must be a PaymentDialogHolder whose activity holds this dialog,
 * set before any edit tap or cancel.
 */
package payment.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.g_2;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.InputValidator;
import app.ui.clicks.ClickHandler;
import androidx.core.content.ContextCompat;
import androidx.emoji2.text.g_2;
import listeners.ApplyChangesClickListener;
import listeners.IndexedClickListener;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.payment.savedcards.adapter.SavedCardsAdapter;
import com.ixravel.payment.views.PaymentActivity.PaymentDialogHolder;
import com.ixravel.solosdk.api.models.objects.CustomerCard;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SavedCardsDialog extends DialogFragment implements SavedCardsAdapter.CardSelectionListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Views kept as fields so exitEditMode and DeleteCardHandler can change them after the view is
     * built.
     */
    public TextView proceedButton, titleView, useNewCardsView, editOrDoneView;
    public MaterialButton backButton;
    public SavedCardsCallback listener;
    /**
     * DeleteCardHandler removes entries by index and writes the rest to AppCache.
     */
    public List<CustomerCard> cards = new ArrayList<>();
    public SavedCardsAdapter adapter;
    /**
     * Null means no card is chosen; exitEditMode and DeleteCardHandler then tint proceedButton
     * grey.
     */
    public CustomerCard selectedCard;
    /**
     * Kept equal to adapter.editMode; both are set together on entry and on exit.
     */
    public boolean editMode;
    /**
     * Tracked so dismissDialogs can close them; each new one replaces the old reference.
     */
    public AlertDialog loadingDialog, alertDialog;
    /**
     * The delete confirmation; DeleteCardHandler dismisses it through this field.
     */
    public DeleteCardDialog deleteDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_saved_cards, container, false);
        useNewCardsView = view.findViewById(R.id.useNewCards);
        RecyclerView list_cards = view.findViewById(R.id.list_cards);
        titleView = view.findViewById(R.id.title);
        backButton = view.findViewById(R.id.back);
        TextView savedCards = view.findViewById(R.id.saved_cards);
        editOrDoneView = view.findViewById(R.id.editOrDone);
        proceedButton = view.findViewById(R.id.apply_changes);
        ConstraintLayout main_layout = view.findViewById(R.id.main_layout);
        main_layout.setBackgroundResource(R.color.page_background_color);
        savedCards.setText(AppCache.getInstance().getTranslationOrDefault("saved_cards", "Saved Cards"));
        g_2.i("choose_card_caps", "CHOOSE CARD", titleView);
        g_2.i("use_new_cards_caps", "USE NEW CARD", useNewCardsView);
        g_2.i("proceed_with_this_card_caps", "PROCEED WITH THIS CARD", proceedButton);
        g_2.i("edit_caps", "EDIT", editOrDoneView);
        g_2.i("close", "Close", backButton);
        proceedButton.setOnClickListener(new ApplyChangesClickListener(this, 10));
        backButton.setOnClickListener(new ClickHandler(this, 20));
        // The same view toggles edit mode: the first tap enters it and the next calls
        // exitEditMode.
        editOrDoneView.setOnClickListener(v -> {
            if (!editMode) {
                // Edit mode is entered through the activity's savedCardsDialog reference; if the
                // activity has none, the tap does nothing.
                if (((PaymentDialogHolder) (listener)).activity.savedCardsDialog != null) {
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.adapter.editMode = true;
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.editMode = true;
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.adapter.notifyDataSetChanged();
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.backButton.setVisibility(View.GONE);
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.useNewCardsView.setVisibility(View.GONE);
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.titleView.setText(AppCache.getInstance().getTranslationOrDefault("edit_cards_caps", "EDIT CARDS"));
                    // In edit mode the proceed button always gets the theme colour, whether or not
                    // a card is selected. The colour is turned into a hex string and parsed back
                    // to an int.
                    String primary = InputValidator.toHexColor(DimensionUtils.getThemeColor(((PaymentDialogHolder) (listener)).activity.savedCardsDialog.requireDialog().getContext()));
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.proceedButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
                    ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.proceedButton.setText(AppCache.getInstance().getTranslationOrDefault("save_changes", "SAVE CHANGES").toUpperCase());
                    g_2.i("done_caps", "DONE", ((PaymentDialogHolder) (listener)).activity.savedCardsDialog.editOrDoneView);
                }
            } else {
                exitEditMode();
            }

        });
        useNewCardsView.setOnClickListener(new IndexedClickListener(this, 20));
        // The adapter is created only once, so when the view is recreated the existing adapter and
        // its state are reused.
        if (adapter == null) adapter = new SavedCardsAdapter(cards, SavedCardsDialog.this);
        list_cards.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Unlike the other card dialogs, this one fills the whole screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(typedValue.data);
        }
    }

    /**
     * Restores normal mode: back and use-new-card come back and the labels revert. The proceed
     * tint is the theme colour only when a card is selected, and grey secondary_text otherwise. It
     * needs a live dialog, since requireDialog throws without one.
     */
    public void exitEditMode() {
        adapter.editMode = false;
        editMode = false;
        backButton.setVisibility(View.VISIBLE);
        if (adapter != null) adapter.notifyDataSetChanged();
        useNewCardsView.setVisibility(View.VISIBLE);
        g_2.i("choose_card_caps", "CHOOSE CARD", titleView);
        g_2.i("edit_caps", "EDIT", editOrDoneView);
        proceedButton.setText(AppCache.getInstance().getTranslationOrDefault("proceed_with_this_card_caps", "PROCEED WITH THIS CARD"));
        String primary = InputValidator.toHexColor(DimensionUtils.getThemeColor(requireDialog().getContext()));
        if (selectedCard != null) {
            proceedButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(primary)));
        } else {
            proceedButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(requireDialog().getContext(), R.color.secondary_text)));
        }
    }

    /**
     * Closes any tracked dialog first so only this alert is shown. The alert can be cancelled, and
     * its OK button, labelled with the translated ok, just dismisses it. Any exception, such as
     * the fragment being detached, is logged and no alert appears.
     */
    public void showAlertDialog(String title, String message) {
        try {
            dismissDialogs();
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            builder.setCancelable(true);
            builder.setTitle("");
            builder.setMessage(message);
            alertDialog = builder.create();
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, AppCache.getInstance().getTranslation("ok"),
                    new DismissClickListener());
            // The positive button exists only once the dialog is shown, so its styling waits for
            // the show listener. A main colour of #FFFFFF, in any letter case, gets primary_text;
            // any other colour gets the theme colour.
            alertDialog.setOnShowListener(dialogInterface -> {
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setAllCaps(false);
                if (!AppCache.getInstance().getColorMain().equalsIgnoreCase("#FFFFFF")) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(DimensionUtils.getThemeColor(requireActivity()));
                } else {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.primary_text));
                }

            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each dialog is closed only if it exists and is showing. The references are kept, and
     * failures are logged rather than thrown, so callbacks can call this freely.
     */
    public void dismissDialogs() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            if (alertDialog != null && alertDialog.isShowing()) alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Cancelling calls the activity's dismissDialogs and then dismisses the activity's
     * savedCardsDialog, allowing state loss.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        ((PaymentDialogHolder) listener).activity.dismissDialogs();
        ((PaymentDialogHolder) listener).activity.savedCardsDialog.dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Declares no methods; the listener is always cast to PaymentDialogHolder.
     */
    public interface SavedCardsCallback {

    }
}
