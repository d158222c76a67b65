/*
 * The only constant reads its URLs from JVM-wide system properties on every access, so a later
 * setUrls call changes the URLs of every following request.
 */
package com.peldalio.shared.util

/**
 * The server the SDK talks to. Its URLs are not fixed in the code: the host app (or a test) sets
 * them with [setUrls], or as the system properties [BASE_URL] and [EMBED_URL]. Both must end with
 * a slash, since paths are appended to them directly.
 */
enum class Environment {
    Production;

    val baseUrl: String
        get() = setting(BASE_URL)

    val embedUrl: String
        get() = setting(EMBED_URL)

    companion object {
        const val BASE_URL = "payment.sdk.baseUrl"
        const val EMBED_URL = "payment.sdk.embedUrl"

        @JvmStatic
        fun setUrls(baseUrl: String, embedUrl: String) {
            System.setProperty(BASE_URL, baseUrl)
            System.setProperty(EMBED_URL, embedUrl)
        }

        // Throws instead of returning an empty URL, so a request made before setup ends in the use
        // case's error state; SandboxUseCase, for example, gets code null.
        private fun setting(key: String): String =
            System.getProperty(key) ?: throw IllegalStateException("$key is not set")
    }
}
