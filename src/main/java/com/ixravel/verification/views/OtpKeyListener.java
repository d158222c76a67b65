/*
 * Handles the delete key for one code box of the verification list. The box's row holder and
 * adapter position are fixed at construction. When the box is already empty, the listener asks the
 * parent RecyclerView for the row one position earlier and focuses that row's field. It returns
 * false on every path.
 */
package com.ixravel.verification.views;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the focus back to the previous code box when delete is pressed on an empty box; the key
 * event itself is left to the box.
 */
public final class OtpKeyListener implements View.OnKeyListener {

    public final VerifyCodeAdapter adapter;
    public final int position;
    public final VerifyCodeAdapter.ViewHolderData holder;

    public OtpKeyListener(VerifyCodeAdapter adapter, int position, VerifyCodeAdapter.ViewHolderData holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the down event counts, so one press moves the focus once and not twice. Position 0
        // has no earlier box. A view that is not attached has no RecyclerView parent.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && holder.otp.getText().length() == 0 && position > 0
                && holder.itemView.getParent() instanceof RecyclerView) {
            // This gives null when the earlier row is not laid out, and the instanceof check below
            // then leaves the focus where it is.
            RecyclerView.ViewHolder previous = ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(position - 1);
            if (previous instanceof VerifyCodeAdapter.ViewHolderData) {
                ((VerifyCodeAdapter.ViewHolderData) previous).otp.requestFocus();
            }
        }
        return false;
    }
}
