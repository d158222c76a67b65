// Stand-in for com.nguyenhoanglam.imagepicker.model.RootDirectory of the image picker library (not
// served here).
package com.nguyenhoanglam.imagepicker.model

import android.os.Environment

enum class RootDirectory(val value: String) {
    DCIM(Environment.DIRECTORY_DCIM),
    PICTURES(Environment.DIRECTORY_PICTURES),
    DOWNLOADS(Environment.DIRECTORY_DOWNLOADS)
}
