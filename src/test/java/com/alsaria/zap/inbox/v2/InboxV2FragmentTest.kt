/*
 * Checks that the delete-all confirmation in InboxV2Fragment flushes Braze events only when it is
 * confirmed. The fragment is added to a themed activity with its Hilt fields set by reflection. An
 * InboxViewModel over a recording Braze gateway replaces its view model, and its lifecycle is
 * capped at CREATED before resumedWithoutView runs. The dialog is then opened by its method name
 * and its sheet buttons are tapped.
 */
package com.alsaria.zap.inbox.v2

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.remote.api.ZendeskSupportApi
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.inbox.InboxViewModel
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.ui.fragment.HiltFragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.Calls
import testing.api
import testing.blank
import testing.call
import testing.firebase
import testing.quietAnalytics
import testing.resumedWithoutView
import testing.tapSheetButton
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxV2FragmentTest {

    /**
     * Writes a declared field of class T on target whatever its visibility. The class is passed in
     * so that fields declared on a superclass such as HiltFragment can be reached.
     */
    private fun <T> Class<T>.set(target: Any, name: String, value: Any?) = getDeclaredField(name).apply { isAccessible = true }.set(target, value)

    @Test
    fun cancellingDeleteAllKeepsTheCardsAndConfirmingDeletesThem() {
        val calls = Calls()
        val braze = api<BrazeUserGateway>(calls) { name, _ ->
            when (name) {
                "observeInboxMessages" -> MutableStateFlow(emptyList<InboxMessage>())
                "observeInitialized" -> MutableStateFlow(false)
                else -> null
            }
        }
        val activity = themedActivity().setup().get()
        val screen = InboxV2Fragment()
        // Injected as the graph does, with the inbox view model over the recorded Braze gateway.
        HiltFragment::class.java.set(screen, "injected", true)
        HiltFragment::class.java.set(screen, "componentContext", activity)
        screen.analyticManager = quietAnalytics()
        firebase(activity)
        // The field name is the backing delegate of the inboxViewModel property, so lazyOf makes
        // the property return this view model without the fragment creating one.
        InboxV2Fragment::class.java.set(screen, "inboxViewModel\$delegate", lazyOf(InboxViewModel(braze, api<ZendeskSupportApi> { _, _ -> null }, blank(AccountRepository::class.java))))
        activity.supportFragmentManager.beginTransaction().add(screen, null).setMaxLifecycle(screen, Lifecycle.State.CREATED).commitNow()
        screen.resumedWithoutView()

        screen.call("showDeleteAllDialog")
        screen.tapSheetButton("button_negative")
        assertEquals(emptyList<Any>(), calls.of("flushEvents"))

        screen.call("showDeleteAllDialog")
        // Idling runs the work posted to the main looper before the positive button is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        screen.tapSheetButton("button_positive")
        // The confirmed dialog leads to exactly one flushEvents call, made with no arguments.
        assertEquals(listOf(emptyList<Any>()), calls.of("flushEvents"))
    }
}
