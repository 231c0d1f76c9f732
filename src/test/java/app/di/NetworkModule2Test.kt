/*
 * Builds two OkHttp clients from the network module's builder provider under Robolectric and
 * checks that they hold one cache object.
 */
package app.di

import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.network.LocationInterceptor
import okhttp3.CertificatePinner
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.blank

@RunWith(RobolectricTestRunner::class)
class NetworkModule2Test {

    @Test
    fun theAuthAndLocaleClientsShareOneCacheOnTheirDirectory() {
        val module = NetworkModule2()
        // Each client gets a fresh builder, as the graph gives the unscoped builder to each.
        fun client() = module.provideOkHttpClientBuilder(
            RuntimeEnvironment.getApplication(), DefaultApplicationConfig(), CertificatePinner.DEFAULT,
            blank(LocationInterceptor::class.java), blank(AnalyticManager::class.java),
        ).build()

        // assertSame compares identity, so two separate caches over the same directory would fail;
        // the module must hand out a single shared Cache.
        assertSame(client().cache, client().cache)
    }
}
