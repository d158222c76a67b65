/*
 * Turns incoming push messages into system notifications, posts local notifications on request,
 * and registers the device's messaging token with the customer API. onMessageReceived and
 * showNotification follow the same recipe. They make sure a high-importance channel named after
 * the app exists, build a NotificationCompat notification with the theme color, the default
 * notification sound and a fixed vibration pattern, then post it under an id drawn from a counter
 * in AppCache. A remote message can also add a downloaded big picture and a deep link, which is
 * rewritten and passed to DeepLinkRouter. onNewToken stores the token and makes sure a persistent
 * unique id exists, then hands registration to TokenCallback, which chains a locale update through
 * RegisterCallback.
 */
package com.ixravel.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.media.c_2;

import androidx.core.graphics.drawable.IconCompat;

import app.api.CustomerApi;
import app.core.AppCache;
import app.core.DeepLinkRouter;
import app.core.DimensionUtils;
import app.core.PreferencesStore;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.lahza.app.R;
import com.ixravel.splash.SplashActivity;

import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import androidx.collection.ArrayMap;

import com.google.firebase.messaging.RemoteMessage;

import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.BigTextStyle;
import androidx.core.app.NotificationCompat.Builder;

/**
 * Keeps no fields of its own; all state it reads or advances lives in AppCache and
 * PreferencesStore.
 */
public class FirebaseService extends FirebaseMessagingService {

    /**
     * The messaging library calls this on a background thread, so the blocking Glide get() below
     * does not stall the UI.
     */
    @Override
    public final void onMessageReceived(@NotNull RemoteMessage remoteMessage) {

        // Only handle messages that carry a notification payload.
        if (remoteMessage.getNotification() != null) {

            // The app_name string is the channel id, name and description at once, so renaming
            // that resource creates a new channel instead of updating the existing one.
            String CHANNEL_ID = getResources().getString(R.string.app_name);// The id of the channel.
            CharSequence name = getResources().getString(R.string.app_name);// The user-visible name of the channel.
            String description = getResources().getString(R.string.app_name);// The user-visible description of the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Masking with 0xffffff drops the alpha byte, and the "#FF%06X" format below forces it
            // back to FF. Example: theme color 0x80336699 becomes 0x336699, then "#FF336699", a
            // fully opaque light color.
            int color = DimensionUtils.getThemeColor(this) & 0xffffff;


            // The same default notification sound is used for the channel and for the builder.
            Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap largeBitmap = null;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from API 26; below that, the builder settings further down
            // decide sound, lights and vibration.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // A channel is created only when none with this id exists yet. Once it is created,
                // the system keeps its sound, lights and vibration, so editing the values below
                // does not change installs that already have the channel.
                if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                    final NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                    mChannel.setDescription(description);
                    AudioAttributes attributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();

                    mChannel.setSound(sound, attributes);
                    mChannel.enableLights(true);
                    mChannel.enableVibration(true);
                    mChannel.setLightColor(Color.parseColor(String.format("#FF%06X", 0xFFFFFF & color)));
                    mChannel.setShowBadge(true);
                    mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                    // The entries alternate wait and vibrate durations in milliseconds, starting
                    // with a 100 ms wait; the same pattern is repeated on the builder.
                    mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                    notificationManager.createNotificationChannel(mChannel);
                }
            }

            Builder notificationBuilder =
                    new Builder(getApplicationContext(), CHANNEL_ID);
            notificationBuilder.setSmallIcon(R.drawable.notification);


            if (remoteMessage.getNotification().getImageUrl() != null) {
                try {
                    Uri imageUri = null;
                    if (remoteMessage.getNotification().getImageUrl() != null)
                        imageUri = remoteMessage.getNotification().getImageUrl();

                    if (imageUri != null) {
                        // submit().get() blocks until Glide has fetched and decoded the full-size
                        // bitmap. A failed load arrives as ExecutionException and an interrupt as
                        // InterruptedException; both leave largeBitmap null, so the text style is
                        // used instead.
                        largeBitmap = Glide.with(this).asBitmap().load(imageUri).submit().get();

                    } else {
                        largeBitmap = null;
                    }


                } catch (ExecutionException | InterruptedException exception) {
                    exception.printStackTrace();
                    largeBitmap = null;
                }
            }

