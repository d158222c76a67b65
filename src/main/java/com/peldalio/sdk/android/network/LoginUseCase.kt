package com.peldalio.sdk.android.network

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.di.AuthModule
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.util.Environment

/**
 * Holds its own lazily built network and auth modules, so separate instances share no state.
 */
class LoginUseCase {
    /**
     * An instance of the NetworkModule class, initialized with the Environment.Production enum and a boolean value of false.
     */
    private val networkModule: NetworkModule by lazy{
        // Always targets Environment.Production with the flag false; no constructor parameter can
        // change the login environment.
        NetworkModule(Environment.Production, false)
    }

    /**
     * An instance of the AuthModule class, initialized with the NetworkModule object.
     */
    private val authModule: AuthModule by lazy{
        // Built only when login is first called, because lazy defers creating both modules until
        // then.
        AuthModule(networkModule)
    }

    /**
     * Logs in with the given credentials.
     *
     * @param email The user's email.
     * @param password The user's password.
     * @return The authentication response as a DataState object.
     */
    fun login(
        email: String,
        password: String
    ): CommonFlow<DataState<AuthResponse>> = authModule.authUseCase.login(
        email,
        password
    )

}
