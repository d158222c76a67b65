/*
 * Sets the navigation activity's subtitle to the title held in the ref, uppercased in the default
 * locale. The ref is read at invoke time and must not be null.
 */
package com.ixravel.order.views

import com.ixravel.main.NavigationActivity
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class NavigationUppercaseTitleSetter(`$title`: Ref.ObjectRef<String>) :
    Function1<Any, Unit> {
    val `title`: Ref.ObjectRef<String> = `$title`
    override fun invoke(it: Any) {
        val activity = it as NavigationActivity
        activity.setSubtitleText(title.element!!.uppercase(Locale.getDefault()))
    }
}
