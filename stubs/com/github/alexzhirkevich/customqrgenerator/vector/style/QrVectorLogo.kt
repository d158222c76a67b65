// Stand-in for the logo styles of the custom QR generator library (not served here):
// QrVectorLogoPadding (how much room the code leaves around the logo) and QrVectorLogoShape.
package com.github.alexzhirkevich.customqrgenerator.vector.style

interface QrVectorLogoPadding {
    val value: Float

    object Empty : QrVectorLogoPadding {
        override val value: Float get() = 0f
    }

    /** The code's modules under the logo and this share of its size around it are left out. */
    class Natural(override val value: Float) : QrVectorLogoPadding
}

/**
 * Only Default and Circle here; the library offers more shapes.
 */
interface QrVectorLogoShape {
    object Default : QrVectorLogoShape

    object Circle : QrVectorLogoShape
}
