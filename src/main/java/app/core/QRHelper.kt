/*
 * Builds QR drawables from one set of vector options, which every code this helper draws shares.
 * Kotlin's default lazy is synchronized, so concurrent first reads of options still build it only
 * once. BackgroundStyleLambda and LogoStyleLambda, each given this helper, configure the
 * background and logo. generateQR runs QrCodeGenerateCoroutine on Dispatchers.Default, so the
 * caller suspends while the drawable is built and resumes on its own dispatcher.
 */
package app.core

import android.content.Context
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorBackgroundBuilderScope
import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorLogoBuilderScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Draws QR codes in the app's style: a rounded white background and the launcher icon in the
 * middle. The options are built once, on first use, from this helper's context.
 */
class QRHelper(@JvmField val context: Context) {

    @JvmField
    val options: Lazy<QrVectorOptions> = lazy {
        createQrVectorOptions {
            @Suppress("UNCHECKED_CAST")
            background(BackgroundStyleLambda(this@QRHelper) as QrVectorBackgroundBuilderScope.() -> Unit)
            @Suppress("UNCHECKED_CAST")
            logo(LogoStyleLambda(this@QRHelper) as QrVectorLogoBuilderScope.() -> Unit)
        }
    }

    /** The code of [content], built off the main thread. */
    @Suppress("UNCHECKED_CAST")
    suspend fun generateQR(content: String): QrCodeDrawable =
        withContext(Dispatchers.Default, QrCodeGenerateCoroutine(content, this, null) as suspend CoroutineScope.() -> QrCodeDrawable)
}
