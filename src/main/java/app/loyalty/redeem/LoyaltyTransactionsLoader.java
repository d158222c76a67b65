/*
 * Pages through the customer's points history for the loyalty QR screen, with one request in
 * flight at a time. loadNextPage sends the current page number, and onSuccess appends that page
 * and advances page. A reload that arrives mid-request only resets the counters and marks
 * reloadPending, so the stale answer is dropped and page 1 is requested instead. Errors reach the
 * activity as a translated message.
 */
package app.loyalty.redeem;

import app.api.callback.ApiClient;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.LoyaltyService;
import app.async.TransactionsCallbackHolder;
import app.contracts.OrderContract;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import com.ixravel.solosdk.api.models.objects.LoyaltyTransaction;

import java.util.ArrayList;
import java.util.List;

import redeem.LoyaltyQrView;

/**
 * Loads the points history page by page (newest first) for the history screen: items holds every
 * page loaded so far, and pageFlag stays true while the last page came back with entries (so a
 * further one may follow).
 */
public final class LoyaltyTransactionsLoader implements TransactionsCallbackHolder, OrderContract.ResultEmitter {
    public final LoyaltyQrView activity;
    public final ArrayList<LoyaltyTransaction> items = new ArrayList<>();
    public boolean pageFlag = true;
    public int page = 1;
    public boolean loading;
    private boolean reloadPending;

    public LoyaltyTransactionsLoader(LoyaltyQrView activity) {
        this.activity = activity;
    }

    /** Loads the first page again. */
    public void reload() {
        page = 1;
        pageFlag = true;
        if (loading) {
            reloadPending = true;
            return;
        }
        loadNextPage();
    }

    /** Loads the next page, unless one is on its way or the last one was empty. */
    public void loadNextPage() {
        if (loading || !pageFlag) {
            return;
        }
        loading = true;
        String customerId = PreferencesStore.getInstance().getCustomer().getId();
        ApiClient.instance.createService(LoyaltyService.class)
                .getLoyaltyTransactions(HeaderFactory.instance.getJsonHeaders(), customerId, String.valueOf(page))
                .enqueue(new BaseApi.ResponseObserver(new LoyaltyTransactionsCallback(this, this)));
    }

    @Override
    public void onSuccess(Object result) {
        loading = false;
        if (reloadPending) {
            reloadPending = false;
            loadNextPage();
            return;
        }
        List<LoyaltyTransaction> loaded = (List<LoyaltyTransaction>) result;
        // Clearing only when page 1 arrives keeps the old list on screen until its replacement
        // comes back.
        if (page == 1) {
            items.clear();
        }
        items.addAll(loaded);
        // An empty page ends paging. For example, pages 1 and 2 full and page 3 empty leaves page
        // at 4 and pageFlag false, so loadNextPage does nothing until reload.
        pageFlag = !loaded.isEmpty();
        page++;
    }

    @Override
    public void onError(Throwable error) {
        // page is not advanced on failure, so the next loadNextPage retries the same page.
        loading = false;
        if (reloadPending) {
            reloadPending = false;
            loadNextPage();
            return;
        }
        AppUtils.logError(error);
        activity.onLoyaltyError(AppCache.getInstance().getTranslation("an_error_occurred"));
    }
}
