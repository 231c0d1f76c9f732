/*
 * Tests DescribeIssueViewModel's attachment slots and what it does when a ticket fails to send.
 * The Zendesk api is a java.lang.reflect.Proxy, so every call goes to a single handler. The shared
 * handler throws for every method; the failing test's handler answers only createTicket, with a
 * Failure. Results are read from the items state and from completionEvents.
 */
package com.alsaria.zap.zendesk.describeissue

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.remote.api.ZendeskSupportApi
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.zendesk.userdetails.UserDetails
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DescribeIssueViewModelTest {

    // Attachments are only uploaded on submit, which the tests that use this api don't reach.
    private val zendeskApi = Proxy.newProxyInstance(
        ZendeskSupportApi::class.java.classLoader,
        arrayOf(ZendeskSupportApi::class.java),
    ) { _, _, _ -> throw UnsupportedOperationException() } as ZendeskSupportApi

    /**
     * Maps each slot to a label: an attachment gives its file path, a clickable placeholder gives
     * add, and any other placeholder gives empty.
     */
    private fun DescribeIssueViewModel.slots() = items.value.map {
        when (it) {
            is DescribeIssueItem.Attachment -> it.filePath
            is DescribeIssueItem.Placeholder -> if (it.isClickable) "add" else "empty"
        }
    }

    @Test
    fun attachmentsTakeTheSlotsBeforeTheAddButton() {
        val viewModel = DescribeIssueViewModel(zendeskApi, SavedStateHandle())
        // A new model has three slots: the add button first, then two empty placeholders.
        assertEquals(listOf("add", "empty", "empty"), viewModel.slots())

        // addAttachment's return value is kept because removeAttachment takes it to name this
        // attachment.
        val first = viewModel.addAttachment(Uri.parse("content://shots/1"), "/shots/1.png")
        viewModel.addAttachment(Uri.parse("content://shots/2"), "/shots/2.png")
        // Attachments go before the add button, which moves into the next empty slot; with two
        // attachments, no empty slot is left.
        assertEquals(listOf("/shots/1.png", "/shots/2.png", "add"), viewModel.slots())

        viewModel.removeAttachment(first)
        // Removing the first moves the rest forward and an empty slot returns at the end, so there
        // are always three slots.
        assertEquals(listOf("/shots/2.png", "add", "empty"), viewModel.slots())
    }

    @Test
    fun aTicketThatFailsToSendKeepsTheScreenOpen() {
        // Any method other than createTicket throws with its name, so an unexpected call shows up
        // as an error.
        val offline = Proxy.newProxyInstance(
            ZendeskSupportApi::class.java.classLoader,
            arrayOf(ZendeskSupportApi::class.java),
        ) { _, method, _ ->
            if (method.name != "createTicket") throw UnsupportedOperationException(method.name)
            // createTicket returns a Failure rather than throwing, so the model's failure path
            // runs.
            Either.Failure(DomainError.SystemException(IllegalStateException("offline")))
        } as ZendeskSupportApi
        // The view model takes user details from the userDetails key of the handle.
        val handle = SavedStateHandle(mapOf("userDetails" to UserDetails("Ali Abu", "0123456789", "ali@mail.com")))
        val viewModel = DescribeIssueViewModel(offline, handle)
        val completions = mutableListOf<Unit>()
        // An unconfined collector is subscribed before submit, so any completion would be
        // recorded.
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.completionEvents.collect { completions += it } }

        viewModel.setIssueDescription("Cannot log in")
        viewModel.submit()
        // Runs work posted to the main looper so the submit finishes before the check.
        shadowOf(Looper.getMainLooper()).idle()

        // No completion after the failed send means the screen stays open.
        assertTrue(completions.isEmpty())
    }
}
