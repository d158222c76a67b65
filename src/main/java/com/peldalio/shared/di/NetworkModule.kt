/*
 * Holds one HTTP client per module instance, built on first access, so every service made from
 * this module shares it.
 */
package com.peldalio.shared.di

import com.peldalio.shared.datasource.network.KtorClientFactory
import com.peldalio.shared.util.Environment
import io.ktor.client.HttpClient

/**
 * The environment the SDK talks to and the HTTP client for it (logging bodies when enableLogs).
 */
class NetworkModule(
    val environment: Environment,
    private val enableLogs: Boolean,
) {
    val httpClient: HttpClient by lazy { KtorClientFactory().build(enableLogs) }
}
