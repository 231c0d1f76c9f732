package com.alsaria.zap.zendesk.describeissue

import android.app.Application
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.remote.api.ZendeskApi2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DescribeIssueViewModelTest {

    // Attachments are only uploaded on submit, which these tests don't reach.
    private val zendeskApi = Proxy.newProxyInstance(
        ZendeskApi2::class.java.classLoader,
        arrayOf(ZendeskApi2::class.java),
    ) { _, _, _ -> throw UnsupportedOperationException() } as ZendeskApi2

    private fun DescribeIssueViewModel.slots() = items.value.map {
        when (it) {
            is DescribeIssueItem.Attachment -> it.filePath
            is DescribeIssueItem.Placeholder -> if (it.isClickable) "add" else "empty"
        }
    }

    @Test
    fun attachmentsTakeTheSlotsBeforeTheAddButton() {
        val viewModel = DescribeIssueViewModel(zendeskApi, SavedStateHandle())
        assertEquals(listOf("add", "empty", "empty"), viewModel.slots())

        val first = viewModel.addAttachment(Uri.parse("content://shots/1"), "/shots/1.png")
        viewModel.addAttachment(Uri.parse("content://shots/2"), "/shots/2.png")
        assertEquals(listOf("/shots/1.png", "/shots/2.png", "add"), viewModel.slots())

        viewModel.removeAttachment(first)
        assertEquals(listOf("/shots/2.png", "add", "empty"), viewModel.slots())
    }
}
