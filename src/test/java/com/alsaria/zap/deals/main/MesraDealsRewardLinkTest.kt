/*
 * Checks that a link emitted on the view model's messageEvents reaches the navigation listener's
 * showDeeplinkPageOrWebView unchanged. The view model is created blank with the link flow, and
 * BaseViewModel's viewErrors and loadingEvent are then set by reflection, so the flows the
 * fragment observes are not null.
 */
package com.alsaria.zap.deals.main

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.navigation.NavigationListener
import base.BaseViewModel
import com.alsaria.zap.ui.fragment.BaseFragment
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.blank
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MesraDealsRewardLinkTest {

    @Test
    fun aRewardCardsLinkOpensAsTheDeepLinkOrWebPage() {
        // The buffer of one lets tryEmit succeed without waiting for the collector.
        val links = MutableSharedFlow<String>(extraBufferCapacity = 1)
        val model = blank(MesraDealsViewModel::class.java, "messageEvents" to links)
        for ((name, value) in listOf("viewErrors" to MutableSharedFlow<Any>(), "loadingEvent" to MutableStateFlow(false))) {
            BaseViewModel::class.java.getDeclaredField(name).apply { isAccessible = true }.set(model, value)
        }
        val opened = mutableListOf<Any?>()
        // Records the first argument of showDeeplinkPageOrWebView and answers null to every
        // method.
        val host = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NavigationListener::class.java)) { _, m, args ->
            if (m.name == "showDeeplinkPageOrWebView") opened.add(args!![0])
            null
        }
        // Started, not resumed: resuming loads the badges.
        val screen = hosted(MesraDealsFragment2(), lazyOf(model), Lifecycle.State.STARTED, themedActivity().setup().get())
        // The listener is set after hosting, before the link is emitted.
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }.set(screen, host)

        links.tryEmit("https://example.com/rewards")
        // Delivers the emitted link to the fragment's collector on the main looper.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("https://example.com/rewards"), opened)
    }
}
