// Stand-in for com.nguyenhoanglam.imagepicker.ui.camera.CameraActivity of the image picker
// library: its camera screen, which the stand-in launcher never opens. A button of its dialogs
// closes the dialog and the screen.
package com.nguyenhoanglam.imagepicker.ui.camera;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

public class CameraActivity extends AppCompatActivity {
    public static void onDialogButton(CameraActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
