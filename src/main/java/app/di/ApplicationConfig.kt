package app.di

/**
 * The network settings that the Retrofit providers and the OkHttp client read: the base URLs each
 * API path is appended to, and the read timeout in whole seconds.
 */
interface ApplicationConfig {
    fun defaultBaseUrl(): String

    fun secondaryBaseUrl(): String

    fun alternateBaseUrl(): String

    fun auxiliaryBaseUrl(): String

    fun extraBaseUrl(): String

    fun readTimeoutSeconds(): Int
}
