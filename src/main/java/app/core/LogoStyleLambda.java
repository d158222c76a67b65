/*
 * Configures the logo layer of a QR vector code as a one-argument Kotlin function over the logo
 * builder scope. It loads the ic_launcher mipmap through ContextCompat from the QRHelper's
 * context, then sets size 0.25, natural padding 0.2 and a circle shape, and returns Unit.
 */
package app.core;

import android.content.Context;

import com.github.alexzhirkevich.customqrgenerator.vector.dsl.QrVectorLogoBuilderScope;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding;
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape;
import com.lahza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoStyleLambda extends Lambda implements Function1 {
    public final QRHelper qrHelper;

    public LogoStyleLambda(QRHelper qrHelper) {
        super(1);
        this.qrHelper = qrHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        QrVectorLogoBuilderScope logo = (QrVectorLogoBuilderScope) obj;
        // Throws if the scope is null, and the cast above throws for any other argument type.
        Intrinsics.checkNotNullParameter(logo, "$this$logo");
        Context context = this.qrHelper.context;
        Object lockObject = androidx.core.content.ContextCompat.class;
        logo.setDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
        logo.setSize(.25f);
        QrVectorLogoPadding.Natural size = new QrVectorLogoPadding.Natural(.2f);
        logo.setPadding(size);
        // Circle.INSTANCE is a shared singleton, so no shape object is created per call.
        QrVectorLogoShape.Circle instance = QrVectorLogoShape.Circle.INSTANCE;
        logo.setShape(instance);
        return Unit.INSTANCE;
    }
}
