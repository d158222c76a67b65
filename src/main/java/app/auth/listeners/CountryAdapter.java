/*
 * Spinner adapter that turns a list of allowed countries into their dial codes, one string per
 * country in list order.
 */
package app.auth.listeners;

import android.content.Context;

import android.widget.ArrayAdapter;

import com.ixravel.solosdk.api.models.objects.AllowedCountries;

import java.util.ArrayList;

/**
 * The dial-code choices of the phone number prefix spinner: one row per allowed country, showing
 * its dial code. Positions follow the list, so a selected position indexes the same list.
 */
public final class CountryAdapter extends ArrayAdapter<String> {

    public CountryAdapter(Context context, ArrayList<AllowedCountries> countries) {
        // dialCodes runs inside the super call because the base adapter takes its string list at
        // construction; the platform's simple spinner layouts draw the rows.
        super(context, android.R.layout.simple_spinner_item, dialCodes(countries));
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * An empty list gives an empty spinner, and duplicate dial codes stay as separate rows.
     */
    private static ArrayList<String> dialCodes(ArrayList<AllowedCountries> countries) {
        ArrayList<String> codes = new ArrayList<>();
        for (AllowedCountries country : countries) {
            codes.add(country.getDialCode());
        }
        return codes;
    }
}
