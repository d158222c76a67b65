// Stand-in for QrVectorOptions, createQrVectorOptions and QrCodeDrawable of the custom QR
// generator library (not served here): the code is encoded by ZXing and drawn as a Drawable, over
// the background drawable, with the logo in the middle.
package com.github.alexzhirkevich.customqrgenerator.vector

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorBackgroundBuilderScope
import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorLogoBuilderScope
import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorOptionsBuilderScope
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.google.zxing.qrcode.encoder.Encoder
import java.nio.charset.Charset
import kotlin.math.min

/**
 * Only background and logo are kept here; the library's options also carry colours, shapes,
 * padding and error correction.
 */
class QrVectorOptions internal constructor(
    val background: QrVectorBackgroundBuilderScope,
    val logo: QrVectorLogoBuilderScope,
)

fun createQrVectorOptions(block: QrVectorOptionsBuilderScope.() -> Unit): QrVectorOptions {
    val scope = QrVectorOptionsBuilderScope().apply(block)
    return QrVectorOptions(scope.background, scope.logo)
}

class QrCodeDrawable(
    data: QrData,
    private val options: QrVectorOptions = createQrVectorOptions {},
    charset: Charset? = null,
) : Drawable() {

    // A logo hides part of the code, so the highest error correction is used under one.
    private val matrix = Encoder.encode(
        data.encode(),
        if (options.logo.drawable != null) ErrorCorrectionLevel.H else ErrorCorrectionLevel.L,
        charset?.let { mapOf(EncodeHintType.CHARACTER_SET to it.name()) },
    ).matrix

    // Every module is a plain black square in this stub, where the library draws them in the
    // shapes and colours its options set.
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

    override fun draw(canvas: Canvas) {
        val area = bounds
        options.background.drawable?.let {
            it.bounds = area
            it.draw(canvas)
        }
        val side = min(area.width(), area.height()).toFloat()
        val cell = side / matrix.width
        val left = area.left + (area.width() - side) / 2f
        val top = area.top + (area.height() - side) / 2f

        val logo = options.logo
        val logoSide = if (logo.drawable != null) side * logo.size else 0f
        val hole = if (logo.padding is QrVectorLogoPadding.Empty) 0f else logoSide * (1 + logo.padding.value)
        val holeRect = RectF(left + (side - hole) / 2f, top + (side - hole) / 2f,
            left + (side + hole) / 2f, top + (side + hole) / 2f)

        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                if (matrix.get(x, y).toInt() != 1) continue
                val cellRect = RectF(left + x * cell, top + y * cell, left + (x + 1) * cell, top + (y + 1) * cell)
                if (hole > 0f && RectF.intersects(holeRect, cellRect)) continue
                canvas.drawRect(cellRect, paint)
            }
        }

        logo.drawable?.let {
            val logoRect = RectF(left + (side - logoSide) / 2f, top + (side - logoSide) / 2f,
                left + (side + logoSide) / 2f, top + (side + logoSide) / 2f)
            canvas.save()
            if (logo.shape == QrVectorLogoShape.Circle) {
                canvas.clipPath(Path().apply { addOval(logoRect, Path.Direction.CW) })
            }
            it.setBounds(logoRect.left.toInt(), logoRect.top.toInt(), logoRect.right.toInt(), logoRect.bottom.toInt())
            it.draw(canvas)
            canvas.restore()
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
