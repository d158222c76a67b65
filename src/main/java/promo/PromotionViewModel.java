package promo;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments of one promotion's screen: the campaign as JSON.
 */
public final class PromotionViewModel implements NavArgs {
    public final String campaignJson;

    public PromotionViewModel(String campaignJson) {
        this.campaignJson = campaignJson;
    }

    @NonNull
    public static PromotionViewModel fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(PromotionViewModel.class.getClassLoader());
        if (!bundle.containsKey("campaign")) {
            throw new IllegalArgumentException("Required argument \"campaign\" is missing and does not have an android:defaultValue");
        }
        return new PromotionViewModel(bundle.getString("campaign"));
    }
}
