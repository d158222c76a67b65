/*
 * Lists the signed-in customer's cars and lets one be picked, added, edited or deleted, with every
 * change sent to the server through CustomerCarApi. onCreateView builds the adapter over carList
 * and seeds its selection from the car kept in AppCache. onViewCreated then fetches the makers and
 * the cars. Adding and editing go through an EditCarDialog whose apply calls saveCar, and deleting
 * goes through a DeleteCarDialogFragment whose confirm calls the server. Each successful save or
 * delete ends in loadCars, so the list is reloaded from the server, not patched locally, and the
 * adapter's selectedCarId is the selection state both classes read and write.
 */
package com.ixravel.curbside;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lahza.app.R;
import com.ixravel.curbside.adapter.CustomerCarAdapter;
import com.ixravel.curbside.dialog.EditCarDialog;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.api.callback.ApiCallback;
import app.core.AppCache;
import app.core.PreferencesStore;
import app.errors.AppUtils;
import app.ui.clicks.ClickHandler;
import app.vehicle.DeleteCarDialogFragment;
import base.BaseFragment;
import profile.ui.ActionClickListener;

/**
 * The curbside screen: the signed-in customer's cars, one of which is picked for the order (the
 * continue button, ClickHandler kind 12, keeps it and goes back); a car is added (the maker and
 * colour pickers of EditCarDialog), changed or deleted on the server.
 */
public class CurbsideFragment extends BaseFragment {

    /**
     * Sentinel for no store position, used when neither argument key is present.
     */
    public static final int defaultIndex = -1;

