package com.alsaria.zap.inbox

import androidx.lifecycle.viewModelScope
import app.model.Account
import app.remote.api.ZendeskSupportApi
import base.BaseViewModel
import com.alsaria.zap.analytics.services.braze.BrazeUserGateway
import com.alsaria.zap.inbox.support.ArticleItem
import com.alsaria.zap.inbox.support.TicketItem
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The inbox screen's state: the Braze content cards as inbox messages, and the support tab's
 * tickets and common articles from Zendesk.
 */
class InboxViewModel @Inject constructor(
    private val brazeGateway: BrazeUserGateway,
    private val zendeskApi: ZendeskSupportApi,
    private val accountRepo: AccountRepository,
) : BaseViewModel() {

    val inboxMessages: StateFlow<List<InboxMessage>> = brazeGateway.observeInboxMessages()

    /** True while a refresh that the user asked for waits for its cards. */
    val brazeReady: StateFlow<Boolean> = brazeGateway.observeInitialized()

    val accountFlow: Flow<Account>
        get() = accountRepo.badgeFlow.filterNotNull()

    val customerId: String?
        get() = accountRepo.badgeState.value?.accountId

    private val _ticketsFlow = MutableStateFlow<List<TicketItem>>(emptyList())
    val ticketsFlow: StateFlow<List<TicketItem>> = _ticketsFlow.asStateFlow()

    private val _ticketsUnreadCount = MutableStateFlow(0)
    val ticketsUnreadCount: StateFlow<Int> = _ticketsUnreadCount.asStateFlow()

    private val _articles = MutableStateFlow<List<ArticleItem>>(emptyList())
    val articles: StateFlow<List<ArticleItem>> = _articles.asStateFlow()

    private val _ticketsLoading = MutableStateFlow(false)
    val ticketsLoading: StateFlow<Boolean> = _ticketsLoading.asStateFlow()

    private val _articlesLoading = MutableStateFlow(false)
    val articlesLoading: StateFlow<Boolean> = _articlesLoading.asStateFlow()

    private val _refreshing = MutableStateFlow(false)
    val refreshing: StateFlow<Boolean> = _refreshing.asStateFlow()

    private val _errorFlow = MutableSharedFlow<DomainError>(extraBufferCapacity = 1)
    val errorFlow: SharedFlow<DomainError> = _errorFlow.asSharedFlow()

    /** Unread inbox messages and unread support messages. */
    val unreadCounts: Flow<Pair<Int, Int>> = combine(inboxMessages, ticketsUnreadCount) { messages, tickets ->
        messages.count { !it.isViewed } to tickets
    }

    /** A forced sync asks the server and shows the refresh indicator; otherwise the cache serves. */
    fun syncInbox(forceSync: Boolean = false) {
        brazeGateway.refreshContentCards(fromCache = !forceSync, isFromUser = forceSync)
    }

    /** Deletes every card (the "delete all" confirmation) and refreshes the list. */
    fun fetchInbox() {
        brazeGateway.flushEvents()
    }

    /** Marks every card read and refreshes the list. */
    fun clearAllCards() {
        brazeGateway.requestContentCardsRefresh()
    }

    /** Deletes one card (the delete confirmation). */
    fun markCardRead(cardId: String) {
        brazeGateway.removeContentCard(cardId)
    }

    /** Marks one card read (the row's read action). */
    fun dismissCard(cardId: String) {
        brazeGateway.dismissContentCard(cardId)
    }

    fun refreshSupport(languageCode: String) {
        viewModelScope.launch {
            _refreshing.value = true
            _ticketsLoading.value = true
            when (val tickets = zendeskApi.getAllSupportTickets()) {
                is Either.Value -> {
                    _ticketsFlow.value = tickets.value.map {
                        TicketItem.TicketModel(it.id, it.subject, it.updatedAt, it.isClosed, it.unreadMessageCount)
                    }
                    _ticketsUnreadCount.value = tickets.value.sumOf { it.unreadMessageCount }
                }
                is Either.Failure -> _errorFlow.emit(tickets.error)
            }
            _ticketsLoading.value = false

            _articlesLoading.value = true
            when (val articles = zendeskApi.getCommonArticles(languageCode)) {
                is Either.Value -> {
                    val items = articles.value.map { ArticleItem.ArticleModel(it.id, it.title, it.url) }
                    // The list ends with the row that opens the help centre.
                    _articles.value = if (items.isEmpty()) items else items + ArticleItem.ArticleModel(visitHelpCentre = true)
                }
                is Either.Failure -> _errorFlow.emit(articles.error)
            }
            _articlesLoading.value = false
            _refreshing.value = false
        }
    }
}
