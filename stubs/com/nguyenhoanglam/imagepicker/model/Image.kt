// Stand-in for com.nguyenhoanglam.imagepicker.model.Image of the image picker library: an image
// picked, by its content uri.
package com.nguyenhoanglam.imagepicker.model

import android.net.Uri

data class Image(val uri: Uri, val name: String, val bucketId: Long = 0, val bucketName: String = "")
