/*
 * Holds a popup's action type, action value, button label, label and image URI, mapped from
 * hyphenated JSON keys by Gson and passed between Android components as a Parcelable. Every field
 * is nullable, and all five are written and read back as strings in one fixed order.
 */
package com.ixravel.popup

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Popup(
    @SerializedName("action-type") val actionType: String?,
    @SerializedName("action-value") val actionValue: String?,
    @SerializedName("button-label") val buttonLabel: String?,
    @SerializedName("label") val label: String?,
    @SerializedName("image-uri") val imageUri: String?
) : Parcelable {
    /**
     * Reads the five strings in the same order writeToParcel writes them, so reordering either
     * side would shift values into the wrong fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(actionValue)
        parcel.writeString(buttonLabel)
        parcel.writeString(label)
        parcel.writeString(imageUri)
    }

    /**
     * Returns 0 because the popup holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Java the static field that Android looks up when it
     * rebuilds a Popup from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Popup> {
        override fun createFromParcel(parcel: Parcel): Popup {
            return Popup(parcel)
        }

        override fun newArray(size: Int): Array<Popup?> {
            return arrayOfNulls(size)
        }
    }
}
