// Stand-in for com.nguyenhoanglam.imagepicker.ui.imagepicker.ImagePickerLauncher and
// registerImagePicker of the image picker library (not served here): opens the system's content
// picker for images and hands back what was picked, as Images (at most maxSize of them).
package com.nguyenhoanglam.imagepicker.ui.imagepicker

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.model.ImagePickerConfig

class ImagePickerLauncher internal constructor(
    private val launcher: () -> ActivityResultLauncher<String>,
    private val onConfig: (ImagePickerConfig) -> Unit
) {
    fun launch(config: ImagePickerConfig = ImagePickerConfig()) {
        onConfig(config)
        launcher().launch("image/*")
    }
}

private fun toImages(uris: List<Uri>, config: ImagePickerConfig?): ArrayList<Image> {
    val max = config?.maxSize ?: Int.MAX_VALUE
    // Single mode keeps only the first uri, though the system picker lets the user pick several;
    // the name is the uri's last path segment, not the file name the library reads.
    val limit = if (config?.isMultipleMode == false) 1 else max
    return ArrayList(uris.take(limit).map { Image(it, it.lastPathSegment ?: "") })
}

fun ComponentActivity.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher {
    var config: ImagePickerConfig? = null
    val launcher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        callback(toImages(uris, config))
    }
    return ImagePickerLauncher({ launcher }, { config = it })
}

fun Fragment.registerImagePicker(callback: (ArrayList<Image>) -> Unit): ImagePickerLauncher {
    var config: ImagePickerConfig? = null
    val launcher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        callback(toImages(uris, config))
    }
    return ImagePickerLauncher({ launcher }, { config = it })
}
