/*
 * Always yields an AppException. mapServerError builds one from server fields, while map returns
 * an AppException unchanged and wraps anything else with code null and no field errors.
 */
package com.peldalio.shared.errorhandling

/**
 * Turns what a call failed with into an [AppException].
 */
class NetworkErrorMapper {
    fun mapServerError(
        code: Int?,
        message: String?,
        errors: List<String>,
        cause: Throwable? = null,
    ): AppException = AppException(code, message, errors, cause)

    fun map(throwable: Throwable): AppException =
        throwable as? AppException ?: AppException(null, throwable.message, emptyList(), throwable)
}
