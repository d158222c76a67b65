/*
 * RecyclerView adapter for a list of ratings that holds no data of its own: the item count and the
 * row binding both come from the presenter, which is also passed into each RatingViewHolder.
 */
package app.ratings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lahza.app.R;
import com.ixravel.ratings.views.RatingViewHolder;

public final class RatingsAdapter extends RecyclerView.Adapter {

    public Context context;
    public final RatingsPresenter presenter;

    public RatingsAdapter(Context context, RatingsPresenter presenter) {
        this.context    = context;
        this.presenter  = presenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the item_rating layout and shares this adapter's context and presenter.
        return new RatingViewHolder(this.context, this.presenter,
                com.garvatro.frames.di.component.a_2.a(parent, R.layout.item_rating, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RatingViewHolder instances.
        this.presenter.bindRatingViewHolder(position, (RatingViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getRatingCount();
    }
}
