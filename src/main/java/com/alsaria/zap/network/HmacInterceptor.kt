/*
 * Signs outgoing request bodies. When a request has both an x-device-token header and a body, the
 * body text plus that token is put through hmac under a key that changes each minute, and the
 * result is sent as the x-et header. All other requests pass through unchanged.
 */
package com.alsaria.zap.network

import com.alsaria.zap.utils.hmac
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException

class HmacInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (request.headers.names().contains("x-device-token") && request.body != null) {
            val deviceId = request.headers["x-device-token"]
            val body = request.body!!.readBody()
            // Key: current time in seconds floored to the minute, followed by the salt
            val hmac =
                (body + deviceId).hmac((System.currentTimeMillis() / 1000 / 60 * 60).toString() + SALT_KEY)
            // header() replaces any x-et value already on the request rather than adding a second
            // one.
            chain.proceed(request.newBuilder().header("x-et", hmac).build())
        } else {
            chain.proceed(request)
        }
    }

    @Throws(IOException::class)
    fun RequestBody.readBody(): String {
        val buffer = Buffer()
        writeTo(buffer)
        return buffer.readUtf8()
    }

    companion object {
        private const val SALT_KEY = "HMAC_SALT_PLACEHOLDER"
    }
}
