/*
 * Runnable that carries one target object and an integer code. On run() it casts the target to the
 * type that code expects and performs one fixed action on it. Both fields are final, so one
 * instance always does the same job. The two private helpers hold the longest cases: one detaches
 * an observer from its tracker and releases its table counts, and the other finishes setting up a
 * metrics manager and then drains the events queued before it was ready.
 */
package androidx.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.view.MotionEvent;

import androidx.appcompat.widget.b1_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.emoji2.text.o_2;
import androidx.lifecycle.u_2;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.metrics.AppStartTrace;
import com.ixravel.history.views.OrderFragment;
import com.ixravel.notification.views.NotificationFragment;
import com.ixravel.subscription.premade.views.SetDialogFragment;
import com.ixravel.subscription.subhome.views.SubscriptionHomeFragment;

import gg.e_2;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mf.b_2;

import app.binding.w_2;

public final class c_2 implements Runnable {
    /**
     * Case selector for run(); it must match the runtime type of b, or the cast in that case
     * throws ClassCastException.
     */
    public final int a;
    /**
     * Target of the action, stored untyped and cast inside each case of run().
     */
    public final Object b;

    /**
     * Argument order is target first, then code, which is the reverse of the field order.
     */
    public c_2(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    // Unregisters the observer and decrements the observer count of each of its tables.
    private final void a() {
        // The target must be a j4.l_2 for this path (case 9); its b is the tracker and its e is
        // the registered observer.
        j4.l_2 client = (j4.l_2) this.b;
        Intrinsics.checkNotNullParameter(client, "this$0");
        j4.j_2 tracker = client.b;
        j4.j_2.c_2 observer = client.e;
        // A null observer means the lateinit property was never set, so this throws instead of
        // unregistering.
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
        Objects.requireNonNull(tracker);
        j4.j_2.d_2 wrapper;
        // The observer map is removed from only while holding its own lock, so concurrent add and
        // remove calls cannot corrupt it.
        synchronized (tracker.j) {
            wrapper = tracker.j.k(observer);
        }
        // A null wrapper means the observer was not registered or was already removed, so no
        // counts are touched and no sync runs.
        if (wrapper != null) {
            j4.j_2.b_2 counter = tracker.i;
            // Works on a copy of the table ids, so the decrement loop does not read the wrapper's
            // array while other code might use it.
            int[] tableIds = Arrays.copyOf(wrapper.b, wrapper.b.length);
            Objects.requireNonNull(counter);
            Intrinsics.checkNotNullParameter(tableIds, "tableIds");
            boolean needsSync = false;
            synchronized (counter) {
                for (int tableId : tableIds) {
                    // Post-decrement compares the old count with 1, so a sync is flagged only when
                    // a table's count drops from 1 to 0. For example, a count of 2 becomes 1 with
                    // no flag, and a count of 1 becomes 0 and sets the flag.
                    if (counter.a[tableId]-- == 1L) {
                        counter.d = true;
                        needsSync = true;
                    }
                }
            }
            // tracker.e() runs after the counter lock is released and at most once, however many
            // tables reached zero.
            if (needsSync) {
                tracker.e();
            }
        }
    }

    // Completes the transport setup and dispatches the events queued before it was ready.
    private final void b() {
        String logSource;
        // Used by case 13; the target is the manager whose fields are filled in below.
        fg.d_2 manager = (fg.d_2) this.b;
        manager.A.a();
        Context context = manager.A.a;
        manager.G = context;
        manager.L = context.getPackageName();
        manager.H = xf.a_2.e();
        // Each manager field is assigned before the queued events are dispatched further down, so
        // those events see a fully set-up manager.
        fg.c_2 rateLimiter = new fg.c_2(manager.G, new e_2(100L, 1L, TimeUnit.MINUTES));
        manager.I = rateLimiter;
        manager.J = wf.a_2.a();
        Object ignored = fg.a_2.d;
        b_2<m9.g_2> transportFactory = manager.D;
        xf.a_2 config = manager.H;
        Objects.requireNonNull(config);
        xf.e_2 logSourceFlag;
        // Lazily creates the shared xf.e_2 instance under the class lock, so concurrent callers
        // get the same object.
        synchronized (xf.e_2.class) {
            if (xf.e_2.a == null) {
                xf.e_2.a = new xf.e_2();
            }
            logSourceFlag = xf.e_2.a;
        }
        Objects.requireNonNull(logSourceFlag);
        // Reads the remote value with -1 as its default. A value found in the xf.e_2.b map wins
        // and is also written to config.c under the LogSourceName key. Otherwise the configured
        // flag is used, and "FIREPERF" is the last fallback.
        long longValue = config.a.getRemoteConfigValueOrDefault("fpr_log_source", -1L).longValue();
        if (xf.e_2.b.containsKey(Long.valueOf(longValue)) && (logSource = (String) xf.e_2.b.get(Long.valueOf(longValue))) != null) {
            config.c.e("com.google.firebase.perf.LogSourceName", logSource);
        } else {
            gg.d_2<String> configuredSource = config.d(logSourceFlag);
            if (configuredSource.c()) {
                logSource = configuredSource.b();
            } else {
                logSource = "FIREPERF";
            }
        }
        manager.E = new fg.a_2(transportFactory, logSource);
        wf.a_2 appStateMonitor = manager.J;
        // Registers only a weak reference to fg.d_2.P, under the list's own lock, so the monitor's
        // list does not keep that object alive.
        WeakReference weakReference = new WeakReference<>(fg.d_2.P);
        synchronized (appStateMonitor.C) {
            appStateMonitor.C.add(weakReference);
        }
        hg.c_2.b_2 applicationInfo = hg.c_2.M();
        manager.K = applicationInfo;
        manager.A.a();
        String appId = manager.A.c.b;
        // Each builder call to s() comes before the matching static setter that writes into the
        // builder's b.
        applicationInfo.s();
        hg.c_2.B(applicationInfo.b, appId);
        mg.r_2.a_2 androidInfo = hg.a_2.H();
        String packageName = manager.L;
        androidInfo.s();
        hg.a_2.B((hg.a_2) androidInfo.b, packageName);
        androidInfo.s();
        hg.a_2.C((hg.a_2) androidInfo.b);
        Context appContext = manager.G;
        // The version name stays empty if the package lookup throws NameNotFoundException or
        // returns a null versionName.
        String versionName = "";
        try {
            String installedVersion = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            if (installedVersion != null) {
                versionName = installedVersion;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        androidInfo.s();
        hg.a_2.D((hg.a_2) androidInfo.b, versionName);
        applicationInfo.s();
        hg.c_2.F(applicationInfo.b, (hg.a_2) androidInfo.q());
        // The z flag is set before the queue is drained. Each polled entry is handed to executor
        // F, and a null poll is skipped.
        manager.z.set(true);
        while (!manager.b.isEmpty()) {
            fg.b_2 pending = manager.b.poll();
            if (pending != null) {
                manager.F.execute(new g.q(manager, pending, 6));
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                ((ComponentActivity) this.b).invalidateMenu();
                return;
            case 1:
                // Case 1 runs the stored runnable at most once; clearing holder.b afterwards makes
                // a later run a no-op.
                ComponentActivity.f holder = (ComponentActivity.f) this.b;
                Runnable runnable = holder.b;
                if (runnable != null) {
                    runnable.run();
                    holder.b = null;
                    return;
                }
                return;
            case 2:
                ((OnBackPressedDispatcher) this.b).c();
                return;
            case 3:
                ((b1_2) this.b).c(false);
                return;
            case 4:
                AndroidComposeView androidComposeView = (AndroidComposeView) this.b;
                AndroidComposeView.a_2 composeCompanion = AndroidComposeView.P0;
                Intrinsics.checkNotNullParameter(androidComposeView, "this$0");
                // Case 4 clears the J0 flag, then requires the saved event D0 to be non-null with
                // masked action 10 (ACTION_HOVER_EXIT). Anything else throws before K is called
                // with it.
                androidComposeView.J0 = false;
                MotionEvent motionEvent = androidComposeView.D0;
                Intrinsics.checkNotNull(motionEvent);
                if (!(motionEvent.getActionMasked() == 10)) {
                    throw new IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.".toString());
                }
                androidComposeView.K(motionEvent);
                return;
            case 5:
                androidx.emoji2.text.l_2.b_2 loader = (androidx.emoji2.text.l_2.b_2) this.b;
                // Case 5 returns early if no callback h is set; h is read only under lock d, both
                // here and when results are delivered.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    b3.l_2 fontInfo = loader.d();
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code from the font fetch is turned into an exception.
                    // That exception goes to the catch below and becomes a failure callback rather
                    // than escaping run().
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    o_2 metadataRepo;
                    // The trace sections are nested: each begin made by a is matched by exactly
                    // one b on both the success and the throwing paths. On success the inner
                    // section ends first and the outer one ends second; on failure each catch ends
                    // its own section before rethrowing.
                    try {
                        a3.l_2.a_2.a("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.l_2.a_2 fontHelper = loader.c;
                        Context context = loader.a;
                        Objects.requireNonNull(fontHelper);
                        b3.l_2[] fonts = {fontInfo};
                        Typeface typeface = x2.f.a.b(context, fonts, 0);
                        ByteBuffer fontBuffer = x2.m_2.e(loader.a, fontInfo.a);
                        // Both the typeface and the mapped font buffer are required, since the
                        // metadata repository is built from the pair.
                        if (fontBuffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            a3.l_2.a_2.a("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new o_2(typeface, androidx.emoji2.text.n_2.a(fontBuffer));
                        } catch (Throwable th) {
                            a3.l_2.a_2.b();
                            throw th;
                        }
                        a3.l_2.a_2.b();
                    } catch (Throwable th2) {
                        a3.l_2.a_2.b();
                        throw th2;
                    }
                    a3.l_2.a_2.b();
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 callback = loader.h;
                        if (callback != null) {
                            callback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs after either the success or the failure callback, so the
                    // same follow-up happens whatever the outcome.
                    loader.b();
                } catch (Throwable th3) {
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.a(th3);
                        }
                    }
                    loader.b();
                }
                return;
            case 6:
                u_2 lifecycleOwner = (u_2) this.b;
                u_2.b_2 lifecycleCompanion = u_2.F;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // Case 6: when counter b is zero, the owner sets z and dispatches ON_PAUSE. When
                // counter a is also zero it then dispatches ON_STOP and sets A. For example, with
                // a=0 and b=0 both events fire in order; with b=1, a=0 and z false, nothing fires.
                if (lifecycleOwner.b == 0) {
                    lifecycleOwner.z = true;
                    lifecycleOwner.C.f(androidx.lifecycle.i_2.a_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.z) {
                    lifecycleOwner.C.f(androidx.lifecycle.i_2.a_2.ON_STOP);
                    lifecycleOwner.A = true;
                    return;
                }
                return;
            case 7:
                // Case 7 hands a g.f task for the context to a new executor with core size 0 and
                // at most one thread, so run() returns without waiting for it.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new g.f((Context) this.b, 1));
                return;
            case 8:
                f.g(this.b);
                Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            case 9:
                a();
                return;
            case 10:
                w9.o_2 scheduler = (w9.o_2) this.b;
                // Case 10 passes a new h3.b_2 task, built with the scheduler, to f on the
                // scheduler's d.
                scheduler.d.f(new h3.b_2(scheduler, 2));
                return;
            case 12:
                AppStartTrace appStartTrace = (AppStartTrace) this.b;
                AppStartTrace startTraceInstance = AppStartTrace.J;
                Objects.requireNonNull(appStartTrace);
                // Case 12: the parent trace spans C to F, and its three children split that span
                // at D and E (C to D, D to E, E to F). The list is sized for exactly these three.
                hg.m_2.b_2 appStart = hg.m_2.U();
                appStart.z(gg.b_2.APP_START_TRACE_NAME.toString());
                appStart.x(appStartTrace.C.a);
                appStart.y(appStartTrace.C.b(appStartTrace.F));
                ArrayList arrayList = new ArrayList(3);
                hg.m_2.b_2 onCreate = hg.m_2.U();
                onCreate.z(gg.b_2.ON_CREATE_TRACE_NAME.toString());
                onCreate.x(appStartTrace.C.a);
                onCreate.y(appStartTrace.C.b(appStartTrace.D));
                arrayList.add((hg.m_2) onCreate.q());
                hg.m_2.b_2 onStart = hg.m_2.U();
                onStart.z(gg.b_2.ON_START_TRACE_NAME.toString());
                onStart.x(appStartTrace.D.a);
                onStart.y(appStartTrace.D.b(appStartTrace.E));
                arrayList.add((hg.m_2) onStart.q());
                hg.m_2.b_2 onResume = hg.m_2.U();
                onResume.z(gg.b_2.ON_RESUME_TRACE_NAME.toString());
                onResume.x(appStartTrace.E.a);
                onResume.y(appStartTrace.E.b(appStartTrace.F));
                arrayList.add((hg.m_2) onResume.q());
                appStart.s();
                hg.m_2.E(appStart.b, arrayList);
                // The session from G is attached before the finished trace is passed to b.d with
                // the FOREGROUND_BACKGROUND value.
                hg.k_2 session = appStartTrace.G.a();
                appStart.s();
                hg.m_2.G(appStart.b, session);
                appStartTrace.b.d(appStart.q(), hg.d_2.FOREGROUND_BACKGROUND);
                return;
            case 13:
                b();
                return;
            case 14:
                OrderFragment orderFragment = (OrderFragment) this.b;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // Case 14 throws if the fragment's binding was never assigned; otherwise it hides
                // view e with GONE (8).
                w_2 binding = orderFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.e.setVisibility(8);
                return;
            case 15:
                NotificationFragment notificationFragment = (NotificationFragment) this.b;
                Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
                // Case 15 calls p() on the NavController that hosts the fragment.
                androidx.navigation.fragment.NavHostFragment.findNavController(notificationFragment).p();
                return;
            case 16:
                SetDialogFragment setDialogFragment = (SetDialogFragment) this.b;
                setDialogFragment.dismiss();
                return;
            default:
                // Every code not matched above, including 11 and anything above 16, lands here and
                // passes the list [1, 2, 3] to c2 on the presenter's a.
                g.r_2 presenter = ((SubscriptionHomeFragment) this.b).presenter;
                Objects.requireNonNull(presenter);
                ArrayList<Integer> arrayList2 = new ArrayList<>();
                arrayList2.add(1);
                arrayList2.add(2);
                arrayList2.add(3);
                ((ok.b_2) presenter.a).c2(arrayList2);
                return;
        }
    }
}
