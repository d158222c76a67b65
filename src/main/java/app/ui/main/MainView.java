/*
 * View contract driven by the main presenter, bound to MainPresenter through BaseView. It covers
 * tab and item selection, dialog dismissal, messages, CMS pages, campaigns, ratings, empty lists
 * and data refresh.
 */
package app.ui.main;

import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.Rating;
import com.ixravel.solosdk.api.models.objects.cms.CmsPage;

import java.util.List;

import app.base.BaseView;

public interface MainView extends BaseView<MainPresenter> {

    void showEmptyList();

    void refreshData();

    void setTabIndex(int index);

    void setSelectedPosition(int itemId);

    void dismissDialogs();

    void showMessage(String string);

    void showCmsPage(CmsPage cmsPage);

    void showCampaign(Campaign campaignById);

    void showPresenterRatings(List<Rating> list);
}