    /**
     * Shared with the adapter as its backing list; loadCars clears and refills this same object,
     * so it must not be replaced.
     */
    public final ArrayList<CustomerCar> carList = new ArrayList<>();
    public CustomerCarAdapter adapter;
    /**
     * Filled by loadCarMakers and handed to each edit dialog as the same list, not a copy.
     */
    public final ArrayList<CarMaker> carMakers = new ArrayList<>();
    /**
     * Set in onCreate from the car_colors resource; a new car starts with the first entry.
     */
    public List<String> colors;
    /**
     * The last edit dialog shown; both saveCar's callback and the dialog's close dismiss it
     * through this reference.
     */
    public EditCarDialog editDialog;
    public DeleteCarDialogFragment deleteDialog;
    public int curbsideStorePosition = defaultIndex;
    public RecyclerView carListView;
    public TextView emptyCars;
    public MaterialButton addCar;
    public MaterialButton continueButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Reads the camelCase key first, then the snake_case key, then defaultIndex: a bundle
            // holding only curbside_store_position=3 yields 3, and an empty bundle yields -1.
            curbsideStorePosition = arguments.getInt("curbsideStorePosition", arguments.getInt("curbside_store_position", defaultIndex));
        }
        // Arrays.asList gives a fixed-size list over the array; showCarMakerPicker expects at
        // least one entry.
        colors = Arrays.asList(getResources().getStringArray(R.array.car_colors));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_curbside, container, false);
        TextView title = view.findViewById(R.id.title);
        carListView = view.findViewById(R.id.car_list);
        emptyCars = view.findViewById(R.id.empty_cars);
        addCar = view.findViewById(R.id.add_car);
        continueButton = view.findViewById(R.id.continue_button);
        // Labels are looked up by key, with the given English text as the default.
        title.setText(AppCache.getInstance().getTranslationOrDefault("my_vehicles", "My Vehicles"));
        emptyCars.setText(AppCache.getInstance().getTranslationOrDefault("no_vehicles", "Add the car you will pick up your order with"));
        addCar.setText(AppCache.getInstance().getTranslationOrDefault("add_vehicle", "Add vehicle"));
        continueButton.setText(AppCache.getInstance().getTranslationOrDefault("continue_caps", "CONTINUE"));
        // The adapter keeps carList itself, so later refills show after notifyDataSetChanged.
        adapter = new CustomerCarAdapter(carList, this);
        // Preselects the car already chosen for the order, so reopening the screen shows its check
        // mark and the continue button.
        CustomerCar current = AppCache.getInstance().getCurbsideCar();
        if (current != null) {
            adapter.selectedCarId = current.id;
        }
        carListView.setLayoutManager(new LinearLayoutManager(requireContext()));
        carListView.setAdapter(adapter);
        addCar.setOnClickListener(new ActionClickListener(this, 5));
        continueButton.setOnClickListener(new ClickHandler(this, 12));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the network calls so the button matches the preselected car at once; it
        // needs the adapter and button that onCreateView set up.
        showContinue();
        loadCarMakers();
        loadCars();
    }

    /**
     * Continue shows only once a car is selected.
     */
    public void showContinue() {
        continueButton.setVisibility(adapter.selectedCarId != null ? View.VISIBLE : View.GONE);
    }

    public void loadCars() {
        // Without a stored customer nothing is fetched and the screen stays as it is.
        if (!PreferencesStore.getInstance().hasCustomer()) {
            return;
        }
        showLoadingDialog();
        // c_2.g() is passed as the customer id.
        CustomerCarApi.getInstance().getCars(android.support.v4.media.c_2.g(), new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                dismissDialogs();
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    // Cleared before refilling so a reload replaces the list rather than appending
                    // to it.
                    carList.clear();
                    for (int i = 0; i < data.length(); i++) {
                        carList.add(AppUtils.getGson().fromJson(data.getJSONObject(i).toString(), CustomerCar.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The answer can arrive after the fragment has left its host; views are touched
                // only while it is added, though carList is still refilled.
                if (isAdded()) {
                    adapter.notifyDataSetChanged();
                    // The empty text shows when the server returned no cars.
                    emptyCars.setVisibility(carList.isEmpty() ? View.VISIBLE : View.GONE);
                    // Re-checks continue, since a reload may follow a delete that cleared the
                    // selection.
                    showContinue();
                }
            }

            @Override
            public void onError(Object error) {
                dismissDialogs();
                AppUtils.logError(error);
            }
        });
    }

    /**
     * The listed makers, then the entry for a maker that is not listed.
     */
    public void loadCarMakers() {
        CustomerCarApi.getInstance().getCarMakers(new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    // Cleared first so a repeated load does not duplicate makers.
                    carMakers.clear();
                    for (int i = 0; i < data.length(); i++) {
                        carMakers.add(AppUtils.getGson().fromJson(data.getJSONObject(i).toString(), CarMaker.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Added after the try, so the Other entry is present even when parsing throws; on
                // a network error it is not added.
                CarMaker other = new CarMaker();
                other.attributes.name = AppCache.getInstance().getTranslationOrDefault("other", "Other");
                carMakers.add(other);
            }

            @Override
            public void onError(Object error) {
                AppUtils.logError(error);
            }
        });
    }

    /**
     * Adds a car: the edit dialog opens on a new car in the first colour.
     */
    public void showCarMakerPicker() {
        CustomerCar car = new CustomerCar();
        // get(0) throws if the car_colors array is empty.
        car.attributes.color = colors.get(0);
        showEditDialog(car);
    }

    public void editCar(CustomerCar car) {
        // A Gson round trip makes a separate copy, so changes in the dialog leave the listed car
        // untouched until the save succeeds and the list reloads.
        CustomerCar copy = AppUtils.getGson().fromJson(AppUtils.getGson().toJson(car), CustomerCar.class);
        showEditDialog(copy);
    }

    /**
     * Apply sends the car to saveCar; close only dismisses.
     */
    public void showEditDialog(CustomerCar car) {
        EditCarDialog dialog = new EditCarDialog();
        dialog.customerCar = car;
        dialog.colors = colors;
        dialog.carMakers = carMakers;
        dialog.listener = new EditCarDialog.EditCarDialogListener() {
            @Override
            public void onApply(CustomerCar changed) {
                saveCar(changed);
            }

            @Override
            public void onClose() {
                // The isAdded check makes dismissing a dialog that is already gone do nothing.
                if (editDialog != null && editDialog.isAdded()) {
                    editDialog.dismissAllowingStateLoss();
                }
            }
        };
        // Kept so saveCar's callback can close the dialog after the server answers.
        editDialog = dialog;
        dialog.show(getChildFragmentManager(), EditCarDialog.class.getName());
    }

    /**
     * CustomerCarApi picks create or update from the car's id; on success the saved car is
     * selected, the edit dialog closed and the list reloaded.
     */
    public void saveCar(CustomerCar car) {
        showLoadingDialog();
        CustomerCarApi.getInstance().saveCar(android.support.v4.media.c_2.g(), car, new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                try {
                    CustomerCar saved = AppUtils.getGson().fromJson(new JSONObject(response.toString()).getJSONObject("data").toString(), CustomerCar.class);
                    // Selects the saved car by the id the server returns, so a newly added car
                    // comes back picked and continue shows; if parsing fails, the previous
                    // selection stays.
                    adapter.selectedCarId = saved.id;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (editDialog != null && editDialog.isAdded()) {
                    editDialog.dismissAllowingStateLoss();
                }
                // No dismissDialogs here: loadCars shows the loading dialog again, and its
                // callback is where dialogs are dismissed on this path.
                loadCars();
            }

            @Override
            public void onError(Object error) {
                dismissDialogs();
                AppUtils.logError(error);
            }
        });
    }

    /**
     * Asks for confirmation first; only onConfirm calls the server.
     */
    public void deleteCar(CustomerCar car) {
        DeleteCarDialogFragment dialog = new DeleteCarDialogFragment();
        dialog.listener = new DeleteCarDialogFragment.DeleteCarDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismissAllowingStateLoss();
                showLoadingDialog();
                CustomerCarApi.getInstance().deleteCar(android.support.v4.media.c_2.g(), car.id, new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        // Clears the selection when the deleted car was the selected one, so
                        // continue hides after the reload; the null check keeps a car without an
                        // id from throwing.
                        if (car.id != null && car.id.equals(adapter.selectedCarId)) {
                            adapter.selectedCarId = null;
                        }
                        loadCars();
                    }

                    @Override
                    public void onError(Object error) {
                        dismissDialogs();
                        AppUtils.logError(error);
                    }
                });
            }

            @Override
            public void onClose() {
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
            }
        };
        deleteDialog = dialog;
        dialog.show(getChildFragmentManager(), DeleteCarDialogFragment.class.getName());
    }
}
