/*
 * Tests the badge details view model with a RewardsApi proxy that logs each call and always
 * answers with the same badge. Dependencies that loading must not touch are either instances made
 * with Unsafe.allocateInstance, which runs no constructor, or proxies that throw on any call. One
 * test checks that loading happens once and yields the badge with empty sharing options. The other
 * checks that sharing a download with no content type leaves loading off.
 */
package com.alsaria.zap.badges.details

import android.app.Application
import app.dispatch.DispatcherProvider
import app.remote.api.RewardsApi
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptions
import com.alsaria.zap.model.launchdarkly.BadgeSharingOptionsButton
import com.alsaria.zap.network.services.DownloadFileService
import com.alsaria.zap.network.services.RafPerformanceRepository
import com.alsaria.zap.repo.CartRepo
import com.alsaria.zap.utils.ErrorBodyParser
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.api.download.DownloadFileApi
import my.setel.client.model.rewards.UserBadgeDto
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import repository.DownloadFileRepository
import testing.api
import testing.injected
import testing.inline

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BadgeDetailsViewModelTest {

    // The downloads, the referral code and the flag variables serve only the share, not loading.
    private fun <T> blank(type: Class<T>): T = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { type.cast(it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, type)) }

    /**
     * Any call through this proxy throws with the method's name.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /**
     * The badge is made without running a constructor, so all its fields hold defaults. assertSame
     * later checks that this exact instance comes back.
     */
    private val badge = blank(UserBadgeDto::class.java)
    private val requests = mutableListOf<String>()

    private val rewardsApi = Proxy.newProxyInstance(RewardsApi::class.java.classLoader, arrayOf(RewardsApi::class.java)) { _, method, args ->
        requests.add("${method.name}${args.dropLast(1)}")
        Either.Value(badge)
    } as RewardsApi

    @Test
    fun badgeLoadsOnceWithTheSharingOptions() = runBlocking {
        val featureManager = FeatureManager(RuntimeEnvironment.getApplication(), unused<ErrorBodyParser>(), blank(CartRepo::class.java))
        // The dispatcher provider throws on any use, so loading must complete without it.
        val viewModel = BadgeDetailsViewModel(
            rewardsApi, featureManager, blank(DownloadFileRepository::class.java),
            blank(RafPerformanceRepository::class.java), unused<DispatcherProvider>(),
        )

        // -1 stands for no period; a view created again keeps the badge already loaded.
        viewModel.load("badge-1", -1)
        // The second load makes no request, since the log holds only one getBadge.
        viewModel.load("badge-1", -1)

        assertEquals(listOf("getBadge[badge-1, null]"), requests)
        val (userBadge, sharingOptions) = viewModel.state.first()
        assertSame(badge, userBadge)
        assertEquals(BadgeSharingOptions(null, null, null, null), sharingOptions)
        assertEquals(false, viewModel.isLoading.value)
    }

    /** A download that names no content type ends the share's loading instead of failing. */
    @Test
    fun aDownloadWithoutContentTypeEndsTheShare() {
        // toResponseBody without a media type gives an empty body whose content type is null.
        val files = DownloadFileService(api<DownloadFileApi> { _, _ -> ByteArray(0).toResponseBody() }).injected()
        val viewModel = BadgeDetailsViewModel(
            rewardsApi, blank(FeatureManager::class.java), DownloadFileRepository(files, inline),
            blank(RafPerformanceRepository::class.java), inline,
        )

        viewModel.onShareClicked(blank(BadgeSharingOptionsButton::class.java))
        viewModel.clearCache(RuntimeEnvironment.getApplication().cacheDir)

        assertEquals(false, viewModel.isLoading.value)
    }
}
