/*
 * The calls a subscription row receives: bind to a category, replace its calorie values, and
 * reset.
 */
package model;

import java.util.ArrayList;

/**
 * A row of the subscription list as its adapter drives it.
 */
public interface SubHomeAdapterHolder {
    void onBind(Integer category);

    void updateList(ArrayList<Integer> caloryList);

    void reset();
}
