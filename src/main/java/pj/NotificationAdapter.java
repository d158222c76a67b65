/*
 * A RecyclerView adapter that owns no data. The row count comes from the size of the presenter's
 * list, and each row is read by position through getNotification. Title and message are looked up
 * with the saved locale tag, and the badge shows only for unread notifications. Since the list
 * lives in the presenter, the screen has to call a notify method after loads or deletions for rows
 * to change.
 */
package pj;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.core.LanguageManager;

import com.ixravel.notification.views.NotificationViewHolder;
import com.ixravel.solosdk.api.models.objects.notification.NotifData;
import com.ixravel.solosdk.api.models.objects.notification.Notification;
import com.lahza.app.R;

import oj.OrderContract;

/**
 * Rows of the notification list, read from the presenter's list: title and message in the saved
 * language, and the new-notification badge while unread.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationViewHolder> {
    public final Context context;
    public final OrderContract presenter;

    public NotificationAdapter(Context context, OrderContract presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(null, view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification notification = presenter.getNotification(position);
        // A null notification, or a missing title or message, gives empty text instead of failing.
        NotifData data = notification == null ? null : notification.getNotifData();
        String locale = LanguageManager.getInstance().getSavedLocaleTag();
        holder.title.setText(data == null || data.getTitle() == null ? "" : data.getTitle().getValue(locale));
        holder.desc.setText(data == null || data.getMessage() == null ? "" : data.getMessage().getValue(locale));
        // INVISIBLE keeps the badge's space, so the row layout stays the same for read and unread
        // notifications.
        holder.notifBadge.setVisibility(notification != null && !notification.isRead() ? View.VISIBLE : View.INVISIBLE);
        // Resets the foreground's horizontal offset, since a recycled holder keeps whatever offset
        // it last had.
        holder.foregroundRow.setTranslationX(0f);
    }

    @Override
    public int getItemCount() {
        // Without a presenter, the list shows no rows.
        return presenter == null ? 0 : presenter.getNotifications().size();
    }
}
