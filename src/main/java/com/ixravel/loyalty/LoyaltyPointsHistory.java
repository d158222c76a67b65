/*
 * An activity implementing LoyaltyQrView that builds its list in onCreate, creates a
 * LoyaltyTransactionsLoader with itself as the callback, and shows a loading dialog before the
 * first reload. The loader answers through onTransactionsLoaded, whose items replace transactions,
 * the one list the inner adapter reads. On an error, the loader's loading flag is cleared and an
 * alert is shown. The other view callbacks are left empty.
 */
package com.ixravel.loyalty;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppCache;
import app.core.InputValidator;
import app.loyalty.redeem.LoyaltyTransactionsLoader;

import com.google.android.material.button.MaterialButton;
import com.ixravel.base.BaseActivity;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;
import com.ixravel.solosdk.api.models.objects.Tier;
import com.lahza.app.R;

import java.util.ArrayList;

import redeem.LoyaltyQrView;

/**
 * The points history, opened from the loyalty screen: each entry's points (earned or redeemed),
 * what they are worth and when, newest first; scrolling to the end loads the next page.
 */
public final class LoyaltyPointsHistory extends BaseActivity implements LoyaltyQrView {
    public LoyaltyTransactionsLoader loader;
    public RecyclerView list;
    public TextView emptyText;
    /**
     * Shared with HistoryAdapter, which reads it directly as an inner class. Every change must be
     * followed by notifyDataSetChanged.
     */
    public final ArrayList<LoyaltyTransaction> transactions = new ArrayList<>();
    public final HistoryAdapter adapter = new HistoryAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_points_history);
        list = findViewById(R.id.recycler_view);
        emptyText = findViewById(R.id.empty_text);
        MaterialButton back = findViewById(R.id.back);
        back.setOnClickListener(view -> onBackPressed());
        androidx.emoji2.text.g_2.i("close", "Close", back);
        androidx.emoji2.text.g_2.i("points_history_caps", "POINTS HISTORY", (TextView) findViewById(R.id.title));
        androidx.emoji2.text.g_2.i("no_points_history", "No points yet", emptyText);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // Fires on every scroll event while the last visible row is the last item, so loadNextPage
        // can be called on many events in a row. With an empty list, findLastVisibleItemPosition
        // gives -1 and the count minus 1 is also -1, so any onScrolled call asks for a page.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loader.loadNextPage();
                }
            }
        });
        loader = new LoyaltyTransactionsLoader(this);
        // The dialog is dismissed in onTransactionsLoaded.
        showLoadingDialog();
        loader.reload();
    }

    @Override
    public void onTransactionsLoaded(boolean success, ArrayList<LoyaltyTransaction> items) {
        // success is not checked, and items replaces the whole list. The loader must therefore
        // pass every page loaded so far, not just the newest one, or earlier entries vanish from
        // the screen.
        dismissDialogs();
        transactions.clear();
        transactions.addAll(items);
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoyaltyError(String error) {
        // The loader's loading field is reset directly, so a later scroll can request a page again
        // after a failure.
        loader.loading = false;
        showAlertDialog("", error);
    }

    /**
     * The loyalty, redemption, tier and promo callbacks of LoyaltyQrView do nothing on this
     * screen.
     */
    @Override
    public void onLoyaltyLoaded(Loyalty loyalty, String error) {
    }

    @Override
    public void onRedemptionLoaded(LoyaltyPointsPosRedemption redemption) {
    }

    @Override
    public void onTierLoaded(Tier tier, int points, int pointsRemaining, int pointsRequired) {
    }

    @Override
    public void onPromoError(String error) {
    }

    /** One row a transaction: its points (signed), their worth and its time. */
    public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loyalty_transaction, parent, false);
            // An anonymous ViewHolder with no fields, so each bind looks its rows' views up by id.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LoyaltyTransaction transaction = transactions.get(position);
            // Zero counts as earned. For example, 0 shows "+0" and 25 shows "+25" under the earned
            // label, while -10 shows "-10" under the redeemed label, since the minus comes from
            // the number itself.
            boolean earned = transaction.getPoints() >= 0;
            // The points text then goes through localizeDigits and the amount through
            // formatAmount. The created time has each T replaced by a space, or is blank when
            // missing.
            String label = AppCache.getInstance().getTranslationOrDefault(earned ? "points_earned" : "points_redeemed",
                    earned ? "Points earned" : "Points redeemed");
            ((TextView) holder.itemView.findViewById(R.id.type)).setText(label);
            ((TextView) holder.itemView.findViewById(R.id.points)).setText(
                    InputValidator.localizeDigits((earned ? "+" : "") + transaction.getPoints()));
            ((TextView) holder.itemView.findViewById(R.id.amount)).setText(
                    InputValidator.formatAmount(transaction.getDetails().getAmount()));
            ((TextView) holder.itemView.findViewById(R.id.date)).setText(
                    transaction.getCreatedAt() == null ? "" : transaction.getCreatedAt().replace("T", " "));
        }

        @Override
        public int getItemCount() {
            return transactions.size();
        }
    }
}
