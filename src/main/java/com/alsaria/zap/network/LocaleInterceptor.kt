/*
 * Sets Accept-Language on every request to the language code from context.appLanguage, replacing
 * any value the caller set, then forwards the request.
 */
package com.alsaria.zap.network

import android.content.Context
import com.alsaria.zap.utils.locale.appLanguage
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

class LocaleInterceptor @Inject constructor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request()
                .newBuilder()
                .header("Accept-Language", context.appLanguage.languageCode)
                .build(),
        )

    companion object
}
