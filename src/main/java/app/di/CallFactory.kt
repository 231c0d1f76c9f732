package app.di

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Retrofit's call factory over a lazily resolved client: the client is first resolved when the
 * first call is made, not when Retrofit is built.
 */
class CallFactory(private val client: dagger.Lazy<OkHttpClient>) : Call.Factory {
    override fun newCall(request: Request): Call = client.get().newCall(request)
}
