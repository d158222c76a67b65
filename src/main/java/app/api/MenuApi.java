/*
 * Menu client on BaseApi. getMenuItem reads the menu id from MenuHelper at call time, so the item
 * is looked up in whichever order type's menu is current when the request is made; the reply goes
 * to the callback through enqueue.
 */
package app.api;

import app.api.callback.ApiCallback;
import app.api.callback.HeaderFactory;
import app.api.client.BaseApi;
import app.api.service.MenuService;
import app.core.MenuHelper;

/**
 * The menus on the backend: categories, their items, search and popular items, and one item.
 */
public final class MenuApi extends BaseApi<MenuService> {

    public static MenuApi instance;

    public MenuApi() {
        super(MenuService.class);
    }

    public static synchronized MenuApi getInstance() {
        if (instance == null) {
            instance = new MenuApi();
        }
        return instance;
    }

    /** One item of the current order type's menu, as a list of at most one record. */
    public final void getMenuItem(String itemId, ApiCallback callback) {
        enqueue(service.getMenuItem(HeaderFactory.instance.getJsonHeaders(), MenuHelper.getOrderTypeMenuId(), itemId), callback);
    }
}
