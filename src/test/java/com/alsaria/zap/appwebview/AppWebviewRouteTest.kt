/*
 * Checks that a web link shown from the home activity opens an AppWebviewFragment whose arguments
 * hold the link, with the app language appended, and the toolbar flag.
 */
package com.alsaria.zap.appwebview

import android.app.Application
import com.alsaria.zap.home.constructedHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppWebviewRouteTest {

    @Test
    fun aWebPageOpensInTheAppsWebViewInTheAppLanguage() {
        val activity = constructedHomeActivity()

        activity.showDeeplinkPageOrWebView("https://help.example/faq", showToolbar = true, appendAppLanguage = true)
        // Commits the queued fragment transaction, so the new page is in the fragment list before
        // it is looked up.
        activity.supportFragmentManager.executePendingTransactions()

        val page = activity.supportFragmentManager.fragments.filterIsInstance<AppWebviewFragment>().single()
        // With appendAppLanguage, a lang query parameter carrying the app language, here en, is
        // added to the link.
        assertEquals("https://help.example/faq?lang=en", page.requireArguments().getString("url"))
        assertEquals(true, page.requireArguments().getBoolean("showToolbar"))
    }
}
