package app.core;

import android.content.Context;

import com.lahza.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Styling block for the QR logo. It uses the app launcher icon from the helper's context and then
 * applies the size and other settings.
 */
public final class LogoStyleLambda extends Lambda implements Function1 {
    public final QRHelper qrHelper;

    public LogoStyleLambda(QRHelper qrHelper) {
        super(1);
        this.qrHelper = qrHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        f9.h_2 logo = (f9.h_2) obj;
        Intrinsics.checkNotNullParameter(logo, "$this$logo");
        Context context = this.qrHelper.context;
        Object lockObject = androidx.core.content.ContextCompat.class;
        // The icon is loaded through the helper's stored context, so it reflects that context's
        // resources and theme.
        logo.a(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.ic_launcher));
        logo.c();
        g9.g_2.b_2 size = new g9.g_2.b_2();
        logo.b(size);
        g9.h_2.a_2 instance = g9.h_2.a_2.a;
        logo.d();
        return Unit.INSTANCE;
    }
}
