/*
 * Attaches the session access token to each request as an access-token header. Without a token,
 * only paths in a fixed list go out unchanged, and any other path throws
 * ExpiredSecurityTokenException before reaching the network.
 */
package com.alsaria.zap.network

import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.errors.ExpiredSecurityTokenException
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val tokenManager: SessionManager): Interceptor {

    private val publicPaths = listOf(
        "api/pubsub/stream/subscribe",
        "api/variables/variables",
        "api/idp/registration/create-account",
        "api/fuel-pricing/prices/public/current",
        "api/stores/stores/sync",
        "api/catalogues/public/items/compacted",
        "api/street-parking/street-parkings/nearest",
        "api/zendesk/articles/common-issues",
        "api/stores/v1/cafe-mesra/sync",
        "api/maintenance/maintenance/system-state/subscribe"
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val url = originalRequest.url

        val requestPath = url.pathSegments.joinToString("/")

        // The read shares the TokenAuthenticator class lock, so it waits for any code holding that
        // lock to finish.
        val token = synchronized(TokenAuthenticator::class.java) {
            tokenManager.accessToken
        }

        return if (token.isEmpty()) {
            when {
                requestPath in publicPaths -> chain.proceed(originalRequest)
                else -> throw ExpiredSecurityTokenException()
            }
        } else {
            // header() overwrites any access-token already set rather than sending two.
            val request = originalRequest.newBuilder().apply {
                // Attach the authorization header to authorized requests
                header("access-token", token)
            }.build()
            chain.proceed(request)
        }
    }
}
