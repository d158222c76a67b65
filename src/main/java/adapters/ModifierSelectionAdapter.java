/*
 * RecyclerView adapter for modifier groups that holds no group data. The menu presenter gives the
 * group count and binds each group by position. The adapter adds the flag stored for that position
 * in selectionStates and hands its item listener to each holder.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.viewholders.ModifierGroupViewHolder;
import com.ixravel.menu.viewholders.ModifierItemViewHolder;
import com.lahza.app.R;

import java.util.HashMap;

import app.menu.MenuPresenter;

/**
 * The modifier groups of the selected item with their minimum and maximum; the presenter binds
 * each group, and the listener hears a modifier picked or its quantity changed. selectionStates
 * holds, by group position, whether the group has no free modifiers.
 */
public final class ModifierSelectionAdapter extends RecyclerView.Adapter<ModifierGroupViewHolder> {
    public final Activity activity;
    public final MenuPresenter presenter;
    /**
     * Map owned by the caller. A change to it shows only when the group at that position is
     * rebound.
     */
    public final HashMap<Integer, Boolean> selectionStates;
    public ModifierItemViewHolder.ModifierItemListener listener;

    public ModifierSelectionAdapter(Activity activity, MenuPresenter presenter, HashMap<Integer, Boolean> selectionStates) {
        this.activity = activity;
        this.presenter = presenter;
        this.selectionStates = selectionStates;
    }

    @NonNull
    @Override
    public ModifierGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierGroupViewHolder(activity, presenter, LayoutInflater.from(activity).inflate(R.layout.item_modifier_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierGroupViewHolder holder, int position) {
        // Reassigned on each bind since holders move between positions.
        holder.listener = listener;
        // Unboxing is guarded: a missing key or a stored null both become false. For example, an
        // empty map binds every group with false.
        Boolean noFreeModifiers = selectionStates.get(position);
        presenter.bindModifierGroup(position, holder, noFreeModifiers != null && noFreeModifiers);
    }

    @Override
    public int getItemCount() {
        return presenter.getModifierGroupCount();
    }
}
