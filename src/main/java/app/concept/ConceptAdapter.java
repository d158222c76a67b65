/*
 * Feeds a RecyclerView of concept cards from a ConceptListPresenter: the adapter inflates
 * item_concept rows into ConceptViewHolder objects, while the presenter supplies the row count and
 * fills each row.
 */
package app.concept;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.concepts.views.ConceptViewHolder;

public final class ConceptAdapter extends RecyclerView.Adapter {

    public final ConceptListPresenter presenter;
    public Context context;
    /**
     * Position of the highlighted card. The default -1 matches no row, so every card binds as
     * unselected until this is set.
     */
    public int selectedPosition = -1;

    public ConceptAdapter(Context context, ConceptListPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConceptViewHolder(context, presenter,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_concept, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConceptViewHolder viewHolder = (ConceptViewHolder) holder;
        // Only the row whose position equals selectedPosition is bound with isSelected true.
        presenter.bindConceptView(viewHolder, position, selectedPosition == position);
    }

    @Override
    public int getItemCount() {
        return presenter.getConceptCount();
    }
}
