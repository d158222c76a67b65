/*
 * Gives Gson the generic list type that StoresPageCallback needs to parse included facilities.
 */
package app.order.menu;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListTypeToken extends TypeToken<ArrayList<Facility>> {
}
