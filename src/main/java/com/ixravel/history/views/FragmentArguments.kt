/*
 * Supplies the fragment's argument bundle on each call, throwing IllegalStateException when no
 * arguments were set.
 */
package com.ixravel.history.views

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArguments(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

}
