package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import config.AppSettings
import kotlin.jvm.internal.Lambda

class LoadingDialogAction : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        // The loading dialog is shown only when the app slug matches this value ignoring case.
        if (AppSettings.getSlug().equals("SpeWD37HZx9Uqora", true)) {
            activity.showLoadingDialog()
        }
    }
}
