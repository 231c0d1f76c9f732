/*
 * Drives InboxViewModel against Braze and Zendesk gateways built with java.lang.reflect.Proxy. It
 * checks what the inbox and support tabs show and which gateway calls the inbox actions make. The
 * Braze proxy serves a fixed inbox of one unread card and one read card and logs every other call.
 * The Zendesk proxy serves two tickets and one article and throws on any other call. Each test
 * builds its own view model over these shared fakes.
 */
package com.alsaria.zap.inbox

import android.app.Application
import app.remote.api.ZendeskSupportApi
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.inbox.support.ArticleItem
import com.alsaria.zap.inbox.support.TicketItem
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import java.lang.reflect.Proxy
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import my.setel.client.model.zendesk.SupportArticleModel
import my.setel.client.model.zendesk.SupportTicketModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxViewModelTest {

    /**
     * Only the Braze proxy fills this list. JUnit makes a new test instance for each test, so the
     * list starts empty each time.
     */
    private val calls = mutableListOf<String>()

    private fun message(id: String, viewed: Boolean) = InboxMessage(
        id = id, headline = id, summary = "", title = id, description = "",
        createdAt = Date(0), isViewed = viewed, isOpenUriInWebView = false,
    )

    /**
     * Any call other than the two observers is logged as its name followed by its argument list
     * and answered with Unit. A call with no arguments is logged with an empty list.
     */
    private val braze = Proxy.newProxyInstance(
        BrazeUserGateway::class.java.classLoader,
        arrayOf(BrazeUserGateway::class.java),
    ) { _, method, args ->
        when (method.name) {
            "observeInboxMessages" -> MutableStateFlow(listOf(message("1", viewed = false), message("2", viewed = true)))
            "observeInitialized" -> MutableStateFlow(false)
            else -> calls.add("${method.name}${args?.toList().orEmpty()}").let { Unit }
        }
    } as BrazeUserGateway

    /**
     * Ticket 8 has no subject and a closed status, so it is expected as a closed item with a null
     * subject. Ticket 7 has no status and stays open.
     */
    private val zendesk = Proxy.newProxyInstance(
        ZendeskSupportApi::class.java.classLoader,
        arrayOf(ZendeskSupportApi::class.java),
    ) { _, method, _ ->
        when (method.name) {
            "getAllSupportTickets" -> Either.Value(
                listOf(
                    SupportTicketModel(id = 7, subject = "Refund", unreadMessageCount = 2),
                    SupportTicketModel(id = 8, status = "closed", unreadMessageCount = 1),
                ),
            )
            "getCommonArticles" -> Either.Value(listOf(SupportArticleModel("a1", "Top up", "https://help/a1")))
            else -> throw UnsupportedOperationException(method.name)
        }
    } as ZendeskSupportApi

    // The account is read only by the screen's analytics, which this test doesn't reach.
    private val accountRepo = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe")
        .apply { isAccessible = true }.get(null)
        .let { it.javaClass.getMethod("allocateInstance", Class::class.java).invoke(it, AccountRepository::class.java) } as AccountRepository

    @Test
    fun supportTabListsTicketsArticlesAndUnreadCounts() = runBlocking {
        // accountRepo comes from allocateInstance, which runs no constructor, so every field of
        // that repository holds its default value.
        val viewModel = InboxViewModel(braze, zendesk, accountRepo)

        viewModel.refreshSupport("en")

        assertEquals(
            listOf(
                TicketItem.TicketModel(7, "Refund", null, isClosed = false, unreadMessageCount = 2),
                TicketItem.TicketModel(8, null, null, isClosed = true, unreadMessageCount = 1),
            ),
            viewModel.ticketsFlow.value,
        )
        // The help-centre entry is appended after the server's articles, so the list has one more
        // item than the server sent.
        assertEquals(
            listOf(ArticleItem.ArticleModel("a1", "Top up", "https://help/a1"), ArticleItem.ArticleModel(visitHelpCentre = true)),
            viewModel.articles.value,
        )
        // One unread inbox card, three unread support messages.
        assertEquals(1 to 3, viewModel.unreadCounts.first())
        assertEquals(false, viewModel.ticketsLoading.value)
    }

    @Test
    fun pullToRefreshAsksTheServerAndDeleteConfirmationRemovesTheCard() {
        val viewModel = InboxViewModel(braze, zendesk, accountRepo)

        // The expected log fixes the argument order. forceSync = true reaches refreshContentCards
        // as false, true, and the default call reaches it as true, false. markCardRead reaches the
        // gateway as removeContentCard with the card id.
        viewModel.syncInbox(forceSync = true)
        viewModel.syncInbox()
        viewModel.markCardRead("card-1")

        assertEquals(listOf("refreshContentCards[false, true]", "refreshContentCards[true, false]", "removeContentCard[card-1]"), calls)
    }
}
