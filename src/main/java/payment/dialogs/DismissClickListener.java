/*
 * Dismisses the dialog whose button was clicked, whatever the button index; SavedCardsDialog uses
 * it for its alert's OK button.
 */
package payment.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
