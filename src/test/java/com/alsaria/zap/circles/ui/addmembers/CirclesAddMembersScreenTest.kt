/*
 * Opens the add-members screen with a real AddMembersViewModel whose contacts repository returns
 * no phone contacts, then types one key into its search field. It checks that the screen starts
 * under Robolectric and that key input reaches the empty search box.
 */
package com.alsaria.zap.circles.ui.addmembers

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import androidx.lifecycle.SavedStateHandle
import app.remote.api.CirclesRepository
import app.remote.api.ContactsRepository
import app.ui.binding.SearchScreenBinding2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.answering
import testing.featureManager
import testing.hosted
import testing.themedActivity

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CirclesAddMembersScreenTest {

    @Test
    fun theScreenOpensAndALetterTypedIntoTheEmptySearchFieldIsEntered() {
        val activity = themedActivity().setup().get()
        // getPhoneContacts yields an empty list, and every other contacts or circles call yields
        // null.
        val viewModel = AddMembersViewModel(
            answering<ContactsRepository> { name -> if (name == "getPhoneContacts") emptyList<Any>() else null },
            answering<CirclesRepository> { null },
            featureManager(),
            SavedStateHandle(),
        )
        val screen = CirclesAddMembersFragment.newInstance()
        // As the graph injects the screen: its own base's injection marked done, its context the host.
        for ((name, value) in listOf("injected" to true, "contextWrapper" to activity)) {
            AddMembersFragmentBase::class.java.getDeclaredField(name).apply { isAccessible = true }.set(screen, value)
        }

        // Added into the activity's content view so that the screen gets a real view in which to
        // find the search input.
        hosted(screen, lazyOf(viewModel), activity = activity, container = android.R.id.content)
        // Idling lets the fragment's pending work finish before its view is read.
        shadowOf(Looper.getMainLooper()).idle()
        val search = SearchScreenBinding2.bind(screen.requireView()).searchInput
        // A single key-down of A must be entered as a lowercase a.
        search.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))

        assertEquals("a", search.text.toString())
    }
}
