/*
 * Builds a Ktor HttpClient that decodes JSON bodies leniently, can log all traffic, and turns
 * failed responses into mapped server errors. One Json instance backs both the body serializer and
 * the error-body parser, so both ignore unknown keys. On a ResponseException the validator reads
 * the body, parses it as an error model, gathers string fields from each error object and throws
 * what NetworkErrorMapper builds.
 */
package com.peldalio.shared.datasource.network

import com.peldalio.shared.errorhandling.NetworkApiErrorResponseModel
import com.peldalio.shared.errorhandling.NetworkErrorMapper
import io.ktor.client.HttpClient
import io.ktor.client.call.receive
import io.ktor.client.features.HttpResponseValidator
import io.ktor.client.features.ResponseException
import io.ktor.client.features.json.JsonFeature
import io.ktor.client.features.json.serializer.KotlinxSerializer
import io.ktor.client.features.logging.LogLevel
import io.ktor.client.features.logging.Logging
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive

class KtorClientFactory {
    fun build(enableLogs: Boolean): HttpClient {
        val jsonSerializer = Json {
            // Lets responses carry fields the models lack without failing decoding.
            ignoreUnknownKeys = true
        }
        val kotlinSerializer = KotlinxSerializer(jsonSerializer)
        return HttpClient {
            if (enableLogs) {
                install(Logging) {
                    level = LogLevel.ALL
                }
            }
            install(JsonFeature) {
                serializer = kotlinSerializer
            }
            HttpResponseValidator {
                // Reads the error body of a failed response and rethrows it as a mapped server error
                handleResponseException { exception ->
                    val clientException = exception as? ResponseException ?: return@handleResponseException
                    // The body is read as raw bytes, then decoded as UTF-8 text before parsing.
                    val responseBody = clientException.response.receive<ByteArray>()
                    val errorMessage = responseBody.toString(Charsets.UTF_8)
                    val data = jsonSerializer.decodeFromString<NetworkApiErrorResponseModel>(errorMessage)
                    // A null error or error list gives no messages. Example: an entry with field
                    // "email", reason "taken" and code 3 yields "email, taken", since only string
                    // primitives are kept; non-object entries become null and are dropped.
                    val messages = (data.error?.errors ?: emptyList()).map {
                        when (it) {
                            is JsonObject ->
                                it.mapNotNull { (_, value) ->
                                    if (value is JsonPrimitive && value.jsonPrimitive.isString)
                                        value.jsonPrimitive.content
                                    else
                                        null
                                }.joinToString()
                            else -> null
                        }
                    }.filterNotNull()

                    throw NetworkErrorMapper().mapServerError(data.error?.code, data.error?.message, messages, cause = clientException)
                }
            }
        }
    }
}
