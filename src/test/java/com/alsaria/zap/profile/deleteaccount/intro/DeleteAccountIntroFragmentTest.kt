/*
 * Checks that the intro adapter's link listener turns each link key into a navigation call. The
 * private navigationListener on BaseFragment is set by reflection to a listener that records each
 * method name called on it and returns null. The fragment's adapter and that adapter's listener
 * are also read by reflection, so no view or host is needed.
 */
package com.alsaria.zap.profile.deleteaccount.intro

import android.app.Application
import app.navigation.NavigationListener
import com.alsaria.zap.ui.fragment.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.answering

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeleteAccountIntroFragmentTest {

    @Test
    fun theTermsAndPrivacyLinksOpenTheirDocuments() {
        val opened = mutableListOf<String>()
        val screen = DeleteAccountIntroFragment()
        BaseFragment::class.java.getDeclaredField("navigationListener").apply { isAccessible = true }
            .set(screen, answering<NavigationListener> { opened += it; null })
        val adapter = DeleteAccountIntroFragment::class.java.getDeclaredField("adapter").apply { isAccessible = true }.get(screen)

        // What a tap on each link of the intro text passes on.
        @Suppress("UNCHECKED_CAST")
        val onLink = DeleteAccountIntroAdapter::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(adapter) as (String) -> Unit
        // The keys are passed as the adapter would pass them on a tap; the assert expects the
        // calls in this order.
        onLink("LINK_TERM_AND_CONDITION")
        onLink("LINK_PRIVACY")

        assertEquals(listOf("openTermsAndConditions", "openPrivacyPolicy"), opened)
    }
}
