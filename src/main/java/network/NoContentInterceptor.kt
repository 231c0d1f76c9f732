/*
 * Rewrites successful 204 and 205 responses as 200. If the body has no known positive length, it
 * is replaced with an empty JSON object.
 */
package network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class NoContentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return if (response.isSuccessful && (response.code == 204 || response.code == 205)) {
            // contentLength() gives -1 when the length is unknown, and a missing body also maps to
            // -1. Only a known positive length keeps the original body.
            if ((response.body?.contentLength() ?: -1L) > 0L) {
                response.newBuilder()
                    .code(200)
                    .build()
            } else {
                val jsonBody = "{}".toResponseBody("application/json".toMediaType())
                response.newBuilder()
                    .code(200)
                    .body(jsonBody)
                    .build()
            }
        } else {
            response
        }
    }
}
