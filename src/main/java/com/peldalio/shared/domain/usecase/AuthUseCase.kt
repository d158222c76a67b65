/*
 * Runs a login as a flow of states: loading first, then either the auth reply or an error.
 */
package com.peldalio.shared.domain.usecase

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.domain.util.CommonFlow
import com.peldalio.shared.domain.util.DataState
import com.peldalio.shared.domain.util.asCommonFlow
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AuthUseCase(
    private val authService: AuthService,
) {
    fun login(email: String, password: String): CommonFlow<DataState<AuthResponse>> = flow {
        emit(DataState.loading())
        emit(DataState.data(authService.login(email, password)))
    }.catch {
        // Any exception from the login call becomes one error state, sent after the loading state.
        // An exception that is not an AppException gets code null.
        emit(DataState.error(NetworkErrorMapper().map(it)))
    }.asCommonFlow()
}
