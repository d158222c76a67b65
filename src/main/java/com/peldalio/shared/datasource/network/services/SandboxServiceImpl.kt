/*
 * Fetches the sandbox demo intents with one authenticated GET and returns the decoded body.
 * Failures are not caught here; they reach the caller, and SandboxUseCase turns them into an error
 * state.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.sandbox.DemoIntentResponse
import com.peldalio.shared.datasource.services.SandboxService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

/**
 * Asks the sandbox for demo intents with the access token of a login.
 */
class SandboxServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient,
) : SandboxService {

    override suspend fun getDemoIntents(accessToken: String): DemoIntentResponse {
        return httpClient.get<DemoIntentResponse> {
            header(HttpHeaders.Authorization, "Bearer $accessToken")
            // The base URL is read on every call, so an unset one throws IllegalStateException
            // here, before any request is sent.
            url(environment.baseUrl + "sandbox/demo-intents/")
        }
    }
}
