/*
 * Runnable that performs one of four loading steps on a NewMenuFragment, chosen by type. Type 0
 * shows the menu layout, and type 1 schedules a type 3 task on the main looper 250 ms later. Type
 * 2 runs the resume work: it starts the presenter, shows or reloads categories and sliders,
 * settles branch preselection in AppCache and, when a popup is cached, opens the popup dialog. Any
 * other type attaches the fragment's scroll listener to the menu list. Each step throws
 * UninitializedPropertyAccessException, naming the field, when a binding or presenter it reads is
 * null.
 */
package app.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lahza.app.R;
import com.ixravel.newmenu.views.NewMenuFragment;
import com.ixravel.solosdk.api.models.objects.MenuCategory;
import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;
import java.util.List;

import app.binding.NewMenuBinding;
import app.core.AppCache;
import app.menu.MenuPresenter;
import app.base.BasePresenter;
import app.slider.SliderPresenter;

public final class MenuFragmentLoadTask implements Runnable {

    public final int type;
    public final NewMenuFragment fragment;

    /**
     * Arguments are fragment then type. For example, new MenuFragmentLoadTask(fragment, 1) leads,
     * 250 ms later, to the scroll-listener step.
     */
    public MenuFragmentLoadTask(NewMenuFragment newMenuFragment, int i) {
        this.type = i;
        this.fragment = newMenuFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showMenuLayout();
                return;
            }
            case 1: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Type 3 falls to the default branch, so the scroll listener is attached only
                // after the delay and not during this run.
                new Handler(Looper.getMainLooper()).postDelayed(new MenuFragmentLoadTask(fragment, 3), 250);
                return;
            }
            case 2: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                BasePresenter basePresenter = fragment.menuPresenter;
                if (basePresenter != null) {
                    // The presenter is started before any branch below reads categories from it.
                    basePresenter.start();
                    // There are three cases. On the first resume the layout is shown and
                    // categories are loaded fresh. On later resumes without a pending refresh, the
                    // categories and sliders already held are shown again. When menuNeedsRefresh
                    // is set, none of this display work happens here.
                    if (fragment.isFirstResume) {
                        fragment.showMenuLayout();
                        fragment.loadMenuCategories();
                    } else if (!fragment.menuNeedsRefresh) {
                        MenuPresenter menuPresenter = fragment.menuPresenter;
                        if (menuPresenter != null) {
                            List<MenuCategory> categories = menuPresenter.getCategories();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(categories, "menuPresenter.menuCategories");
                            // Reuses the list the presenter already holds instead of calling
                            // loadMenuCategories.
                            fragment.showCategoryList(false, categories);
                            SliderPresenter sliderPresenter = fragment.sliderPresenter;
                            if (sliderPresenter != null) {
                                // Sliders are fetched again when none are held or the fragment is
                                // not added. For example, an empty list calls loadSliders, while
                                // three held slides with the fragment added are shown directly.
                                if (sliderPresenter.sliders.size() <= 0 || !fragment.isAdded()) {
                                    SliderPresenter sliderPresenter2 = fragment.sliderPresenter;
                                    if (sliderPresenter2 != null) {
                                        sliderPresenter2.loadSliders();
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                                        throw null;
                                    }
                                } else {
                                    SliderPresenter sliderPresenter3 = fragment.sliderPresenter;
                                    if (sliderPresenter3 != null) {
                                        ArrayList<Slide> slides = sliderPresenter3.sliders;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slides, "sliderPresenter.sliders");
                                        fragment.showSliders(slides);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                                        throw null;
                                    }
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sliderPresenter");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    }
                    // With a forced location and either a chosen store or a non-default home design, the branch is no longer preselected
                    if (AppCache.getInstance().getApplication().getAttributes().getForceLocation() == 0 || (AppCache.getInstance().getOrderStore() == null && AppCache.getInstance().getApplication().getAttributes().getForceLocation() != 0 && kotlin.jvm.internal.Intrinsics.areEqual(AppCache.getInstance().getApplication().getAttributes().getHomeScreenDesign(), "default"))) {
                        MenuPresenter menuPresenter2 = fragment.menuPresenter;
                        if (menuPresenter2 != null) {
                            menuPresenter2.preselectSingleStore();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                            throw null;
                        }
                    } else {
                        // Every other combination sets the preselected-branch flag in the cache to
                        // false instead of calling preselectSingleStore.
                        AppCache.getInstance().setPreselectedBranch(false);
                    }
                    if (AppCache.getInstance().getPopup() != null) {
                        // The auth_result listener is registered whether or not the checks below
                        // lead to navigation.
                        androidx.fragment.app.FragmentKt.setFragmentResultListener(fragment, "auth_result", new com.ixravel.newmenu.views.ActionBundleListener(fragment));
                        androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                        // The popup is opened with an empty argument Bundle.
                        Bundle bundle = new Bundle();
                        androidx.navigation.NavDestination destination = navController.getCurrentDestination();
                        // 0 stands for no destination and stays in place when the action has no
                        // destination id, which blocks navigation below.
                        int destinationId = 0;
                        if (destination != null) {
                            // If there is no current destination, or it lacks
                            // action_menu_to_dialog_popup, the method returns without navigating.
                            androidx.navigation.NavAction action = destination.getAction(R.id.action_menu_to_dialog_popup);
                            if (action != null) {
                                Integer actionDestinationId = action.getDestinationId();
                                if (actionDestinationId != null) {
                                    destinationId = actionDestinationId;
                                }
                                androidx.navigation.NavGraph graph;
                                // The lookup graph is the current destination itself when it is a
                                // graph, and its parent otherwise.
                                if (destination instanceof androidx.navigation.NavGraph) {
                                    graph = (androidx.navigation.NavGraph) destination;
                                } else {
                                    graph = destination.getParent();
                                }
                                // Navigate only when the action's target can be found from the current graph
                                if (destinationId != 0 && graph != null && graph.findNode(destinationId) != null) {
                                    navController.navigate(R.id.action_menu_to_dialog_popup, bundle, null);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("menuPresenter");
                throw null;
            }
            default: {
                NewMenuFragment fragment = this.fragment;
                int i = NewMenuFragment.NO_POSITION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                NewMenuBinding newMenuBinding = fragment.binding;
                if (newMenuBinding != null) {
                    // The listener object is the fragment's own scrollListener field.
                    newMenuBinding.menuRecyclerView.addOnScrollListener(fragment.scrollListener);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
