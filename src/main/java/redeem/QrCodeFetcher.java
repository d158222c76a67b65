package redeem;

import android.graphics.drawable.Drawable;

import app.core.QRHelper;
import app.dispatch.CallbackTask;

import com.ixravel.loyalty.LoyaltyQrActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Coroutine body launched by the QR screen: draws the code of qrData with the app's QR style and
 * hands the drawable to the screen on the main thread.
 */
public final class QrCodeFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoyaltyQrActivity activity;
    public final String qrData;
    public int label;

    public QrCodeFetcher(LoyaltyQrActivity activity, String qrData, Continuation<? super QrCodeFetcher> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.qrData = qrData;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QrCodeFetcher(this.activity, this.qrData, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QrCodeFetcher) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                result = new QRHelper(this.activity).generateQR(this.qrData, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        this.activity.runOnUiThread(new CallbackTask(this.activity, (Drawable) result, 8));
        return Unit.INSTANCE;
    }
}
