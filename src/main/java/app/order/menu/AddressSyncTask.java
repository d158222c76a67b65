/*
 * OrderSelectionPresenter.saveAddress submits this task to a new single-thread executor. run()
 * empties seven per-application tables, then requests the order-type menu URL. The response goes
 * to an AddressSyncCallback, which reads the presenter and address back from this task.
 */
package app.order.menu;

import app.api.CustomerApi;
import app.core.MenuHelper;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Wipes this application's cached menu, then downloads the menu for the current order type. The
 * deletes finish before the fetch starts.
 */
public final class AddressSyncTask implements Runnable {
    /**
     * These fields are public because AddressSyncCallback reads presenter and address from its
     * owner.
     */
    public final OrderSelectionPresenter presenter;
    public final AppDatabase database;
    public final String applicationId;
    public final Address address;

    @Override
    public void run() {
        // The deletes run on this thread before the request is issued, so the old rows are gone
        // before any response can arrive.
        database.modifierGroupDao().deleteByApplicationId(applicationId);
        database.menuItemDbDao().deleteByApplicationId(applicationId);
        database.menuCategoryEntityDao().deleteByApplicationId(applicationId);
        database.modifierItemDao().deleteByApplicationId(applicationId);

        database.allergenDao().deleteByApplicationId(applicationId);
        database.ingredientDao().deleteByApplicationId(applicationId);
        database.menuItemEntityDao().deleteByApplicationId(applicationId);

        String url = MenuHelper.getOrderTypeMenuUrl();
        CustomerApi.getInstance().get(url, new AddressSyncCallback(this));
    }

    public AddressSyncTask(OrderSelectionPresenter presenterArg, AppDatabase databaseArg,
                           String applicationIdArg, Address addressArg) {
        presenter = presenterArg;
        database = databaseArg;
        applicationId = applicationIdArg;
        address = addressArg;
    }
}
