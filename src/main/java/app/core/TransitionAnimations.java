/*
 * Picks slide animation resources for screen changes from the language checks of LanguageManager.
 * Each method returns its first resource unless both isEnglish and isFrench report true, in which
 * case it returns the second.
 */
package app.core;

import com.lahza.app.R;

public final class TransitionAnimations {
   public static int getEnterAnimation() {
      return !LanguageManager.getInstance().isEnglish() || !LanguageManager.getInstance().isFrench() ? R.anim.slide_out_right : R.anim.slide_in_left;
   }

   public static int getExitAnimation() {
      return !LanguageManager.getInstance().isEnglish() || !LanguageManager.getInstance().isFrench() ? R.anim.slide_in_right : R.anim.slide_out_left;
   }

   public static int getSystemExitAnimation() {
      return !LanguageManager.getInstance().isEnglish() || !LanguageManager.getInstance().isFrench() ? android.R.anim.slide_in_left : android.R.anim.slide_out_right;
   }

   public static int getReverseEnterAnimation() {
      return !LanguageManager.getInstance().isEnglish() || !LanguageManager.getInstance().isFrench() ? R.anim.slide_out_left : R.anim.slide_in_right;
   }
}
