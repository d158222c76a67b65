package app.ui.main;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

import app.base.BasePresenter;

/**
 * Actions the main screen asks of its presenter.
 */
public interface MainPresenter extends BasePresenter {

    void submitRatings(List<Rating> ratings);

    void loadPage(String id);

    void loadRatings();

    void loadCampaigns();

    void loadNotifications();

    /**
     * Called before a language restart so old-language data is dropped.
     */
    void clearData();

    void refresh();

    void loadCmsPages();

    void loadProfile();

    void loadUnreadCount();
}
