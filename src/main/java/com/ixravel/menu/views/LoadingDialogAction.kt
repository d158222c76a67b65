package com.ixravel.menu.views

import com.ixravel.base.BaseActivity
import app.errors.AppConfig
import kotlin.jvm.internal.Lambda

class LoadingDialogAction : Lambda<Unit>(1), Function1<Any, Unit> {
    override fun invoke(it: Any) {
        val activity = it as BaseActivity
        // The loading dialog is shown only when the app slug matches this value ignoring case.
        if (AppConfig.getAppKey().equals("SpeWD37HZx9Uqora", true)) {
            activity.showLoadingDialog()
        }
    }
}
