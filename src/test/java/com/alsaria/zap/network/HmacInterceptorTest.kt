/*
 * Runs requests through an OkHttp client holding HmacInterceptor and a terminal interceptor that
 * records the signed request and answers 200 without touching the network. The test recomputes the
 * expected x-et header itself. It is the lowercase hex HMAC-SHA256 of the body followed by the
 * device token, keyed by the minute-rounded epoch seconds joined to the salt string.
 */
package com.alsaria.zap.network

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class HmacInterceptorTest {

    private fun send(request: Request): Request {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(HmacInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("".toResponseBody()).build()
            }
            .build()
        // The call runs synchronously, so the captured request is set by the time close releases
        // the empty body.
        client.newCall(request).execute().close()
        return sent!!
    }

    private fun expectedSignature(message: String): String {
        // Seconds are floored to the minute: 1700000123456 ms gives 1700000123 s, then 28333335
        // minutes, then 1700000100.
        val key = (System.currentTimeMillis() / 1000 / 60 * 60).toString() + "HMAC_SALT_PLACEHOLDER"
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun signsTheBodyAndDeviceTokenUnderTheMinuteKey() {
        // Signatures are taken before and after the call, so a minute boundary crossed during it
        // still matches one of them.
        val before = expectedSignature("{\"a\":1}device-1")
        val sent = send(
            Request.Builder().url("https://example.com/api/x").header("x-device-token", "device-1")
                .post("{\"a\":1}".toByteArray().toRequestBody()).build()
        )
        val after = expectedSignature("{\"a\":1}device-1")
        assertTrue(sent.header("x-et") in setOf(before, after))
    }

    @Test
    fun leavesRequestsWithoutDeviceTokenOrBodyUnsigned() {
        // Neither a body without a device token nor a device token on a bodiless GET gets an x-et
        // header.
        assertNull(send(Request.Builder().url("https://example.com/a").post(ByteArray(1).toRequestBody()).build()).header("x-et"))
        assertNull(send(Request.Builder().url("https://example.com/a").header("x-device-token", "d").build()).header("x-et"))
    }
}
