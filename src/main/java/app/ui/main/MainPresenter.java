/*
 * Presenter contract for the main screen. It covers rating submission and loading, campaign
 * loading, notifications, sign-in and guest prompts, refresh, loading and empty states, and
 * clearing data, which the language switch calls before restarting.
 */
package app.ui.main;

import com.ixravel.solosdk.api.models.objects.Rating;

import java.util.List;

import app.base.BasePresenter;

public interface MainPresenter extends BasePresenter {

    void submitRatings(List<Rating> ratings);

    void loadCampaign(String campaignId);

    void loadRatings();

    void showEmptyState();

    void showNotifications();

    void clearData();

    void showSignIn();

    void showGuestMode();

    void refreshContent();

    void loadRatingCount();

    void showLoading();
}
