package com.peldalio.sdk.android.result

import androidx.lifecycle.ViewModel

/**
 * @hide
 */
internal class IntentResultViewModel : ViewModel() {
}
