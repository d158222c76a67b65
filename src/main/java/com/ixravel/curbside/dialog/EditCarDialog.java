/*
 * Lets the user edit a car's plate number, maker and color in a dialog and hands the edited car
 * back to the host. The host sets customerCar, colors, carMakers and listener before showing it.
 * onCreateView binds the views, fills them from customerCar, and wires buttons that open
 * ColorDialog or CarMakerDialog as child dialogs. Picks from those child dialogs are written
 * straight into customerCar. Apply stores the plate text and passes that same object to
 * listener.onApply.
 */
package com.ixravel.curbside.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lahza.app.R;
import com.ixravel.solosdk.api.models.objects.curbside.CarMaker;
import com.ixravel.solosdk.api.models.objects.curbside.CustomerCar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppCache;
import app.core.DimensionUtils;

public class EditCarDialog extends DialogFragment {
    /**
     * Holds the color dialog most recently opened, so its callbacks can dismiss it.
     */
    public ColorDialog colorDialog;
    /**
     * Holds the maker dialog most recently opened, for the same reason.
     */
    public CarMakerDialog makerDialog;

    public EditCarDialogListener listener;
    /**
     * Handed by reference to each ColorDialog this dialog opens.
     */
    public List<String> colors;
    /**
     * Handed by reference to each CarMakerDialog this dialog opens.
     */
    public List<CarMaker> carMakers;
    /**
     * The host's car object; edits are assigned into its attributes directly rather than into a
     * copy, so the host's reference sees them even before Apply.
     */
    public CustomerCar customerCar;

