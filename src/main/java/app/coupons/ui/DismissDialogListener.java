/*
 * Provides dialog click listeners chosen by an int kind, with four shared preallocated instances
 * of kinds 0 to 3. The public constructor allows further kinds, which fall through to the default
 * branch.
 */
package app.coupons.ui;

import android.content.DialogInterface;

import company.tap.gosellapi.open.controllers.SDKSession;

/**
 * Stateless dialog click listeners. Kinds 0 to 2 dismiss the dialog,
 * kind 3 forwards the click to {@link SDKSession}.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public static final DismissDialogListener FRAGMENT_DISMISS = new DismissDialogListener(0);

    public static final DismissDialogListener DIALOG_DISMISS =   new DismissDialogListener(1);

    public static final DismissDialogListener SPLASH_DISMISS =   new DismissDialogListener(2);

    public static final DismissDialogListener SDK_DISMISS =      new DismissDialogListener(3);

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        switch (kind) {

            case 0: {
                d.dismiss();
                break;
            }

            case 1: {
                d.dismiss();
                break;
            }

            case 2: {
                d.dismiss();
                break;
            }

            // Covers kind 3 and every other value; for example, a listener built with kind 7 also
            // forwards the dialog and the button index which to SDKSession.onDialogButton.
            default:
                SDKSession.onDialogButton(d, which);
                break;
        }
    }
}
