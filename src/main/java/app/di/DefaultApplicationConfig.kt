package app.di

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The network settings of the build. The hosts are the app's own hidden data and no file of the
 * sources holds them, so each base URL is the empty string, as StringDecoder answers for its hidden
 * strings; the read timeout is OkHttp's own default of ten seconds.
 */
@Singleton
class DefaultApplicationConfig @Inject constructor() : ApplicationConfig {
    override fun defaultBaseUrl(): String = ""

    override fun secondaryBaseUrl(): String = ""

    override fun alternateBaseUrl(): String = ""

    override fun auxiliaryBaseUrl(): String = ""

    override fun extraBaseUrl(): String = ""

    override fun readTimeoutSeconds(): Int = 10
}
