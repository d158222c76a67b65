/*
 * Wires the sandbox use case to a service that shares the network module's environment and client.
 * Each is created lazily once and reused after that.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.services.SandboxServiceImpl
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.domain.usecase.SandboxUseCase

class SandboxModule(
    private val networkModule: NetworkModule,
) {
    private val sandboxService: SandboxService by lazy {
        SandboxServiceImpl(networkModule.environment, networkModule.httpClient)
    }

    val sandboxUseCase: SandboxUseCase by lazy { SandboxUseCase(sandboxService) }
}
