/*
 * Shows one OTP input row per entry in codes. Rows are inflated from item_otp_view and bound into
 * ViewHolderData. Each bind gives the row's EditText a key listener and a text watcher, both built
 * with the adapter, the holder and the row position. The codes list and the listener come from the
 * constructor and are kept as given.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lahza.app.R;

import java.util.List;

public final class VerifyCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public OtpChangeListener listener;
  public List<String> codes;

  public class ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.otp) public EditText otp;

    public ViewHolderData(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v;
    RecyclerView.ViewHolder holder;
    v = com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_otp_view, parent, false);
    holder = new ViewHolderData(v);
    return holder;
  }

  @Override
  public int getItemCount() {
    // The row count follows the size of codes, so codes must not be null when the RecyclerView
    // asks for it.
    return codes.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder creates only ViewHolderData.
    ViewHolderData data = (ViewHolderData) holder;
    OtpTextWatcher watcher = new OtpTextWatcher(this, data, position);
    data.otp.setOnKeyListener(new OtpKeyListener(this, position, data));
    // Text watchers are added rather than replaced, so a holder keeps any watchers from earlier
    // binds alongside the new one.
    data.otp.addTextChangedListener(watcher);
  }

  public VerifyCodeAdapter(List<String> codes, OtpChangeListener listener) {
    this.codes = codes;
    this.listener = listener;
  }

  public interface OtpChangeListener {}
}
