package com.alsaria.zap.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the platform's HTTP user agent (the system property "http.agent") with every request.
 */
class UserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = System.getProperty("http.agent") ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
    }
}
