/*
 * Returns the wrapped fragment's arguments bundle, or throws IllegalStateException naming the
 * fragment when its arguments are null.
 */
package com.ixravel.order.views

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FragmentArgumentsGetter(val `$this_args`: Fragment) :
    Function0<Bundle> {
    override fun invoke(): Bundle {
        return `$this_args`.arguments ?: throw IllegalStateException(
            "Fragment " + `$this_args` + " has null arguments"
        )
    }
}
