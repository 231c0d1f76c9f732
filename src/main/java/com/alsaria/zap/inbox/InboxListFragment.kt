package com.alsaria.zap.inbox

import android.os.Bundle
import com.alsaria.zap.utils.navigateWithExtras
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.DebouncedClickListener
import app.ui.sheets.setDialogResultListener
import app.ui.sheets.setMenuResultListener
import com.dorvobex.core.designsystem.component.BottomSheetMenuContent
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.dorvobex.core.ui.bottomsheet.MenuBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.databinding.FragmentInboxListBinding
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import logging.Logger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class InboxListFragment : BaseFragment(R.layout.refresh_list) {

    private val binding by viewBinding(FragmentInboxListBinding::bind)
    private val viewModel by viewModels<InboxViewModel>()

    // Track which row (if any) is currently open.
    private val tracker = OpenSwipeTracker()

    /**
     * The adapter is built at construction, before any view exists, so it outlives view
     * recreation; the tracker is shared so the listeners below can close a row opened inside the
     * list.
     */
    private val adapter = NotificationMessageAdapter(::onSelectMessage, ::markCardAsRead, ::deleteCard, tracker)

    private val deleteAllOption = BottomSheetMenuContent.Resource(R.string.label_delete_all, true)
    private val markAllReadOption = BottomSheetMenuContent.Resource(R.string.label_mark_all_read)
    private val notificationSettingsOption = BottomSheetMenuContent.Resource(R.string.drawer_item_app_reach_notification_settings)

    private val menuOptions = listOf(deleteAllOption, markAllReadOption, notificationSettingsOption)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Delete All confirmed
        setDialogResultListener("request_key_delete_all") {
            viewModel.fetchInbox()
        }

        // Delete One confirmed
        setDialogResultListener("request_key_delete_one") { result ->
            val cardId = result.getString("cardId") ?: return@setDialogResultListener
            // Deleting one card calls markCardRead, while the swipe's read action calls
            // dismissCard; the two row actions map to these calls as written.
            viewModel.markCardRead(cardId)
            tracker.closeOpen()
        }

        // Delete One cancelled
        setDialogResultListener("request_key_delete_one_cancel") {
            // Cancelling still closes the swiped row so it does not stay open behind the dismissed
            // sheet.
            tracker.closeOpen()
        }

        // Items are matched by identity against the same instances passed to withItems, so the
        // options must stay fields rather than being rebuilt per menu.
        setMenuResultListener { item, _ ->
            when (item) {
                deleteAllOption -> showDeleteAllDialog()
                markAllReadOption -> viewModel.clearAllCards()
                notificationSettingsOption -> {
                    // The analytics event is sent before navigating, so it is recorded even if
                    // navigation moves this fragment off screen.
                    openNotificationSettings()
                    navigationListener.navigator.openNotificationSettings()
                }
                else -> Logger.log("Unhandled object")
            }
        }
    }

    private fun openNotificationSettings() {
        analyticManager.trackEvent(
            EventName.APP_REACH_VIEW_NOTIFICATION_SETTING,
            mapOf(EventParam.SOURCE to EventValue.SOURCE_INBOX_PAGE)
        )
    }

    private fun showMoreMenu() {
        MenuBottomSheetDialogFragment.newInstance()
            .withItems(menuOptions)
            .show(childFragmentManager, "MenuBottomSheetDialogFragment")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onResume does not run when a hidden fragment is shown again, so visibility changes
        // trigger their own sync.
        if (!hidden) viewModel.syncInbox()
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncInbox()
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hold the shared-element enter transition until the list has laid out its first frame, so
        // the animation has real rows to start from; the pre-draw hook releases it once.
        postponeEnterTransition()
        binding.recyclerView.doOnPreDraw { startPostponedEnterTransition() }

        // An 800 ms debounce stops rapid taps from stacking several menu sheets.
        binding.buttonMenu.setOnClickListener(object : DebouncedClickListener(800) {
            override fun onDebouncedClick(view: View) {
                showMoreMenu()
            }
        })

        with(binding.recyclerView) {
            adapter = this@InboxListFragment.adapter

            addItemDecoration(
                DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                    // The non-null assertion throws at view creation if the drawable resource
                    // cannot be loaded.
                    setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_layer_medium)!!)
                }
            )
        }

        binding.topRefreshLayout.setOnRefreshListener {
            // Both refresh layouts force a sync; only one is visible at a time, depending on
            // whether the list is empty.
            viewModel.syncInbox(forceSync = true)
        }

        binding.layoutSwipeRefreshEmpty.setOnRefreshListener {
            viewModel.syncInbox(forceSync = true)
        }

        // brazeReady drives the refreshing spinner on both layouts, so whichever is showing
        // reflects the same state.
        viewModel.brazeReady
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { refreshing ->
                binding.topRefreshLayout.isRefreshing = refreshing
                binding.layoutSwipeRefreshEmpty.isRefreshing = refreshing
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.inboxMessages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::renderMessages)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // This sync overlaps the one in onResume; which runs first depends on the lifecycle, so
        // syncInbox is called at least twice on first display.
        viewModel.syncInbox()
    }

    private fun markCardAsRead(id: String) {
        viewModel.dismissCard(id)
        tracker.closeOpen()
    }

    private fun onSelectMessage(message: InboxMessage, sharedView: View) {
        CrashReporter.logMessage("inbox_message: $message")

        // The shared element name is the message id, so the detail screen must use the same id as
        // its transition name.
        val extras = FragmentNavigatorExtras(sharedView to message.id)

        findNavController().navigateWithExtras(
            InboxTabFragmentDirections.actionInboxTabToInboxDetailsFragment(message),
            extras
        )
    }

    private fun renderMessages(messages: List<InboxMessage>) {
        binding.apply {
            val isEmpty = messages.isEmpty()

            layoutSwipeRefreshEmpty.isVisible = isEmpty
            layoutInbox.isVisible = !isEmpty
            // The menu is hidden on an empty inbox, so delete-all and mark-all-read are only
            // reachable with messages present.
            buttonMenu.isVisible = !isEmpty

            val unreadCount = messages.count { !it.isViewed }
            textCounterUnread.text = unreadCount.toString()
            // The badge background and count hide together at zero; the text is still set, so it
            // reads "0" while hidden.
            viewCounterBackground.isVisible = unreadCount > 0
            textCounterUnread.isVisible = unreadCount > 0
        }
        adapter.submitList(messages)
    }

    private fun showDeleteAllDialog() {
        AlertBottomSheetDialogFragment
            .newHorizontalInstance(
                title = getString(R.string.bsd_delete_all_title),
                message = getString(R.string.bsd_delete_all_description)
            )
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.ct_delete),
                requestKey = "request_key_delete_all"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    private fun deleteCard(id: String) {
        AlertBottomSheetDialogFragment
            .newHorizontalInstance(
                title = getString(R.string.bsd_delete_one_title),
                message = getString(R.string.bsd_delete_one_description),
            )
            .withCustomData(bundleOf("cardId" to id))
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.ct_delete),
                requestKey = "request_key_delete_one"
            )
            .withPositiveButton(
                text = getString(R.string.ct_delete_one_cancel),
                requestKey = "request_key_delete_one_cancel"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    companion object {
        fun newInstance() = InboxListFragment()
    }
}
