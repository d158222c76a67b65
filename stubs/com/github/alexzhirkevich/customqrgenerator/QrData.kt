// Stand-in for com.github.alexzhirkevich.customqrgenerator.QrData of the custom QR generator
// library (not served here): the content a QR code encodes.
package com.github.alexzhirkevich.customqrgenerator

/**
 * Only Text here, unlike the library.
 */
interface QrData {
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode(): String = value
    }
}
