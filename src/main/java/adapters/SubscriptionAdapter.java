/*
 * RecyclerView adapter over a list of plan ids owned by the caller. Each holder is built with this
 * adapter, whose public fields give it the context, the presenter and the listener. onBind
 * receives the id stored at the row's position.
 */
package adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.subscription.subhome.viewholder.SubHomeViewHolder;

import java.util.ArrayList;

import presenters.SubscriptionPresenter;

/**
 * The subscription plans of the home list, one row per plan id. The rows reach the screen through
 * listener, the presenter's view.
 */
public final class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final SubscriptionPresenter presenter;
    /**
     * The list is stored as given. getItemCount reads its size directly, so the adapter must be
     * notified after the list changes.
     */
    public final ArrayList<Integer> list;
    /**
     * The screen holding the list (a SubHomeAdapterHolder).
     */
    public final Object listener;

    public SubscriptionAdapter(Context context, SubscriptionPresenter presenter, ArrayList<Integer> list) {
        this.context = context;
        this.presenter = presenter;
        this.list = list;
        // Captured once at construction; a view that the presenter takes later is not seen here.
        this.listener = presenter.view;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubHomeViewHolder(context, this,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_sub_home, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubHomeViewHolder) holder).onBind(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
