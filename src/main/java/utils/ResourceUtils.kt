/*
 * Looks up a string resource by its name at run time and returns its text, or null when the name
 * matches nothing.
 */
package utils

import android.content.Context

/**
 * The text of the app's string resource of that name, or null when there is none.
 */
fun getStringResource(context: Context, name: String): String? {
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    // getIdentifier returns 0 for an unknown name. Checking for 0 keeps getString from throwing
    // Resources.NotFoundException.
    return if (id == 0) null else context.getString(id)
}
