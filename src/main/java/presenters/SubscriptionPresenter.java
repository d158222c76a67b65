package presenters;

import com.ixravel.subscription.subhome.adapter.SubHomeAdapterHolder;

import java.util.ArrayList;

import app.base.BasePresenter;

/**
 * Presenter of the subscription home: gives the screen the plans on offer and passes on what the
 * rows ask for.
 */
public final class SubscriptionPresenter implements BasePresenter {

    public final SubHomeAdapterHolder view;

    public SubscriptionPresenter(SubHomeAdapterHolder view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    /**
     * The plans on offer are fixed: ids 1, 2 and 3.
     */
    public void loadSubscriptions() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(2);
        list.add(3);
        view.showSubscriptions(list);
    }
}
