/*
 * Builds the login use case on first use and gives its service the network module's shared
 * environment and HTTP client.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.services.AuthServiceImpl
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.domain.usecase.AuthUseCase

class AuthModule(
    private val networkModule: NetworkModule,
) {
    private val authService: AuthService by lazy {
        AuthServiceImpl(networkModule.environment, networkModule.httpClient)
    }

    val authUseCase: AuthUseCase by lazy { AuthUseCase(authService) }
}
