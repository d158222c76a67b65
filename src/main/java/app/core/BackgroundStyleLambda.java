/*
 * Supplies the background step of the QR vector options as a one-argument Kotlin function over the
 * background builder scope. It loads the background_corner_white_8dp drawable through
 * ContextCompat, using the context held by the shared QRHelper, sets it on the scope and returns
 * Unit.
 */
package app.core;

import android.content.Context;

import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorBackgroundBuilderScope;
import com.lahza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackgroundStyleLambda extends Lambda implements Function1 {
    public final QRHelper qrHelper;

    public BackgroundStyleLambda(QRHelper qrHelper) {
        super(1);
        this.qrHelper = qrHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        QrVectorBackgroundBuilderScope background = (QrVectorBackgroundBuilderScope) obj;
        // Throws if the scope is null, and the cast above throws for any other argument type.
        Intrinsics.checkNotNullParameter(background, "$this$background");
        Context context = this.qrHelper.context;
        Object lockObject = androidx.core.content.ContextCompat.class;
        background.setDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.background_corner_white_8dp));
        return Unit.INSTANCE;
    }
}
