/*
 * Shows the support tab: up to three recent tickets, help articles and a help centre link, all fed
 * from flows of the parent-scoped InboxViewModel. onViewCreated sets up adapters and listeners,
 * starts one lifecycle-bound collector per flow, and then asks the view model to refresh, so
 * results arrive through those collectors. Loading flows swap skeleton views in and out, while
 * data flows fill the adapters and decide which sections are visible. hasHiddenTickets carries
 * state from ticket rendering to the history skeleton. Taps log analytics and hand off to
 * navigationListener.
 */
package com.alsaria.zap.inbox.support

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.SupportEvent
import com.alsaria.zap.databinding.FragmentSupportTicketsBinding
import com.alsaria.zap.inbox.InboxViewModel
import com.alsaria.zap.miniapp.MiniAppArgument
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener
import app.ui.HtmlTextUtils
import app.ui.showSnackbar
import ui.startPulseAnimation

class SupportTicketsFragment : BaseFragment(R.layout.fragment_support_tickets) {

    private val binding by viewBinding(FragmentSupportTicketsBinding::bind)

    // Shared with the parent fragment so both screens observe the same state
    private val viewModel by viewModels<InboxViewModel>({ requireParentFragment() })

    /**
     * The adapters belong to the fragment rather than its view, so they outlive a destroyed view
     * and are reattached in each onViewCreated.
     */
    private val ticketAdapter = SupportTicketAdapter(::onSelectTicket)
    private val articleAdapter = SupportArticleAdapter(::onSelectArticle, ::onVisitHelpCentre)

    /**
     * Written by showTickets and read by setHistoryLoading, so the history button ends in the
     * right state whichever of the two flows emits last.
     */
    private var hasHiddenTickets = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerViewTickets.apply { adapter = ticketAdapter }
        binding.recyclerViewArticles.apply {
            adapter = articleAdapter
        }

