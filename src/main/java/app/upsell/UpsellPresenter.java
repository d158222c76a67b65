/*
 * Declares the callbacks the upsell screen uses to receive menu items, toggle a progress indicator
 * and show a total price.
 */
package app.upsell;

import app.base.BaseView;

import com.ixravel.solosdk.api.models.objects.MenuItem;

import java.util.ArrayList;

public interface UpsellPresenter extends BaseView<Object> {

    void setItems(ArrayList<MenuItem> items);

    void addMenuItem(MenuItem item);

    void showProgress();

    void setTotalPrice(double price);

    void hideProgress();

    void onViewReady();

}
