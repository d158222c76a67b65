/*
 * Runs as a Kotlin suspend lambda that builds a QrCodeDrawable from a text payload and the options
 * held by a QRHelper. create makes a fresh instance bound to a new continuation. invoke builds
 * that instance and runs its body with Unit, and invokeSuspend does all the work in one pass
 * without ever suspending.
 */
package app.core;

import com.github.alexzhirkevich.customqrgenerator.QrData;
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable;
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.ixravel.util.QRHelper$generateQR$2", f = "QRHelper.kt", l = {}, m = "invokeSuspend")
public final class QrCodeGenerateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String content;
    public final QRHelper qrHelper;

    public QrCodeGenerateCoroutine(String str, QRHelper qrHelper, Continuation<? super QrCodeGenerateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.content = str;
        this.qrHelper = qrHelper;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // Each start gets its own instance carrying the same content and helper, and the scope
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new QrCodeGenerateCoroutine(this.content, this.qrHelper, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QrCodeGenerateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any QR work begins.
        ResultKt.throwOnFailure(obj);
        QrData.Text data = new QrData.Text(this.content);
        // options is read through getValue on every run, and the check throws if that yields null.
        QrVectorOptions options = (QrVectorOptions) this.qrHelper.options.getValue();
        Intrinsics.checkNotNullParameter(options, "options");
        // The drawable is returned directly as the coroutine's result value.
        return new QrCodeDrawable(data, options, null);
    }
}
