/*
 * Supplies the fragment's arguments bundle on demand and throws IllegalStateException when none
 * were set, so callers never receive null.
 */
package com.ixravel.newmenu.views

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ArgumentsProvider(
    private val fragment: Fragment
) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
    }
}
