// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerActivity of the image
// picker library: its own picking screen, which the stand-in launcher never opens (it uses the
// system picker). Its back button closes it.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ImagePickerActivity extends AppCompatActivity {
    public static void onBackClick(ImagePickerActivity activity, View view) {
        activity.finish();
    }
}
