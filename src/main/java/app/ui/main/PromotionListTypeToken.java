package app.ui.main;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

/**
 * Gson type token for parsing a list of promotions.
 */
class PromotionListTypeToken extends TypeToken<ArrayList<Promotion>> {
    /**
     * Gson type token for reading the "included" array as promotions.
     */
    public PromotionListTypeToken() {}
}