        // Reloads support data in the current app language; the spinner this gesture starts is
        // only cleared by the refreshing collector below.
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.refreshSupport(appLanguage.languageCode)
        }

        binding.buttonViewHistory.setOnClickListener(HistoryClickListener())

        // The same literal is passed as the format argument and matched in the link callback, so
        // only that link in the text opens the help centre.
        HtmlTextUtils.setClickableLinks(
            binding.textHelpCentre,
            getString(R.string.can_t_find_the_right_information_try_our_help_centre, "LINK_HELP_CENTRE")
        ) { linkText ->
            if (linkText == "LINK_HELP_CENTRE") {
                onVisitHelpCentre()
            }
        }

        // Only false is applied, because the pull gesture turns the spinner on itself, so the
        // initial refresh at the end of this method runs without a spinner.
        viewModel.refreshing.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
            if (!isLoading) {
                binding.swipeRefreshLayout.isRefreshing = isLoading
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.ticketsLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
            setHistoryLoading(isLoading = isLoading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // distinctUntilChanged skips re-rendering an equal list, such as one re-emitted when
        // flowWithLifecycle restarts collection after the view returns to STARTED.
        viewModel.ticketsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach { tickets ->
            showTickets(tickets)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.articlesLoading.flowWithLifecycle(viewLifecycleOwner.lifecycle).onEach { isLoading ->
            setArticlesLoading(isLoading = isLoading)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.articles.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach { articles ->
            showArticles(articles)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // An equal error emitted twice in a row shows one snackbar and logs one analytics event.
        viewModel.errorFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).distinctUntilChanged().onEach {
            showDomainError(it)
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Called after every collector is launched so the loading and data emissions it triggers
        // are all observed.
        viewModel.refreshSupport(appLanguage.languageCode)
    }

    // Only the first three tickets are listed; the rest are reached through the history button
    private fun showTickets(tickets: List<TicketItem>) {
        // For example, five tickets show the first three and reveal the history button, while
        // exactly three show all of them with the button hidden.
        ticketAdapter.submitList(tickets.take(3))
        hasHiddenTickets = tickets.size > 3
        binding.buttonViewHistory.isVisible = hasHiddenTickets

        // The empty state appears only when there are no tickets at all.
        binding.layoutEmpty.isGone = tickets.isNotEmpty()
    }

    private fun showArticles(articles: List<ArticleItem>) {
        // The header and the list hide together on an empty list; setArticlesLoading later reads
        // the list's visibility to restore the header.
        binding.textCommonIssue.isVisible = articles.isNotEmpty()
        binding.recyclerViewArticles.isVisible = articles.isNotEmpty()
        articleAdapter.submitList(articles)
    }

    // State callbacks
    private fun showDomainError(error: DomainError) {
        // API errors get a ticket-specific message, network errors their own resource and any
        // other error a generic failure message; the chosen text is also sent to analytics with
        // the error code.
        val errorMsg = when (error) {
            is DomainError.ApiError<*> -> {
                getString(R.string.support_ticket_failed_to_fetch)
            }
            is DomainError.NetworkException -> {
                getString(error.errorResource)
            }
            else -> {
                getString(R.string.firestore__list_failed_to_fetch)
            }
        }
        requireActivity().showSnackbar(
            errorMsg,
            SnackbarType.ERROR,
        )
        analyticManager.trackEventModel(
            SupportEvent.SupportTabLoadError(viewModel.customerId, error.errorCode, errorMsg)
        )
    }

    private fun setHistoryLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.buttonViewHistorySkeleton.isVisible = true
            binding.buttonViewHistorySkeleton.startPulseAnimation()
            // The real button is hidden while the skeleton pulses; once loading ends it follows
            // the hidden-tickets check of showTickets.
            binding.buttonViewHistory.isGone = true
        } else {
            binding.buttonViewHistorySkeleton.isGone = true
            binding.buttonViewHistorySkeleton.clearAnimation()
            binding.buttonViewHistory.isVisible = hasHiddenTickets
        }
    }

    private fun setArticlesLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.textCommonIssueSkeleton.isVisible = true
            binding.textCommonIssueSkeleton.startPulseAnimation()
            binding.textCommonIssue.isGone = true
        } else {
            binding.textCommonIssueSkeleton.isGone = true
            binding.textCommonIssueSkeleton.clearAnimation()
            // Copies the list visibility set by showArticles, so the header stays hidden when no
            // articles were loaded.
            binding.textCommonIssue.isVisible = binding.recyclerViewArticles.isVisible
        }
    }

    // Actions
    private fun onSelectArticle(article: ArticleItem.ArticleModel) {
        analyticManager.trackEventModel(
            SupportEvent.SupportTabCommonIssuesClicked(viewModel.customerId, article.title)
        )
        // An article without a URL is tracked but opens nothing.
        article.url?.let { articleUrl ->
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = articleUrl,
                    title = getString(R.string.miniapp_set_help_title),
                )
            )
        }
    }

    private fun onSelectTicket(ticket: TicketItem.TicketModel) {
        analyticManager.trackEventModel(
            SupportEvent.SupportTabChatHistoryClicked(viewModel.customerId)
        )
        // Closed tickets open the web chat history page for that ticket's id, while open ones
        // resume live chat; the click is tracked in both cases.
        if (ticket.isClosed) {
            val historyUrl = String.format(
                "https://helpdesk.example/login?utm_medium=mini&page_redirect=chat-history/%s",
                ticket.id.toString()
            )
            navigationListener.openMiniApp(
                MiniAppArgument(
                    url = historyUrl,
                    title = getString(R.string.help_centre_title),
                )
            )
        } else {
            navigationListener.homeNavigationListener.startLiveChat()
        }
    }

    /**
     * Opens the same history page as a closed ticket, but without a ticket id.
     */
    private fun openChatHistory() {
        val url = "https://helpdesk.example/login?utm_medium=mini&page_redirect=chat-history"
        navigationListener.openMiniApp(
            MiniAppArgument(
                url = url,
                title = getString(R.string.help_centre_title),
            )
        )
    }

    private fun onVisitHelpCentre() {
        // Guests reach the help centre through the auth navigation and signed-in users through the
        // home navigation.
        if (isGuestMode()) {
            navigationListener.authNavigationListener.openGuestHelpCentre()
        } else {
            navigationListener.homeNavigationListener.openHelpCentre()
        }
    }

    companion object {
        fun newInstance(): SupportTicketsFragment = SupportTicketsFragment()
    }

    /**
     * Sends history button taps to openChatHistory through DebouncedClickListener, constructed
     * with 800L.
     */
    private inner class HistoryClickListener : DebouncedClickListener(800L) {
        override fun onDebouncedClick(v: View) {
            openChatHistory()
        }
    }
}
