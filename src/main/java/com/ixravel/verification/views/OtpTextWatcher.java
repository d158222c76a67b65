/*
 * Mirrors every edit of one code box into the adapter's codes list at this box's position. When
 * the box becomes non-empty, it asks the parent RecyclerView for the next row and focuses that
 * row's field. Only afterTextChanged does any work.
 */
package com.ixravel.verification.views;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the typed digit of one code box in the adapter's list and moves the focus on to the next
 * box once the box holds a digit.
 */
public final class OtpTextWatcher implements TextWatcher {

    public final VerifyCodeAdapter adapter;
    public final VerifyCodeAdapter.ViewHolderData holder;
    public final int position;

    /**
     * The argument order is holder before position, which is the reverse of OtpKeyListener's
     * constructor.
     */
    public OtpTextWatcher(VerifyCodeAdapter adapter, VerifyCodeAdapter.ViewHolderData holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is written even when it is empty after a deletion, so the list always shows
        // what the box shows.
        adapter.codes.set(position, s.toString());
        // Clearing a box never moves the focus. The last box has nothing after it: with 4 boxes,
        // position 3 gives 3 + 1 == 4, which fails the check.
        if (s.length() > 0 && position + 1 < adapter.codes.size()
                && holder.itemView.getParent() instanceof RecyclerView) {
            RecyclerView.ViewHolder next = ((RecyclerView) holder.itemView.getParent()).findViewHolderForAdapterPosition(position + 1);
            if (next instanceof VerifyCodeAdapter.ViewHolderData) {
                ((VerifyCodeAdapter.ViewHolderData) next).otp.requestFocus();
            }
        }
    }
}
