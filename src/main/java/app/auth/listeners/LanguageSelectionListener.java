/*
 * Reacts to a position change in the sign-in screen's language button group by mapping the chosen
 * button to a language code and passing it to the fragment listener's onOpenForgotPassword. The
 * fragment's rememberLogin flag suppresses exactly one change: while set, the change is ignored
 * and the flag is cleared. Otherwise a change within one second of the last accepted one is
 * dropped, and choosing the language already active does nothing.
 */
package app.auth.listeners;

import android.os.SystemClock;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.ixravel.auth.views.SignInFragment;

import app.binding.SignInBinding;
import app.core.LanguageManager;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageSelectionListener implements SegmentedButtonGroup.OnPositionChangedListener {

    public LanguageSelectionListener(SignInFragment signInFragment, SegmentedButtonGroup segmentedButtonGroup, SignInBinding signInBinding) {
        this.fragment = signInFragment;
        this.group = segmentedButtonGroup;
        this.binding = signInBinding;
    }

    @Override
    public void onPositionChanged(int position) {
        SignInFragment signInFragment = this.fragment;
        SegmentedButtonGroup segmentedButtonGroup = this.group;
        SignInBinding signInBinding = this.binding;
        int flag = SignInFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(signInFragment, "this$0");
        Intrinsics.checkNotNullParameter(segmentedButtonGroup, "$this_apply");
        Intrinsics.checkNotNullParameter(signInBinding, "$this_apply$1");
        if (!signInFragment.rememberLogin) {
            // Ignores selections made less than a second after the previous one
            if (SystemClock.elapsedRealtime() - signInFragment.startTime >= 1000) {
                // The timestamp is recorded once the gate passes and before any language check, so
                // even reselecting the current language restarts the one-second window.
                signInFragment.startTime = SystemClock.elapsedRealtime();
                SegmentedButton segmentedButtonA = segmentedButtonGroup.getButton(position);
                // English is tested first; otherwise Arabic, then French, and a button matching
                // none of the three is ignored.
                if (!Intrinsics.areEqual(segmentedButtonA, (SegmentedButton) signInBinding.language.englishButton)) {
                    SegmentedButton segmentedButton = (SegmentedButton) signInBinding.language.arabicButton;
                    if (Intrinsics.areEqual(segmentedButtonA, segmentedButton)) {
                        if (LanguageManager.getInstance().isArabic()) {
                            return;
                        }
                        SignInFragment.Listener listener = signInFragment.listener;
                        // Throws if the fragment has no listener when a language change must be
                        // reported.
                        Intrinsics.checkNotNull(listener);
                        listener.onOpenForgotPassword("ar");
                        return;
                    }
                    if (Intrinsics.areEqual(segmentedButtonA, (SegmentedButton) signInBinding.language.frenchButton) && !LanguageManager.getInstance().isFrench()) {
                        SignInFragment.Listener listener2 = signInFragment.listener;
                        Intrinsics.checkNotNull(listener2);
                        listener2.onOpenForgotPassword("fr");
                        return;
                    }
                    return;
                }
                if (LanguageManager.getInstance().isEnglish()) {
                    return;
                }
                SignInFragment.Listener listener3 = signInFragment.listener;
                Intrinsics.checkNotNull(listener3);
                listener3.onOpenForgotPassword("en");
                return;
            }
            return;
        }
        // Clears the one-shot skip so the next change is handled normally.
        signInFragment.rememberLogin = false;
    }

    public final SignInFragment fragment;
    public final SegmentedButtonGroup group;
    public final SignInBinding binding;
}
