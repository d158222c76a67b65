/*
 * Maps each brand to two drawable resource ids for the onboarding screens. getBrand returns a
 * fixed value, so the app always uses Dynamic's pair: header, then onboarding_1.
 */
package onboarding;

import com.lahza.app.R;

/**
 * The onboarding pictures of the brand this app is built for. One brand shows one picture per
 * page; the others show two stacked pictures on the first page.
 */
public final class OnboardingConfig {

    public enum Brand {
        Burgerizzr(R.drawable.onboarding_1, R.drawable.onboarding_2),
        Dynamic(R.drawable.header, R.drawable.onboarding_1);

        /**
         * firstImage and secondImage are R.drawable resource ids, not loaded images.
         */
        public final int firstImage;
        public final int secondImage;

        Brand(int firstImage, int secondImage) {
            this.firstImage = firstImage;
            this.secondImage = secondImage;
        }
    }

    private OnboardingConfig() {
    }

    public static Brand getBrand() {
        return Brand.Dynamic;
    }
}
