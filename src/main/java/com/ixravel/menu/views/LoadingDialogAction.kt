package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import config.AppSettings
import kotlin.jvm.internal.Lambda
import sr.m_2

class LoadingDialogAction : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        // The loading dialog is shown only when the app slug matches this value under m_2.m.
        if (m_2.m(AppSettings.getSlug(), "SpeWD37HZx9Uqora")) {
            activity.showLoadingDialog()
        }
    }
}
