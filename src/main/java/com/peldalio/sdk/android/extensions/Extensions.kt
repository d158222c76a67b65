/*
 * Small helpers shared by the SDK's screens: fragment transactions, wrapping a view in a
 * ConstraintLayout, clipboard copy, date formatting and an inflater for any Context.
 */
package com.peldalio.sdk.android.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * commit() runs the transaction later rather than at once, and it throws once the activity has
 * saved its state; add leaves any fragments already in the container in place.
 */
fun FragmentActivity.addFragment(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
}

fun FragmentActivity.replaceFragment(fragment: Fragment, @IdRes containerId: Int) {
    supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
}

/**
 * The view itself when it is a ConstraintLayout, else a new ConstraintLayout that holds it.
 */
fun getOrWrapConstraintLayout(view: View): ConstraintLayout {
    if (view is ConstraintLayout) return view
    return ConstraintLayout(view.context).apply {
        // The view must not already have a parent, because ViewGroup.addView throws for a child
        // that has one.
        addView(
            view,
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
}

/**
 * A server date ("2024-05-01T10:00:00...") as the result screen shows it; text that is not such a
 * date is shown as it is.
 */
fun String.toDateFormat(): String {
    // Only the leading date and time are read, so any text after the seconds is ignored; the time
    // is taken in the device's time zone.
    val date = runCatching { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(this) }
        .getOrNull() ?: return this
    // The device locale picks the month name and the AM/PM marker, so a parsed time of 14:05
    // prints as 02:05 PM.
    return SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(date)
}

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)
