/*
 * Exercises TokenAuthenticator against a session store held in memory and a proxied SessionsApi.
 * The proxy's updateSession call counts refreshes and answers with a token expiring at 200 plus
 * that count. Tokens are unsigned JWT-shaped strings whose payload carries exp, so each test
 * chooses which token is newer. Each test then checks the retried request's access-token header
 * and how many refreshes ran.
 */
package com.alsaria.zap.network

import android.app.Application
import com.alsaria.zap.manager.SessionManager
import java.lang.reflect.Proxy
import java.util.Base64
import my.setel.client.api.accounts.SessionsApi
import my.setel.client.model.accounts.CreateSessionSuccess
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Call

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TokenAuthenticatorTest {

    /**
     * saveSession stores both tokens, so after a refresh accessToken holds the new token that the
     * retry should carry.
     */
    private class FakeSessions : SessionManager {
        override var accessToken = ""
        override var refreshToken = "refresh-1"
        override fun isLoggedIn() = true
        override fun isRefreshTokenExpired() = false
        override fun clearSession() {}
        override fun saveSession(session: CreateSessionSuccess) {
            accessToken = session.accessToken
            refreshToken = session.refreshToken
        }
    }

    private var refreshes = 0
    private val sessions = FakeSessions()

    /**
     * Any method other than updateSession, and any Call method other than execute, throws. The
     * test therefore fails if the authenticator takes another route to refresh.
     */
    private val sessionsApi = Proxy.newProxyInstance(SessionsApi::class.java.classLoader, arrayOf(SessionsApi::class.java)) { _, method, _ ->
        if (method.name != "updateSession") throw UnsupportedOperationException()
        Proxy.newProxyInstance(Call::class.java.classLoader, arrayOf(Call::class.java)) { _, callMethod, _ ->
            if (callMethod.name != "execute") throw UnsupportedOperationException()
            refreshes++
            retrofit2.Response.success(CreateSessionSuccess(jwt(200 + refreshes), "refresh-2"))
        }
    } as SessionsApi

    private val authenticator = TokenAuthenticator(RuntimeEnvironment.getApplication(), sessionsApi, sessions, "device-1")

    /**
     * Header and payload are URL-safe base64 without padding; the signature part is fixed text.
     */
    private fun jwt(exp: Int, subject: String = "a"): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val payload = encoder.encodeToString("""{"exp":$exp,"sub":"$subject"}""".toByteArray())
        return "${encoder.encodeToString("""{"alg":"HS256"}""".toByteArray())}.$payload.sig"
    }

    private fun unauthorized(request: Request) = Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
        .code(401).message("Unauthorized").build()

    private fun request(token: String) = Request.Builder().url("https://example.com/api/wallets").header("access-token", token).build()

    @Test
    fun aRetryThatIsStillUnauthorizedIsNotRefreshedAgain() {
        sessions.accessToken = jwt(100)
        // The stored token equals the rejected one, so a refresh runs and its new token goes on
        // the retry.
        val retry = authenticator.authenticate(null, unauthorized(request(jwt(100))))!!
        assertEquals(sessions.accessToken, retry.header("access-token"))

        // A 401 for the retried request yields null, so the authenticator gives up rather than
        // refreshing a second time.
        assertNull(authenticator.authenticate(null, unauthorized(retry)))
        assertEquals(1, refreshes)
    }

    @Test
    fun aNewerStoredUrlSafeTokenIsReusedWithoutRefreshing() {
        // "???" encodes with '_', as URL-safe token payloads do.
        sessions.accessToken = jwt(200, "???")
        // exp 200 is newer than the request's 100, so the stored token is reused and no refresh is
        // made.
        val retry = authenticator.authenticate(null, unauthorized(request(jwt(100))))!!
        assertEquals(sessions.accessToken, retry.header("access-token"))
        assertEquals(0, refreshes)
    }
}