    /**
     * Filled by ButterKnife.bind in onCreateView; every bound field is null before that call.
     */
    @BindView(R.id.plate_number_text)
    public EditText plateNumberText;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.plate_number_label)
    public TextView plateNumberLabel;
    @BindView(R.id.car_color_label)
    public TextView carColorLabel;
    @BindView(R.id.car_maker_label)
    public TextView carMakerLabel;
    @BindView(R.id.cancel)
    public TextView cancel;
    @BindView(R.id.apply_changes)
    public TextView applyChanges;


    //car colors
    @BindView(R.id.car_color_constraint)
    public FloatingActionButton carColorConstraint;
    @BindView(R.id.color_image_selected)
    public CircleImageView colorImageSelected;

    //car makers
    @BindView(R.id.maker_color_constraint)
    public FloatingActionButton makerColorConstraint;
    @BindView(R.id.maker_image)
    public CircleImageView makerImage;
    @BindView(R.id.maker_other_text)
    public TextView makerOtherText;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A dialog restored after a rotation has lost the car and listener its host gave it, so
        // it closes.
        if (customerCar == null) {
            dismissAllowingStateLoss();
            return null;
        }
        // requireNonNull fails at once with a NullPointerException if there is no dialog; the
        // title bar must go before the content is attached.
        Objects.requireNonNull(getDialog()).requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_edit_car, container, false);
        // Binding must come before any use of the annotated fields below.
        ButterKnife.bind(this, v);

        title.setText(AppCache.getInstance().getTranslationOrDefault("edit_vehicle","Edit Vehicle"));
        plateNumberLabel.setText(AppCache.getInstance().getTranslationOrDefault("plate_number_optional","Plate Number (Optional)"));
        carMakerLabel.setText(AppCache.getInstance().getTranslationOrDefault("maker","Maker"));
        carColorLabel.setText(AppCache.getInstance().getTranslationOrDefault("color","Color"));
        // Translated button labels are upper-cased with the default locale, so a translation of
        // 'cancel' is shown in capitals.
        cancel.setText(AppCache.getInstance()
                .getTranslationOrDefault("cancel","CANCEL").toUpperCase());
        applyChanges.setText(AppCache.getInstance()
                .getTranslationOrDefault("apply_changes","APPLY CHANGES").toUpperCase());

        // The plate is copied in only when it is non-empty; otherwise the field stays as the
        // layout defines it.
        if (customerCar.attributes.plateNumber != null && !customerCar.attributes.plateNumber.isEmpty()){
            plateNumberText.setText(customerCar.attributes.plateNumber);
        }

        // A non-empty carMakerId means a maker from the list, shown by its image; otherwise the
        // free-text carMakerName is shown in place of the image.
        if (customerCar.attributes.carMakerId != null && !customerCar.attributes.carMakerId.isEmpty()){
            makerImage.setVisibility(View.VISIBLE);
            makerOtherText.setVisibility(View.GONE);
            String CarImageUri = customerCar.attributes.carMakerImageUri;
            //fall back to the default image when no usable image URI is set
            if (CarImageUri == null || CarImageUri.equalsIgnoreCase("null") || CarImageUri.isEmpty() || CarImageUri.toLowerCase().contains("default-image.png")) {
                CarImageUri = "https://cdn.platform.example/system/default-image.png";
            }

            // Requests an 80x80, center-cropped image cached on disk in both its source and
            // transformed form; the listener returns false, so Glide sets the result on makerImage
            // itself.
            Glide.with(this)
                    .load(CarImageUri)
                    .apply(new RequestOptions().override(80, 80))
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(RequestOptions.centerCropTransform())
                    .listener(new CarImageListener())
                    .into(makerImage);
        }else {
            makerImage.setVisibility(View.GONE);
            makerOtherText.setVisibility(View.VISIBLE);
            // carMakerName may be null here, and a null text shows as empty.
            makerOtherText.setText(customerCar.attributes.carMakerName);
        }

        // color must be non-null; the '#' is stripped and added back, so both 'ff0000' and
        // '#ff0000' become '#ff0000' before the drawable is built.
        String CarImageUri = customerCar.attributes.color;
        colorImageSelected.setImageDrawable(DimensionUtils.createColorDrawable("#" + CarImageUri.replace("#", "")));

        //set car color onClick
        carColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorDialog.ColorDialogListener colorListener = new ColorDialog.ColorDialogListener() {
                    @Override
                    public void onColorSelected(String color) {
                        // The dialog is dismissed first, then the pick is recorded; the color is
                        // stored exactly as reported, while the preview gets the same '#'
                        // normalization as above.
                        colorDialog.dismiss();
                        customerCar.attributes.color = color;
                        colorImageSelected.setVisibility(View.VISIBLE);
                        colorImageSelected.setImageDrawable(DimensionUtils.createColorDrawable("#" + color.replace("#", "")));
                    }

                    @Override
                    public void onClose() {
                        colorDialog.dismiss();

                    }
                };
                ColorDialog ifd = new ColorDialog();
                ifd.colors = colors;
                ifd.listener = colorListener;
                colorDialog = ifd;
                colorDialog.setCancelable(true);
                // Shown through the child fragment manager so it is tied to this dialog's
                // lifecycle; the tag is the class's toString text.
                colorDialog.show(getChildFragmentManager(), ColorDialog.class.toString());
            }
        });
        //set car maker onClick
        makerColorConstraint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarMakerDialog.CarMakerListener makerListener = new CarMakerDialog.CarMakerListener() {
                    @Override
                    public void onMakerSelected(CarMaker maker, String makerName) {
                        makerDialog.dismiss();
                        // A null makerName means a maker was chosen from the list, so maker must
                        // be non-null in this branch; a non-null name is a maker typed by the
                        // user.
                        if (makerName == null){
                            String CarImageUri = maker.attributes.imageUri;
                            makerImage.setVisibility(View.VISIBLE);
                            makerOtherText.setVisibility(View.GONE);
                            //fall back to the default image when no usable image URI is set
                            if (CarImageUri == null || CarImageUri.equalsIgnoreCase("null") || CarImageUri.isEmpty() || CarImageUri.toLowerCase().contains("default-image.png")) {
                                CarImageUri = "https://cdn.platform.example/system/default-image.png";
                            }

                            Glide.with(EditCarDialog.this)
                                    .load(CarImageUri)
                                    .apply(new RequestOptions().override(80, 80))
                                    .skipMemoryCache(false)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .apply(RequestOptions.centerCropTransform())
                                    .listener(new MakerImageListener())
                                    .into(makerImage);
                            // carMakerId and carMakerName are kept mutually exclusive: a listed
                            // maker clears the name and a typed name clears the id, which matches
                            // how onCreateView decides between image and text.
                            customerCar.attributes.carMakerId = maker.id;
                            customerCar.attributes.carMakerName = null;
                        }else {
                            makerImage.setVisibility(View.GONE);
                            makerOtherText.setVisibility(View.VISIBLE);
                            customerCar.attributes.carMakerId = null;
                            customerCar.attributes.carMakerName = makerName;
                            makerOtherText.setText(makerName);
                        }
                    }

                    @Override
                    public void onClose() {
                        makerDialog.dismiss();
                    }
                };
                CarMakerDialog cmd = new CarMakerDialog();
                cmd.makers = carMakers;
                cmd.listener = makerListener;
                makerDialog = cmd;
                makerDialog.setCancelable(true);
                // Opened as a child dialog like the color picker, and cancelable so back or an
                // outside tap closes it.
                makerDialog.show(getChildFragmentManager(), CarMakerDialog.class.toString());
            }
        });//end of maker on click

        // Only tells the listener; this dialog does not dismiss itself here, and edits the pickers
        // already wrote into customerCar stay in place.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClose();
            }
        });
        applyChanges.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only input sets the plate to null; any other input is stored
                // untrimmed, so ' AB 12 ' is saved with its spaces.
                if (plateNumberText.getText().toString().trim().isEmpty()){
                    customerCar.attributes.plateNumber = null;
                }else {
                    customerCar.attributes.plateNumber = plateNumberText.getText().toString();
                }

                // Passes the same customerCar object the host supplied, now carrying the maker,
                // color and plate edits.
                listener.onApply(customerCar);
            }
        });


        return v;
    }

    /**
     * Runs once the dialog window exists: full width, content height, transparent background, and
     * adjust-pan so the keyboard opened by the plate field shifts the window instead of resizing
     * it.
     */
    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            TypedValue typedValue = new TypedValue();
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            @ColorInt int color = typedValue.data;
            dialog.getWindow().setStatusBarColor(color);
        }
    }

    /**
     * A cancel is followed by onDismiss, so the listener hears onClose twice.
     */
    @Override
    public void onCancel(@NotNull DialogInterface dialog) {
        listener.onClose();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog restored after a rotation has no listener and closes without one.
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * Implemented by the host: onApply receives the edited car, and onClose is called on the
     * cancel button, on a cancel and on each dismissal.
     */
    public interface EditCarDialogListener {
        void onApply(CustomerCar car);

        void onClose();
    }

}
