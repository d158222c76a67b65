// Stand-in for com.nguyenhoanglam.imagepicker.model.ImagePickerConfig of the image picker library:
// how the picker looks and what it may pick (the colours and titles are kept; the system picker
// that the stand-in opens shows its own).
package com.nguyenhoanglam.imagepicker.model

data class ImagePickerConfig(
    val statusBarColor: String = "#000000",
    val toolbarColor: String = "#212121",
    val isLightStatusBar: Boolean = false,
    val toolbarTextColor: String = "#FFFFFF",
    val progressIndicatorColor: String = "#FFFFFF",
    val selectedIndicatorColor: String = "#1976D2",
    val indicatorColor: String = "#1976D2",
    val isCameraOnly: Boolean = false,
    val isMultipleMode: Boolean = false,
    val isFolderMode: Boolean = false,
    val isShowNumberIndicator: Boolean = false,
    val isShowCamera: Boolean = true,
    val maxSize: Int = Int.MAX_VALUE,
    val doneTitle: String? = null,
    val folderTitle: String? = null,
    val imageTitle: String? = null,
    val uploadTitle: String? = null,
    val backTitle: String? = null,
    val rootDirectory: RootDirectory = RootDirectory.DCIM,
    val subDirectory: String? = null,
    val isAlwaysShowDoneButton: Boolean = false
)
