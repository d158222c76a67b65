/*
 * Button listener that only closes its own dialog; showAlertDialog uses it for the OK button.
 */
package com.ixravel.base;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
