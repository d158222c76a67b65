/*
 * Adapter for one modifier group of the item being customised. It creates a row per modifier in
 * the group and leaves all binding to the menu presenter, which gets the group index, the group
 * and the row position. The listener is copied onto each holder as it binds, so a listener set
 * after construction reaches every row bound from then on.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.lahza.app.R;

import app.menu.MenuPresenter;

/**
 * The modifiers of one group of the item being customised; the presenter binds each row, and the
 * rows' taps go to the listener the group's row passes on.
 */
public final class ModifierItemAdapter extends RecyclerView.Adapter<ModifierItemViewHolder> {
    public final Context context;
    public final MenuPresenter presenter;
    /**
     * Passed to the presenter with every bind, so rows of different groups can be told apart.
     */
    public final int groupIndex;
    public final ModifierGroup group;

    /**
     * True when the group gives no modifier for free.
     */
    public final boolean noFreeModifiers;

    /**
     * Not final and not set by the constructor; it may be null until the caller assigns it.
     */
    public ModifierItemViewHolder.ModifierItemListener listener;

    public ModifierItemAdapter(Context context, MenuPresenter presenter, int groupIndex, ModifierGroup group, boolean noFreeModifiers) {
        this.context = context;
        this.presenter = presenter;
        this.groupIndex = groupIndex;
        this.group = group;
        this.noFreeModifiers = noFreeModifiers;
    }

    @NonNull
    @Override
    public ModifierItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the context and the presenter directly, besides the inflated row.
        return new ModifierItemViewHolder(context, presenter,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_modifier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierItemViewHolder holder, int position) {
        // Set on every bind, because holders are reused and may carry a listener from an earlier
        // bind.
        holder.listener = listener;
        presenter.bindModifierItem(groupIndex, group, position, holder);
    }

    @Override
    public int getItemCount() {
        // The count is read from the group's live list on each call, so the group must not change
        // without the adapter being notified.
        return group.getModifierItems().size();
    }
}
