/*
 * Answers any request whose path contains api/pushpin locally, with a 200 whose plain-text body
 * echoes the full request URL and whose headers copy the request's. All other requests go to the
 * network.
 */
package network

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class PushpinMockInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Segments are joined with slashes and no leading slash, so /v1/api/pushpin/x becomes
        // v1/api/pushpin/x and matches.
        val url = request.url.pathSegments.toList().joinToString("/", "")
        return if (url.contains("api/pushpin")) (
            Response.Builder()
                .code(200)
                .message("OK")
                .protocol(Protocol.HTTP_1_1)
                .request(request)
                .headers(request.headers)
                .body(
                    request.url.toUri().toString().toResponseBody("text/plain".toMediaType()),
                )
                .build()
            ) else chain.proceed(request)
    }
}
