/*
 * Runs the demo-intent request as a flow: loading, then either the decoded reply or an error
 * carrying an AppException.
 */
package com.peldalio.shared.domain.usecase

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class SandboxUseCase(
    private val sandboxService: SandboxService,
) {
    fun getDemoIntents(accessToken: String): CommonFlow<DataState<DemoIntentResponse>> = flow {
        emit(DataState.loading())
        emit(DataState.data(sandboxService.getDemoIntents(accessToken)))
    }.catch {
        // This also catches a missing base URL, because the URL is read inside the request; that
        // failure arrives with code null and its own message.
        emit(DataState.error(NetworkErrorMapper().map(it)))
    }.asCommonFlow()
}
