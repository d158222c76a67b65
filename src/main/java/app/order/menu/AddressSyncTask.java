package app.order.menu;

import app.api.CustomerApi;
import app.core.MenuHelper;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Address;

/**
 * Wipes this application's cached menu, addresses, favorites and options, then downloads the menu
 * for the current order type. The deletes finish before the fetch starts.
 */
public final class AddressSyncTask implements Runnable {
    public final OrderSelectionPresenter presenter;
    public final AppDatabase database;
    public final String applicationId;
    public final Address address;

    @Override
    public void run() {
        database.modifierGroupDao().deleteByApplicationId(applicationId);
        database.menuItemDao().deleteByApplicationId(applicationId);
        database.categoryDao().deleteByApplicationId(applicationId);
        database.modifierDao().deleteByApplicationId(applicationId);
        database.menuDao().deleteByApplicationId(applicationId);

        database.addressDao().deleteByApplicationId(applicationId);
        database.favoriteDao().deleteByApplicationId(applicationId);
        database.optionDao().deleteByApplicationId(applicationId);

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
