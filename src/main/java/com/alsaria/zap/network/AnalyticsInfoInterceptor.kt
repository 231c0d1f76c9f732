/*
 * OkHttp interceptor that sets three headers on each outgoing request, one of them the Firebase
 * app instance id from AnalyticManager, then times the network call and reports it as an
 * API_CALLOUT Firebase event. The method, the URL without its query, the elapsed milliseconds and
 * the status code go into every event, while the body length and two response header values are
 * added only when present. The response itself is passed back unchanged.
 */
package com.alsaria.zap.network

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.FirebaseEvent
import kotlin.system.measureTimeMillis
import app.codec.StringDecoder
import okhttp3.Interceptor
import okhttp3.Response

class AnalyticsInfoInterceptor(
    private val analyticManager: AnalyticManager
): Interceptor {

    companion object {
        @JvmField
        val stringD = StringDecoder.decryptString(396590295577957745L)
        private val stringE = StringDecoder.decryptString(396590222563513713L)
        private val stringF = StringDecoder.decryptString(396590158139004273L)
        @JvmField
        val stringG = StringDecoder.decryptString(396590042174887281L)
        private val stringH = StringDecoder.decryptString(396590024995018097L)
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value of the same name already on the request instead of adding a
        // second one.
        val builderTemp = chain.request().newBuilder()
            .header(StringDecoder.decryptString(396591137391547761L), StringDecoder.decryptString(396591064377103729L))
            .header(StringDecoder.decryptString(396591047197234545L), StringDecoder.decryptString(396590982772725105L))
            .header(StringDecoder.decryptString(396590957002921329L), analyticManager.firebaseAppInstanceId)
        val newRequest = builderTemp.build()

        var response: Response? = null
        // Only chain.proceed is timed, so the figure covers later interceptors and the network but
        // not the header setup above.
        val millis = measureTimeMillis {
            response = chain.proceed(newRequest)
        }

        analyticManager.trackFirebaseEvent(FirebaseEvent.API_CALLOUT) {
            param(StringDecoder.decryptString(396590733664621937L), response!!.request.method)
            param(StringDecoder.decryptString(396590686419981681L), response!!.request.url.newBuilder().query(null).build().toString())
            param(StringDecoder.decryptString(396590652060243313L), millis)
            param(StringDecoder.decryptString(396590613405537649L), response!!.code.toLong())
            response?.body?.let {
                // OkHttp reports -1 here when the body length is unknown, and that value is logged
                // as it is.
                param(StringDecoder.decryptString(396590574750831985L), it.contentLength())
            }
            response?.header(StringDecoder.decryptString(396590527506191729L))?.let { param(StringDecoder.decryptString(396590475966584177L), it) }
            response?.header(StringDecoder.decryptString(396590433016911217L))?.let { param(StringDecoder.decryptString(396590360002467185L), it) }
        }

        return response!!
    }
}
