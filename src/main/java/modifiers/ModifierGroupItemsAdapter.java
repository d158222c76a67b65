/*
 * Shows one modifier group's items in a RecyclerView. The item count comes from the group, and
 * each row is inflated from the activity and filled by the menu presenter. The selection listener
 * is copied into each holder at bind time, so it must be set on the adapter before rows bind; rows
 * bound earlier keep the old value.
 */
package modifiers;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixravel.menu.adapters.ModifierItemAdapter;
import com.ixravel.menu.viewholders.ModifierItemViewHolderNew;
import com.ixravel.solosdk.api.models.objects.ModifierGroup;
import com.lahza.app.R;

import app.menu.MenuPresenter;

/**
 * The items of one combo modifier group; the presenter binds each row and the group's
 * ModifierItemAdapter hears a modifier picked or its quantity changed.
 */
public final class ModifierGroupItemsAdapter extends RecyclerView.Adapter<ModifierItemViewHolderNew> {
    public final Activity activity;
    public final MenuPresenter callback;
    public final ModifierGroup group;
    /**
     * Assigned from outside after construction and null until then. Holders bound while it is null
     * receive null.
     */
    public ModifierItemAdapter modifierSelectionListener;

    public ModifierGroupItemsAdapter(Activity activity, MenuPresenter callback, ModifierGroup group) {
        this.activity = activity;
        this.callback = callback;
        this.group = group;
    }

    @NonNull
    @Override
    public ModifierItemViewHolderNew onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ModifierItemViewHolderNew(activity, callback, LayoutInflater.from(activity).inflate(R.layout.item_modifier_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ModifierItemViewHolderNew holder, int position) {
        // The listener is set first, so it is already on the holder while the presenter binds it.
        holder.listener = modifierSelectionListener;
        callback.bindNewModifierItem(group, position, holder);
    }

    @Override
    public int getItemCount() {
        // Read live from the group, so changes to its item list show once the adapter is notified.
        return group.getModifierItems().size();
    }
}
