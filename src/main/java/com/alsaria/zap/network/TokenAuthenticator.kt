/*
 * Answers authentication challenges from OkHttp by retrying the failed request with a fresher
 * access token. All work is serialised on one class-wide lock. If the stored token expires later
 * than the one the request carried, the request is retried with it and no network call is made.
 * Otherwise the refresh token is exchanged through sessionsApi.updateSession, the new session is
 * saved, and the request is retried. A retry-count header limits each request to one retry.
 * Returning null makes OkHttp give up and hand the original response to the caller.
 */
package com.alsaria.zap.network

import android.content.Context
import android.util.Base64
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.SessionManager
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger
import app.logout.LogoutEvent
import my.setel.client.api.accounts.SessionsApi
import my.setel.client.model.accounts.CreateSessionSuccess
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.json.JSONObject
import java.io.IOException

class TokenAuthenticator(
    private val applicationContext: Context,
    private val sessionsApi: SessionsApi,
    private val tokenManager: SessionManager,
    private val deviceId: String,
) : Authenticator {

    companion object

    private val zapApplication: ZapApplication
        get() = applicationContext as ZapApplication

    @Throws(IOException::class)
    override fun authenticate(
        route: Route?,
        response: Response,
    ): Request? {
        // The last path segment is used only as a log label.
        val api = response.request.url.pathSegments.last()

        Logger.debug(
            "$api: Waiting…",
        )
        // The lock is on the class object, so concurrent challenges from any instance queue here.
        // A caller that waits while another thread refreshes later finds a newer stored token and
        // takes the no-refresh branch.
        synchronized(TokenAuthenticator::class.java) {
            Logger.debug(
                "$api: Started",
            )
            val retryCount = response.request.retryCount
            val currentToken = response.request.header("access-token")?.takeIf { it.isNotEmpty() }
            // Requests sent without an access-token header are never retried.
            if (currentToken.isNullOrEmpty()) return null // doesn't have access token — skip
            val newRefreshToken = tokenManager.refreshToken.takeIf { it.isNotEmpty() }
                ?: return null // doesn't have refresh token — skip
            val newAccessToken = tokenManager.accessToken.takeIf { it.isNotEmpty() }
                ?: return null // doesn't have new access token — skip
            val currentAccessTokenExpiry = currentToken.accessTokenExpiry
            val newAccessTokenExpiry = newAccessToken.accessTokenExpiry
            // Example: if the request's token has exp 1000 and the stored one has 4600, the
            // request is retried with the stored token. If neither token parses, both give -1 and
            // the refresh path is taken.
            if (newAccessTokenExpiry > currentAccessTokenExpiry) {
                Logger.debug(
                    "$api: New token found",
                )
                val newApiRequest = buildRetryRequest(response, newAccessToken, 1)
                // Only a first attempt is retried here, and it is always tagged retry-count 1.
                return if (retryCount == 0) newApiRequest else null
            } else {
                // A request that already carries a retry count is not refreshed again.
                if (retryCount > 0) return null
                Logger.debug(
                    "$api: Refreshing…",
                )
                try {
                    val refreshResponse =
                        sessionsApi.updateSession(newRefreshToken, deviceId).execute()
                    if (!refreshResponse.isSuccessful) {
                        Logger.e(
                            "$api: Failed! Status: ${refreshResponse.code()}",
                        )
                        if (refreshResponse.code() == 401) {
                            // Logout runs asynchronously. After it is launched, neither throw
                            // check matches a 401, so null is returned.
                            GlobalScope.launch {
                                zapApplication.logout(LogoutEvent.UpdateSession401)
                            }
                        }
                        throwIfSessionInactive(refreshResponse)
                        throwIfUnavailable(refreshResponse)
                        return null
                    } else {
                        Logger.debug(
                            "$api: Success! Saving Token…",
                        )
                        // If a successful response has no body, the method gives up without saving
                        // anything.
                        val newSession: CreateSessionSuccess = refreshResponse.body() ?: return null
                        tokenManager.saveSession(newSession)
                        val newApiRequest =
                            buildRetryRequest(
                                response,
                                newSession.accessToken,
                                retryCount + 1,
                            )
                        return newApiRequest
                    }
                } catch (e: Exception) {
                    Logger.e(
                        "$api: Exception! $e",
                    )
                    CrashReporter.logException(e)
                    throw IOException(e.message)
                }
            }
        }
    }

    /**
     * A missing or non-numeric retry-count header counts as 0.
     */
    private val Request.retryCount: Int
        get() = header("retry-count")?.toIntOrNull() ?: 0

    private fun buildRetryRequest(
        response: Response,
        accessToken: String,
        retryCount: Int,
    ): Request =
        response.request.newBuilder()
            .header("access-token", accessToken)
            .header("retry-count", retryCount.toString())
            .build()

    /**
     * Treats the token as dot-separated, URL-safe Base64 decodes the second segment, and reads its
     * integer "exp". Any failure, such as fewer than two segments, bad Base64, or a missing or
     * non-integer exp, gives -1.
     */
    private val String.accessTokenExpiry: Int
        get() =
            try {
                val jsonObject = String(
                    Base64.decode(
                        split(".")[1],
                        Base64.URL_SAFE,
                    ),
                )
                JSONObject(jsonObject).getInt("exp")
            } catch (e: Exception) {
                -1
            }

    @Throws(IOException::class)
    private fun throwIfUnavailable(response: retrofit2.Response<*>) {
        if (response.code() == 503 || response.code() == 504) {
            throw IOException(response.message())
        }
    }

    @Throws(IOException::class)
    private fun throwIfSessionInactive(response: retrofit2.Response<*>) {
        // Requires both status 500 and this exact reason phrase. Any other 500 falls through to
        // the 503/504 check and then returns null.
        if (response.code() == 500 && response.message() == "Session not active") {
            throw IOException(response.message())
        }
    }
}
