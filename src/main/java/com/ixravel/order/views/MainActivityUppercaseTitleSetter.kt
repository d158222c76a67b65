/*
 * Sets the main activity's side bar label to the title held in the ref, uppercased in the default
 * locale. The ref is read when invoked and must hold a non-null title.
 */
package com.ixravel.order.views

import com.ixravel.main.MainActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class MainActivityUppercaseTitleSetter(`$title`: Ref.ObjectRef<String>) :
    Function1<Any, Unit> {
    val `title`: Ref.ObjectRef<String> = `$title`
    override fun invoke(it: Any) {
        val activity = it as MainActivity
        activity.setSideBarLabel(title.element!!.uppercase(Locale.getDefault()))
    }
}
