/*
 * Shows a single notification and lets the user delete it. onCreate creates the presenter,
 * onCreateView builds the view binding by hand, and onViewCreated shows a loading dialog, starts
 * the presenter and asks it to load the notification whose id is read from the navigation
 * arguments through viewModel. showNotificationDetail fills the views and puts a delete action in
 * the host activity's toolbar; onNotificationDeleted confirms with a snackbar and leaves the
 * screen after a delay. The main-thread handler holds that delayed exit so onDestroyView can
 * cancel it.
 */
package com.ixravel.notification.views;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import app.core.AppCache;
import app.core.LanguageManager;

import base.BaseFragment;
import app.base.BasePresenter;

import com.google.android.material.snackbar.Snackbar;
import com.lahza.app.R;
import com.ixravel.main.MainActivity;
import com.ixravel.main.NavigationActivity;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import app.binding.FooterBinding;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;


import navargs.NotificationArgs;

import androidx.navigation.NavArgsLazy;

import notifications.NotificationPresenter;
import notifications.NotificationPresenterImpl;
import notifications.NotificationView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBindings;
import kotlin.text.StringsKt;

public final class NotificationFragment extends BaseFragment implements NotificationView {

    /**
     * Navigation arguments are resolved lazily: the first getValue() reads the fragment's Bundle
     * through ArgumentsProvider, and a missing Bundle throws IllegalStateException.
     */
    @NotNull
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(NotificationArgs.class), new ArgumentsProvider(this));
    public static final int DEFAULT_INDEX = 0;

    @Nullable
    public NotificationPresenter presenter;
    /**
     * Set only in onCreateView; each access below throws UninitializedPropertyAccessException
     * while it is null, so the view callbacks must come after onCreateView.
     */
    public FooterBinding binding;
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void showNotificationDetail(@NotNull NotifData notifData) {
        Intrinsics.checkNotNullParameter(notifData, "notifData");
        // Closes the loading dialog opened in onViewCreated before the detail is shown.
        dismissDialogs();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Cast only if the host is a MainActivity, otherwise this block is skipped; the next
            // block does the same for NavigationActivity with RemoveNotifClickListener, and both
            // listeners delete the notification from the navigation arguments.
            MainActivity mainActivity = (MainActivity) (!(activity instanceof MainActivity) ? null : activity);
            if (mainActivity != null) {
                mainActivity.setToolbarActionVisible(true);
                // The label is the cached "delete" translation, with "Delete" as the fallback.
                String deleteText = AppCache.getInstance().getTranslationOrDefault("delete", "Delete");
                mainActivity.setToolbarActionText(deleteText);
                mainActivity.setToolbarActionClickListener(new DeleteNotifClickListener(this));
            }
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            NavigationActivity navigationActivity = (NavigationActivity) (!(activity2 instanceof NavigationActivity) ? null : activity2);
            if (navigationActivity != null) {
                navigationActivity.setToolbarActionVisible(true);
                String deleteText = AppCache.getInstance().getTranslationOrDefault("delete", "Delete");
                navigationActivity.setToolbarActionText(deleteText);
                navigationActivity.setToolbarActionClickListener(new RemoveNotifClickListener(this));
            }
        }
        FooterBinding footerBinding = this.binding;
        if (footerBinding != null) {
            // Title and message are localized values picked with the saved locale tag.
            footerBinding.countText.setText(notifData.getTitle().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
            FooterBinding footerBinding2 = this.binding;
            if (footerBinding2 != null) {
                footerBinding2.subtitleText.setText(notifData.getMessage().getValue(LanguageManager.getInstance().getSavedLocaleTag()));
                if (notifData.getCreatedAt() != null) {
                    // Output pattern is full month name, two-digit day, four-digit year and
                    // 12-hour time with an AM/PM marker, so an input time of 14:05:00 shows as
                    // 02:05 PM in an English locale.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy hh:mm a");
                    SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        String createdAt = notifData.getCreatedAt();
                        Intrinsics.checkNotNullExpressionValue(createdAt, "notifData.createdAt");
                        // Replacing every T with a space turns an ISO-style date-time into the
                        // "yyyy-MM-dd HH:mm:ss" shape; parse reads from the start and ignores
                        // trailing text, so fractional seconds or a zone suffix after the seconds
                        // are dropped.
                        Date parse = simpleDateFormat2.parse(StringsKt.replace(createdAt, "T", " ", false));
                        FooterBinding footerBinding3 = this.binding;
                        if (footerBinding3 != null) {
                            footerBinding3.titleText.setText(simpleDateFormat.format(parse));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } catch (ParseException e) {
                        // Text that does not parse leaves the date view as it was, and the rest of
                        // the detail is still filled.
                        e.printStackTrace();
                    }
                }
                // The image view is made visible only when an image URI exists; without one its
                // visibility is left unchanged.
                if (notifData.getImageUri() != null) {
                    FooterBinding footerBinding4 = this.binding;
                    if (footerBinding4 != null) {
                        ((ImageView) footerBinding4.badge).setVisibility(View.VISIBLE);
                        com.bumptech.glide.RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(notifData.getImageUri());
                        DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
                        // Glide fades the loaded image in over 300 ms.
                        transitionOptions.crossFade(300);
                        com.bumptech.glide.RequestBuilder<Drawable> fadeRequest = requestBuilder.transition(transitionOptions);
                        FooterBinding footerBinding5 = this.binding;
                        if (footerBinding5 != null) {
                            fadeRequest.into((ImageView) footerBinding5.badge);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public void showNotifications(@NotNull LinkedList<Notification> linkedList, int i) {
        // Only the null check runs; the list is not shown by this screen.
        Intrinsics.checkNotNullParameter(linkedList, "notifications");
    }

    @Override
    public void showError(@Nullable String str) {
    }

    @Override
    public void showCampaign(@NotNull Campaign campaign) {
    }

    /**
     * The cast comes first, so a non-NotificationPresenter argument throws ClassCastException and
     * null fails the check that follows.
     */
    @Override
    public void setPresenter(Object obj) {
        NotificationPresenter notificationPresenter = (NotificationPresenter) obj;
        Intrinsics.checkNotNullParameter(notificationPresenter, "presenter");
        this.presenter = notificationPresenter;
    }

    @Override
    public void setupFonts() {
    }

    @Override
    public void setupTranslations() {
    }

    @Override
    public void setupViews() {
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created before any view exists, so onViewCreated finds a presenter when it runs.
        this.presenter = new NotificationPresenterImpl(this);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_notification, viewGroup, false);
        // The inflated root must be a CoordinatorLayout, and it is passed twice to FooterBinding.
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) inflate;
        // i holds the id being looked up, so the exception below names the first missing view; for
        // example, if tvDesc is absent, i is R.id.tvDesc and its resource name ends the message.
        int i = com.garvatro.R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, com.garvatro.R.id.image);
        if (imageView != null) {
            i = R.id.tvDate;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDate);
            if (textView != null) {
                i = R.id.tvDesc;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDesc);
                if (textView2 != null) {
                    i = R.id.tvTitle;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle);
                    if (textView3 != null) {
                        this.binding = new FooterBinding(coordinatorLayout, coordinatorLayout, imageView, textView, textView2, textView3);
                        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                        return coordinatorLayout;
                    }
                }
            }
        }
        // Reached only when one of the four child views is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The dialog stays up until showNotificationDetail or onNotificationDeleted dismisses it.
        showLoadingDialog();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            // The presenter is started before the load request is sent.
            basePresenter.start();
        }
        NotificationPresenter notificationPresenter = this.presenter;
        if (notificationPresenter != null) {
            notificationPresenter.loadNotification(((NotificationArgs) this.viewModel.getValue()).notificationId);
        }
    }

    @Override
    public void onNotificationDeleted() {
        dismissDialogs();
        FooterBinding footerBinding = this.binding;
        if (footerBinding != null) {
            // The text is the "notification_deleted" translation, falling back to "Notification
            // Deleted", shown for Snackbar.LENGTH_SHORT.
            Snackbar.make((CoordinatorLayout) footerBinding.divider, AppCache.getInstance().getTranslationOrDefault("notification_deleted", "Notification Deleted"), Snackbar.LENGTH_SHORT).show();
            // The 400 ms delay gives the snackbar time to appear before the posted action runs on
            // the main thread; onDestroyView drops it if the screen has gone by then.
            handler.postDelayed(() -> androidx.navigation.fragment.NavHostFragment.findNavController(this).popBackStack(), 400);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onDestroyView() {
        // A null token removes all of this handler's pending callbacks and messages.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
