package com.peldalio.sdk.android

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Components implementing this resolve from the SDK's KoinApplication, so a host app's global Koin
 * cannot clash with it.
 */
interface PeldaLioSdkKoinComponent : KoinComponent {

    /**
     * Overrides the Koin component koin instance that is used internally to resolve dependencies.
     *
     * Dependencies are resolved from the SDK's own KoinApplication
     * held by [PeldaLio] instead of the globally started Koin instance.
     */
    override fun getKoin(): Koin {
        return PeldaLio.koinApplication.koin
    }

}