            // With a bitmap, the collapsed row shows the image as its large icon and the expanded
            // view shows it as a big picture. Without one, the body becomes expandable text and a
            // packaged drawable serves as the large icon.
            if (largeBitmap != null) {
                //big picture style with the downloaded image
                //set the big icon of the drawer
                notificationBuilder.setLargeIcon(largeBitmap);

                BigPictureStyle style = new BigPictureStyle();

                style.bigPicture(largeBitmap);//the big picture
                style.bigLargeIcon((Bitmap) null);//no large icon in the expanded view
                notificationBuilder.setStyle(style);


            } else {
                //big text style with icon
                BigTextStyle style = new BigTextStyle();
                style.bigText(remoteMessage.getNotification().getBody());
                notificationBuilder.setStyle(style);

                // Two concept keys get the notification_large drawable and every other concept
                // gets splash; showNotification makes the same choice.
                if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("8BekUs4iUpc") || AppCache.getInstance().getConceptKey().equalsIgnoreCase("Ula1ziyLKOo")) {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.notification_large));
                } else {
                    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                            R.drawable.splash));

                }
            }


            notificationBuilder.setContentTitle(remoteMessage.getNotification().getTitle());
            notificationBuilder.setContentText(remoteMessage.getNotification().getBody());

            notificationBuilder.setSound(sound);
            notificationBuilder.setAutoCancel(true);
            // Builder priority, sound, lights and vibration apply only below API 26; from then on
            // the channel settings win. The light blinks 200 ms on and 200 ms off.
            notificationBuilder.setLights(Color.parseColor(String.format("#FF%06X", 0xFFFFFF & color)), 200, 200);
            notificationBuilder.setPriority(2); // max priority
            // -1 is DEFAULT_ALL and 1 is VISIBILITY_PUBLIC, which matches the channel's lockscreen
            // setting.
            notificationBuilder.setDefaults(-1);
            notificationBuilder.setVisibility(1);
            notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // A tap opens SplashActivity; FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at
            // the top of the task instead of stacking another.
            Intent notificationIntent = new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);


            // The data map leaves out keys that the messaging transport reserves ("google.",
            // "gcm.", "from", "message_type", "collapse_key") and values that are not strings.
            // A missing or empty "deep-link" skips routing; the notification is still posted.
            String deep_link = remoteMessage.getData().getOrDefault("deep-link", null);
            if (deep_link != null && !deep_link.isEmpty()) {
                // Only the second path segment is kept, with dashes turned into slashes, under a
                // fixed lowercased page.link host. Example: "promo/menu-item-42" ends in
                // "page.link/menu/item/42". "/offers" splits into ["", "offers"] and uses
                // "offers". A value with no slash has one segment and is routed unchanged.
                String[] pathSegment = deep_link.split("/");
                if (pathSegment.length >= 2) {
                    deep_link = c_2.j("https://").append("y05wfcHa2jZTfFJ7".toLowerCase()).append(".page.link/").append(pathSegment[1].replace("-", "/")).toString();
                }
                // Routing runs as soon as the message arrives, independently of the tap intent
                // built above.
                DeepLinkRouter.route(deep_link);
            }

            // Request code 0 with FLAG_UPDATE_CURRENT means all notifications posted here share
            // one PendingIntent, and its extras are replaced by the latest intent.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            notificationBuilder.setContentIntent(contentIntent);

            // A stored id of 0 is treated as 1, and the next id is saved before posting. Stored 5
            // posts id 5 and stores 6; stored Integer.MAX_VALUE - 1 stores 0, which the next call
            // reads as 1.
            int notificationId = AppCache.getInstance().getNotificationId() != 0 ? AppCache.getInstance().getNotificationId() : 1;
            AppCache.getInstance().setNotificationId((notificationId + 1) % Integer.MAX_VALUE);

            if (notificationManager != null) {
                // The tag is the id as a decimal string, so cancelling needs both the tag and the
                // id.
                notificationManager.notify(String.valueOf(notificationId), notificationId, notificationBuilder.build());
            }
        }
    }

    /**
     * Posts a local notification with the app name as title and msg as the body and expanded text.
     * It uses the same channel setup, styling and id counter as onMessageReceived, but has no
     * image and no deep link. It takes a Context, so it can be called from outside the service.
     */
    public static void showNotification(String msg, Context context) {

        String CHANNEL_ID = context.getResources().getString(R.string.app_name);// The id of the channel.
        CharSequence name = context.getResources().getString(R.string.app_name);// The user-visible name of the channel.
        String description = context.getResources().getString(R.string.app_name);// The user-visible description of the channel.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        int color = DimensionUtils.getThemeColor(context) & 0xffffff;


        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (notificationManager != null && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                final NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
                mChannel.setDescription(description);
                AudioAttributes attributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();

                mChannel.setSound(sound, attributes);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                mChannel.setLightColor(Color.parseColor(String.format("#FF%06X", 0xFFFFFF & color)));
                mChannel.setShowBadge(true);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(mChannel);
            }
        }

        Builder notificationBuilder =
                new Builder(context, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.notification);
        if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("8BekUs4iUpc") || AppCache.getInstance().getConceptKey().equalsIgnoreCase("Ula1ziyLKOo")) {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.notification_large));
        } else {
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.splash));

        }

        notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(msg);

        BigTextStyle style = new BigTextStyle();
        style.bigText(msg);
        notificationBuilder.setStyle(style);

        notificationBuilder.setSound(sound);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setLights(Color.parseColor(String.format("#FF%06X", 0xFFFFFF & color)), 200, 200);
        notificationBuilder.setPriority(2); // max priority
        notificationBuilder.setDefaults(-1);
        notificationBuilder.setVisibility(1);
        notificationBuilder.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        Intent notificationIntent = new Intent();


        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(contentIntent);

        // Reads and advances the same AppCache counter as onMessageReceived, so local and remote
        // notifications do not replace each other until the counter wraps.
        int notificationId = AppCache.getInstance().getNotificationId() != 0 ? AppCache.getInstance().getNotificationId() : 1;
        AppCache.getInstance().setNotificationId((notificationId + 1) % Integer.MAX_VALUE);

        if (notificationManager != null) {
            notificationManager.notify(String.valueOf(notificationId), notificationId, notificationBuilder.build());
        }
    }

    /**
     * When the user swipes the app's task away, the service asks to be started again through
     * startService.
     */
    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        this.startService(new Intent(this, FirebaseService.class));
    }


    /**
     * Called with each new registration token. The token is stored first, and a random UUID is
     * created and saved only if no unique id is stored yet. The device is then registered with the
     * token and that id. A mobile number and the value of c_2.g() are sent only for a signed-in
     * customer; otherwise both go as null.
     */
    @Override
    public final void onNewToken(String s) {
            PreferencesStore.getInstance().setFirebaseId(s);
            String uuid = PreferencesStore.getInstance().getUniqueId();
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
                PreferencesStore.getInstance().setUniqueId(uuid);
            }
            String version = null;
            String mobile = null;
            if (PreferencesStore.getInstance().hasCustomer()) {
                version = c_2.g();
                // For this one concept key, a non-empty mobile number loses its first character
                // and gets the concept's dialing code in front: code "+44" with mobile "07123"
                // gives "+447123". Other concepts, or an empty number, send the stored mobile
                // unchanged.
                if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0") && !android.text.TextUtils.isEmpty(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile())) {
                    mobile = AppCache.getInstance().getConcept().getDialingCode() + PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().substring(1);
                } else {
                    mobile = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
                }
            }
            // TokenCallback handles the reply and chains the locale update.
            CustomerApi.getInstance().registerDevice(s, uuid, mobile, version, new TokenCallback());
    }
}
