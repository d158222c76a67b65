/*
 * Logs a user in by posting the email and password as a LoginRequest body to users/login/ under
 * the environment's base URL, and decodes the reply as an AuthResponse.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.model.auth.AuthResponse
import com.peldalio.shared.datasource.network.model.auth.LoginRequest
import com.peldalio.shared.datasource.services.AuthService
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.HttpHeaders

class AuthServiceImpl(
    private val environment: Environment,
    private val httpClient: HttpClient,
) : AuthService {

    override suspend fun login(email: String, password: String): AuthResponse {
        return httpClient.post<AuthResponse> {
            body = LoginRequest(email, password)
            header(HttpHeaders.ContentType, "application/json")
            // The strings are simply joined, so baseUrl needs a trailing slash for the path to end
            // in /users/login/.
            url(environment.baseUrl + "users/login/")
        }
    }
}
