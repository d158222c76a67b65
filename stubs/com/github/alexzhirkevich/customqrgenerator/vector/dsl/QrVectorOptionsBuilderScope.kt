// Stand-in for the option builders of the custom QR generator library (not served here): the
// scopes of createQrVectorOptions { background { } logo { } }.
package com.github.alexzhirkevich.customqrgenerator.vector.dsl

import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape

class QrVectorBackgroundBuilderScope {
    var drawable: Drawable? = null
}

class QrVectorLogoBuilderScope {
    var drawable: Drawable? = null
    var size: Float = .25f
    var padding: QrVectorLogoPadding = QrVectorLogoPadding.Empty
    var shape: QrVectorLogoShape = QrVectorLogoShape.Default
}

/**
 * Only background and logo builders exist here; the library's builder also sets colours, shapes
 * and padding.
 */
class QrVectorOptionsBuilderScope {
    internal val background = QrVectorBackgroundBuilderScope()
    internal val logo = QrVectorLogoBuilderScope()

    fun background(block: QrVectorBackgroundBuilderScope.() -> Unit) {
        background.block()
    }

    fun logo(block: QrVectorLogoBuilderScope.() -> Unit) {
        logo.block()
    }
}
