/*
 * Holds the concept list behind the concept picker and drives its view. setConcepts fills the list
 * from a JSON response and marks the row whose key equals the cached concept key. A tap calls
 * highlightConcept, which only marks a row. selectConcept fetches the chosen concept through
 * ConceptApi, stores it in AppCache with a cleared cart and its default menu id, may register the
 * device through CustomerApi, and closes the screen. Positions from the view index the shared
 * concepts list, so setConcepts must run before any counting, binding or selecting.
 */
package app.concept;

import app.core.AppCache;
import app.core.DimensionUtils;
import app.core.PreferencesStore;
import app.errors.AppUtils;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixravel.concepts.views.ConceptViewHolder;
import com.ixravel.solosdk.api.models.kotlin.SoloResponse;
import com.ixravel.solosdk.api.models.kotlin.SoloResponseData;
import com.ixravel.solosdk.api.models.objects.Concept;
import com.ixravel.solosdk.util.BooleanTypeAdapter;

import app.api.ConceptApi;
import app.api.CustomerApi;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConceptListPresenterImpl implements ConceptListPresenter {

    public final ConceptListView view;
    /**
     * Rows in adapter order. Every position the view passes in indexes this list, and setConcepts
     * replaces its contents.
     */
    public ArrayList<Concept> concepts = new ArrayList<>();

    /**
     * Registers itself with the view at construction, so the view has its presenter as soon as
     * this object exists.
     */
    public ConceptListPresenterImpl(ConceptListView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void selectConcept(int position) {

        // A position past the end cannot be fetched, so the view is told to mark it and an error
        // is shown. Example: with 3 concepts and the cached key at index 1, selectConcept(3) gives
        // currentPosition 1 and a false flag. With no matching key, currentPosition stays 3 and
        // the flag is true.
        if (position >= concepts.size()) {

            int currentPosition = position;
            for (Concept concept : concepts) {
                if (concept.getKey().equals(AppCache.getInstance().getConceptKey())) {
                    currentPosition = concepts.indexOf(concept);
                    break;
                }
            }
            view.setSelectedPosition(position, position == currentPosition);
            view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));

        } else {

            // Fetches the full concept by the row's key. AppCache changes only after a successful
            // response, so a failed request leaves the current concept in place.
            ConceptApi.service.getConcept(concepts.get(position).getKey()).enqueue(new Callback<SoloResponse<SoloResponseData<Concept>>>() {
                @Override
                public void onResponse(@NonNull Call<SoloResponse<SoloResponseData<Concept>>> call, @NonNull Response<SoloResponse<SoloResponseData<Concept>>> response) {
                    if (response.isSuccessful()) {
                        // The response carries the concept as attributes with its id kept beside
                        // them, so the id is copied onto the object.
                        Concept concept = response.body().getData().getAttributes();
                        concept.setId(response.body().getData().getId());

                        // The cart is cleared whenever a concept is chosen, even the same one
                        // again, and the menu id is reset to the concept's default. These writes
                        // come before onConceptSelected so the view sees the new state.
                        AppCache.getInstance().setConceptKey(concepts.get(position).getKey());
                        AppCache.getInstance().clearCart();
                        AppCache.getInstance().setConcept(concept);
                        AppCache.getInstance().setMenuId(concept.getDefaultMenuId());

                        view.onConceptSelected();

                        /*
                         * register the device with its unique id
                         * */
                        String firebaseId = PreferencesStore.getInstance().getFirebaseId();
                        // Registration runs only with a usable firebaseId: null, empty and the
                        // literal text null in any letter case are skipped. The screen still
                        // closes in every case.
                        if (firebaseId != null && !firebaseId.isEmpty() && !firebaseId.equalsIgnoreCase("null")) {
                            String deviceToken = null, userPhoneNumber = null;
                            // A unique id is created once and saved, so later registrations reuse
                            // the same id.
                            String uuid = PreferencesStore.getInstance().getUniqueId();

                            if (uuid.isEmpty()) {
                                uuid = UUID.randomUUID().toString();
                                PreferencesStore.getInstance().setUniqueId(uuid);
                            }

                            // Phone number and device token are filled only when a customer is
                            // stored; otherwise both are sent as null.
                            if (PreferencesStore.getInstance().hasCustomer()) {
                                deviceToken = android.support.v4.media.c_2.g();

                                // For the concept with this key, the number becomes the concept's
                                // dialing code plus the mobile without its first character.
                                // Example: dialing code +44 and mobile 07700 give +447700. For any
                                // other concept, or when the mobile is empty, the mobile is sent
                                // as stored.
                                if (AppCache.getInstance().getConceptKey().equalsIgnoreCase("CQcFAwgLDA0") && !android.text.TextUtils.isEmpty(PreferencesStore.getInstance().getCustomer().getAttributes().getMobile())) {
                                    // add dialing code plus mobile without its first character
                                    userPhoneNumber = AppCache.getInstance().getConcept().getDialingCode() + PreferencesStore.getInstance().getCustomer().getAttributes().getMobile().substring(1);
                                } else {
                                    userPhoneNumber = PreferencesStore.getInstance().getCustomer().getAttributes().getMobile();
                                }
                            }
                            // The result goes to ConceptSyncCallback, and the screen closes right
                            // after without waiting for it.
                            CustomerApi.getInstance().registerDevice(firebaseId, uuid, userPhoneNumber, deviceToken, new ConceptSyncCallback());
                        }
                        /*
                         * end device registration
                         * */

                        view.closeScreen();
                    } else {
                        // Starts from the generic translated message. It is replaced by the detail
                        // field when the error text parses as an object, or as an array whose
                        // first entry is an object. Any parse problem keeps the generic text.
                        String errorMessage = AppCache.getInstance().getTranslation("an_error_occurred");
                        try {
                            if (response.errorBody() != null) {
                                JsonElement element = JsonParser.parseString(response.errorBody().toString());
                                if (element.isJsonObject()) {
                                    JsonObject e = element.getAsJsonObject();
                                    errorMessage = e.get("detail").getAsString();
                                } else if (element.isJsonArray()) {
                                    element = element.getAsJsonArray();
                                    JsonObject e = element.getAsJsonArray().get(0).getAsJsonObject();
                                    errorMessage = e.get("detail").getAsString();
                                }
                            }
                        } catch (Throwable t) {

                        }
                        view.showError(errorMessage);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<SoloResponse<SoloResponseData<Concept>>> call, @NonNull Throwable t) {
                    // Network or conversion failures are logged and shown as the generic message,
                    // and no cache state changes.
                    AppUtils.logError(t);
                    view.showError(AppCache.getInstance().getTranslation("an_error_occurred"));
                }
            });
        }

    }

    @Override
    public int getConceptCount() {
        return concepts.size();
    }

    @Override
    public void bindConceptView(@NonNull ConceptViewHolder holder, int position, boolean isSelected) {
        // Selected cards get a 2 dp accent stroke and a visible icon; others get a grey 1 dp
        // stroke and the icon removed from layout. Both branches set all three properties, so a
        // recycled holder never keeps the previous row's look.
        Concept concept = concepts.get(position);

        if (isSelected) {
            holder.card.setStrokeColor(DimensionUtils.getAccentColor(holder.context));
            holder.card.setStrokeWidth(DimensionUtils.dpToPx(holder.context, 2));
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.card.setStrokeColor(Color.parseColor("#BEBEBE"));
            holder.card.setStrokeWidth(DimensionUtils.dpToPx(holder.context, 1));
            holder.icon.setVisibility(View.GONE);
        }

        // The click reads the holder's adapter position when tapped rather than the bound
        // position, so it stays correct after rows move. It casts the holder's presenter to this
        // class.
        holder.container.setOnClickListener(view -> ((ConceptListPresenterImpl) holder.presenter).highlightConcept(holder.getAdapterPosition()));
        Resources resources = holder.context.getResources();
        // The logo field is looked up as a drawable name in this app's package, so it must match a
        // bundled drawable resource name.
        final int resourceId = resources.getIdentifier(concept.getLogo(), "drawable",
                holder.context.getPackageName());
        holder.image.setImageDrawable(resources.getDrawable(resourceId));
        holder.name.setText(concept.getLabel());
    }

    @Override
    public void setConcepts(JSONObject response) {
        // The list is cleared first. If parsing fails partway, the list keeps only the concepts
        // read before the failure.
        this.concepts.clear();

        JSONArray data = null;
        try {
            data = response.getJSONArray("data");
            // BooleanTypeAdapter is registered for primitive boolean, so the concept's boolean
            // fields are read through it.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                    .create();
            for (int index = 0; index < data.length(); index++) {
                // Each entry holds its fields under attributes with its id beside them, so the id
                // is set after Gson parsing.
                Concept concept = gson.fromJson(data.getJSONObject(index).getJSONObject("attributes").toString(), Concept.class);
                concept.setId(data.getJSONObject(index).getString("id"));
                this.concepts.add(concept);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Marks the first row whose key equals the cached concept key, or -1 when none matches,
        // always passing false as the flag.
        int position = -1;
        for (Concept concept : concepts) {
            if (concept.getKey().equals(AppCache.getInstance().getConceptKey())) {
                position = concepts.indexOf(concept);
                break;
            }
        }

        view.setSelectedPosition(position, false);
    }

    @Override
    public void highlightConcept(int position) {
        // Marks the tapped row without fetching anything. The flag is true only when that row's
        // key differs from the cached concept key, so tapping the current concept passes false.
        view.setSelectedPosition(position, !concepts.get(position).getKey().equals(AppCache.getInstance().getConceptKey()));
    }

    @Override
    public void start() {
        // Sets up views first, then fonts, then translations.
        view.setupViews();
        view.setupFonts();
        view.setupTranslations();
    }

}
