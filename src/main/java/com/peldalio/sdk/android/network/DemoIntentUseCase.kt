package com.peldalio.sdk.android.network

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.SandboxModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.util.Environment

/**
 * Each instance builds its own network and sandbox modules on first use, so separate instances
 * share no state.
 */
class DemoIntentUseCase {
    /**
     * An instance of the NetworkModule class, initialized with the Environment.Production enum and a boolean value of false.
     */
    private val networkModule: NetworkModule by lazy{
        // Always targets Environment.Production with the flag false, so demo intents cannot be
        // fetched from another environment through this class.
        NetworkModule(Environment.Production, false)
    }

    /**
     * An instance of the SandboxModule class, initialized with the NetworkModule object.
     */
    private val sandboxModule: SandboxModule by lazy{
        SandboxModule(networkModule)
    }


    /**
     * Retrieves the demo intents.
     *
     * @param accessToken The access token.
     * @return The demo intents as a DataState object.
     */
    fun getDemoIntents(
        accessToken: String
    ): CommonFlow<DataState<DemoIntentResponse>> = sandboxModule.sandboxUseCase.getDemoIntents(
        accessToken
    )

}
