/*
 * Stateless static helpers, each of which stands alone. Models are parsed with the shared Gson,
 * errors go to the Android log under one tag, and settings go to the "Cache" preferences. Assets
 * are read as JSON, and scheduled times are formatted and converted from local time to UTC. Every
 * date method builds its own formatters, so no formatter is shared between calls.
 */
package app.errors;

import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import app.core.AppCache;

import com.google.gson.Gson;
import com.ixravel.solosdk.util.ModelGson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: the Gson the cache and the parsers read with, error logging, settings, assets
 * and the date forms that the schedule and loyalty screens pass around.
 */
public final class AppUtils {
    /**
     * Tag of every log line that logError writes.
     */
    private static final String TAG = "AppUtils";

    private AppUtils() {
    }

    /**
     * The models' Gson: booleans may come as true/false, "true"/"false" or 1/0.
     */
    public static Gson getGson() {
        return ModelGson.GSON;
    }

    /**
     * The shared error handler of the API callbacks: the error is logged, with its stack trace
     * when it is a Throwable.
     */
    public static void logError(Object error) {
        if (error instanceof Throwable) {
            // String.valueOf turns a null message into the text "null", so the log always gets a
            // string.
            Log.e(TAG, String.valueOf(((Throwable) error).getMessage()), (Throwable) error);
        } else {
            Log.e(TAG, String.valueOf(error));
        }
    }

    /**
     * Stores one key/value setting in the cache's preferences file.
     */
    public static void saveSetting(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes the file in the background,
        // so a read right after the call already sees the new value.
        context.getSharedPreferences("Cache", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * Shows a dialog with the title, the message and a translated "ok" button that only closes it.
     */
    public static void showDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(AppCache.getInstance().getTranslationOrDefault("ok", "OK"), null)
                .show();
    }

    /**
     * Reads a JSON file from the assets; null when there is no such file or it is not a JSON
     * object.
     */
    public static JSONObject loadJsonAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // read counts the bytes actually filled. If the stream ends before the buffer is full,
            // only those bytes are decoded as UTF-8.
            byte[] bytes = new byte[in.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // A missing or unreadable file and text that is not a JSON object both end here, so
            // callers must test for null.
            return null;
        }
    }

    /**
     * Whether the amount has a fractional part, e.g. true for 2.5 and false for 2.0.
     */
    public static boolean hasDecimals(double amount) {
        // The remainder keeps the sign, so a negative amount with a fraction also counts: -2.5 % 1
        // is -0.5, which gives true.
        return amount % 1 != 0;
    }

    /**
     * A non-zero discountDisplay means the order's discount is shown.
     */
    public static boolean isDiscountVisible(double discountDisplay) {
        // The comparison is exact, so any non-zero value, even a tiny negative one, makes the
        // discount visible.
        return discountDisplay != 0;
    }

    /**
     * The date part of a scheduled time as the checkout sends it, e.g. "2024-05-01".
     */
    public static String formatDate(Date date) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device language; the date is taken in
        // the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
    }

    /**
     * The time part of a scheduled time in 12-hour form, e.g. "3:30 PM", which the callers parse
     * back with "yyyy-MM-dd h:mm a".
     */
    public static String formatTime(Date date) {
        // Locale.ENGLISH also fixes the AM/PM marker, so the text parses back the same way on
        // every device.
        return new SimpleDateFormat("h:mm a", Locale.ENGLISH).format(date);
    }

    /**
     * Turns a local "yyyy-MM-dd HH:mm:ss" time into the same form in UTC, the form the scheduled
     * time is sent in.
     */
    public static String formatScheduleTime(String localTime) {
        // The parser keeps the device's default time zone and only the output formatter is
        // switched to UTC. For example, 15:00:00 local time in a UTC+3 zone comes out as 12:00:00
        // of the same day.
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return utc.format(local.parse(localTime));
        } catch (ParseException e) {
            logError(e);
            // When the text does not match the pattern, the input comes back unchanged and still
            // in local time.
            return localTime;
        }
    }

    /**
     * The instant of an ISO-8601 time such as "2024-05-01T12:00:00.000000Z" or
     * "2024-05-01T15:00:00+03:00", in epoch milliseconds; 0 when it can't be read.
     */
    public static long toEpochMillis(String isoTime) {
        try {
            // OffsetDateTime needs an offset or a Z. A time without one, such as "T12:00:00"
            // alone, throws DateTimeParseException, which is a RuntimeException, so the method
            // returns 0.
            return org.threeten.bp.OffsetDateTime.parse(isoTime).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            logError(e);
            return 0;
        }
    }
}
