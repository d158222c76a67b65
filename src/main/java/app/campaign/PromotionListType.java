/*
 * Gson type token letting fromJson build an ArrayList of Promotion objects.
 */
package app.campaign;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Promotion;

import java.util.ArrayList;

class PromotionListType extends TypeToken<ArrayList<Promotion>> {
    public PromotionListType() {}
}
