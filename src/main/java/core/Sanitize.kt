/*
 * Rewrites a string one char at a time and keeps every other char, so the output has exactly the
 * input's length.
 */
package core

/**
 * Western digits and separators in place of Arabic-Indic ones, so a number formatted in an Arabic
 * locale reads like the prices elsewhere in the app ("١٢٫٥٠" becomes "12.50").
 */
fun String.sanitize(): String {
    val builder = StringBuilder(length)
    for (c in this) {
        builder.append(
            when (c) {
                in '\u0660'..'\u0669' -> '0' + (c - '\u0660')
                '\u066B' -> '.'
                '\u066C' -> ','
                else -> c
            }
        )
    }
    return builder.toString()
}
