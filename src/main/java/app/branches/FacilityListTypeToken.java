/*
 * Gives Gson the generic ArrayList of Facility type for parsing included facilities.
 */
package app.branches;

import com.google.gson.reflect.TypeToken;
import com.ixravel.solosdk.api.models.objects.Facility;

import java.util.ArrayList;

class FacilityListTypeToken extends TypeToken<ArrayList<Facility>> {
}
