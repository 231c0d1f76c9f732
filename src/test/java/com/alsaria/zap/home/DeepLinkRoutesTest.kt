/*
 * Calls the openDeepLinkRoute extension on a NavigationView made by the api helper, which records
 * every call in calls, and checks both the returned flag and what was opened. A topup link opens
 * the top-up. A mini-app link opens only the mini app whose pattern matches its path. Unknown
 * routes and unlisted shortcuts open nothing. The last test goes through
 * HomeActivity.handleDefaultDeepLink on a constructed home activity. It checks that the update
 * prompt sheet is added only while its flag is on.
 */
package com.alsaria.zap.home

import android.app.Application
import android.net.Uri
import app.featureflags.FeatureFlag
import app.navigation.NavigationView
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.utils.GsonJsonConverter
import com.alsaria.zap.utils.locale.AppLanguage
import com.google.gson.Gson
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.featureManager
import testing.quietAnalytics

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkRoutesTest {

    private val calls = Calls()
    /**
     * Every NavigationView method answers null, and calls keeps each method name with its
     * arguments, in order.
     */
    private val navigation = api<NavigationView>(calls) { _, _ -> null }
    private val viewModel = blank(HomeViewModel::class.java)

    @Test
    fun aTopUpLinkOpensTheTopUp() = runBlocking {
        val opened = navigation.openDeepLinkRoute("topup", Uri.parse("setel://topup"), viewModel, emptyFlow(), null, AppLanguage.English)

        assertTrue(opened)
        // Exactly one navigation call was made, showTopup.
        assertEquals(listOf("showTopup"), calls.map { it.first })
    }

    @Test
    fun aMiniAppLinkOpensTheMiniAppWhosePatternItMatchesElseNothing() = runBlocking {
        // The flag's list as the program reads it: raw maps, converted by the home activity's flag reader.
        val activity = blank(HomeActivity::class.java).apply { featureManager = featureManager(json = GsonJsonConverter(Gson())) }
        val pattern = mapOf("deeplink" to "stations/{id}", "url" to "https://mini.example/stations/{id}", "customPath" to listOf("id"))
        val miniAppDeepLinks = MiniAppDeeplinkFlow(flowOf(listOf(pattern)), activity)

        val opened = navigation.openDeepLinkRoute("dynamic_miniapp", Uri.parse("setel://dynamic_miniapp/stations/s-7"), viewModel, miniAppDeepLinks, null, AppLanguage.English)
        // orders/s-7 doesn't match stations/{id}, so this call returns false.
        val unmatched = navigation.openDeepLinkRoute("dynamic_miniapp", Uri.parse("setel://dynamic_miniapp/orders/s-7"), viewModel, miniAppDeepLinks, null, AppLanguage.English)

        assertTrue(opened)
        assertFalse(unmatched)
        // single() twice: exactly one openMiniApp call with exactly one argument, so the unmatched
        // link opened nothing.
        val argument = calls.of("openMiniApp").single().single() as MiniAppArgument
        // substringBefore('?') drops any query string the url may carry.
        assertEquals("https://mini.example/stations/s-7", argument.url.substringBefore('?'))
    }

    @Test
    fun anUnknownRouteOrAShortcutThatNothingListsOpensNothing() = runBlocking {
        val unknown = navigation.openDeepLinkRoute("home", Uri.parse("setel://home"), viewModel, emptyFlow(), null, AppLanguage.English)
        val shortcut = navigation.openDeepLinkRoute("quick_action", Uri.parse("setel://quick_action/0"), viewModel, emptyFlow(), null, AppLanguage.English)

        assertFalse(unknown)
        assertFalse(shortcut)
        // Neither the unknown route nor the shortcut made any navigation call.
        assertEquals(emptyList<Any>(), calls)
    }

    @Test
    fun aLinkThatNothingOpensAsksForAnUpdateWhileTheMissingLinkPromptIsOn() = runBlocking {
        // Runs once with the prompt flag on and once with it off, each time on a fresh activity
        // opened by a link whose route, newer_feature, nothing handles.
        val prompted = listOf(true, false).map { isEnabled ->
            val activity = constructedHomeActivity("setel://newer_feature/1").apply {
                featureManager = featureManager(
                    FeatureFlag.APP_MISSING_DEEPLINK_UPDATE_PROMPT to mapOf("isEnabled" to isEnabled),
                    json = GsonJsonConverter(Gson()),
                )
                analyticManager = quietAnalytics()
            }

            HomeActivity.handleDefaultDeepLink(activity)
            // Showing the prompt only queues a transaction, so it is executed before the sheet is
            // looked up by tag.
            activity.supportFragmentManager.executePendingTransactions()
            activity.supportFragmentManager.findFragmentByTag("UpdateAppPromptBottomSheetDialogFragment") != null
        }

        assertEquals(listOf(true, false), prompted)
    }
}
