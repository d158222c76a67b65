package com.peldalio.shared.errorhandling

/**
 * A failed call: the server's error code and message with its field messages, or a request that
 * got no answer (code null).
 */
class AppException(
    val code: Int?,
    override val message: String?,
    val errors: List<String>,
    cause: Throwable? = null,
) : Exception(message, cause)
