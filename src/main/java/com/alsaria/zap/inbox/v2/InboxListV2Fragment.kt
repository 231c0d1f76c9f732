/*
 * Shows inbox messages in a swipeable list and turns row actions into view-model calls, a
 * confirmation sheet or navigation to a details screen. The view model is taken from the parent
 * fragment, so the parent and this list share one inbox state. The adapter calls back into three
 * private handlers, and the delete sheet's answer returns through request keys registered in
 * onCreate. onViewCreated connects the refresh gestures and collects the loading, message and
 * connectivity flows into the view.
 */
package com.alsaria.zap.inbox.v2

import android.os.Bundle
import com.alsaria.zap.utils.navigateWithExtras
import android.transition.TransitionInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentInboxListV2Binding
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.inbox.InboxTabFragmentDirections
import com.alsaria.zap.inbox.InboxViewModel
import com.alsaria.zap.inbox.NotificationMessageAdapter
import com.alsaria.zap.inbox.OpenSwipeTracker
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.manager.WifiState
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.sheets.setDialogResultListener
import ui.startPulseAnimation

class InboxListV2Fragment : BaseFragment(R.layout.fragment_inbox_list_v2) {

    private val binding: FragmentInboxListV2Binding by viewBinding(FragmentInboxListV2Binding::bind)

    /**
     * Scoped to requireParentFragment(), so this fragment and its parent use the same
     * InboxViewModel instance.
     */
    private val viewModel: InboxViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The same tracker is handed to the adapter, and every mark, delete and cancel path calls
     * closeOpen on it afterwards.
     */
    private val selectionState = OpenSwipeTracker()
    private val adapter: NotificationMessageAdapter = NotificationMessageAdapter(
        ::onSelectMessage,
        ::markCardAsRead,
        ::deleteCard,
        selectionState
    )

    /**
     * Does not delete anything itself: the cardId travels in the sheet's custom data and is read
     * back by the "request_key_delete_one" listener, so these request keys must match the ones in
     * onCreate.
     */
    private fun deleteCard(cardId: String) {
        val title = getString(R.string.notification_delete_card_title)
        val description = getString(R.string.notification_delete_card_desc)
        AlertBottomSheetDialogFragment.newHorizontalInstance(title = title, message = description)
            .withCustomData(bundleOf("cardId" to cardId))
            .withDestructive(true)
            .withPositiveButton(
                getString(R.string.delete),
                requestKey = "request_key_delete_one",
            )
            .withNegativeButton(
                getString(R.string.cancel),
                requestKey = "request_key_delete_one_cancel",
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }

    /**
     * Calls dismissCard, while a confirmed delete calls markCardRead.
     */
    private fun markCardAsRead(cardId: String) {
        viewModel.dismissCard(cardId)
        selectionState.closeOpen()
    }

    private fun onSelectMessage(message: InboxMessage, view: View) {
        CrashReporter.logMessage(message = "inbox_message: $message")
        // The row view is paired with message.id as its shared-element name, so the details screen
        // must use the same name for the transition to match.
        val extras = FragmentNavigatorExtras(view to message.id)
        val directions = InboxTabFragmentDirections
            .actionInboxTabToInboxDetailsFragment(inboxMessage = message)
        findNavController().navigateWithExtras(directions, extras)
    }

    private fun showMessages(messages: List<InboxMessage>) {
        // The empty layout's visibility follows the list size, and even an empty list is still
        // submitted so old rows are cleared.
        binding.layoutSwipeRefreshEmpty.isVisible = messages.isEmpty()
        adapter.submitList(messages)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the result bundle has no cardId, the listener returns early and the open swipe row
        // stays open.
        setDialogResultListener("request_key_delete_one") {
            val cardId = it.getString("cardId") ?: return@setDialogResultListener
            viewModel.markCardRead(cardId)
            selectionState.closeOpen()
        }

        setDialogResultListener("request_key_delete_one_cancel") {
            selectionState.closeOpen()
        }

        // Shared element transition between list screen and card details screen
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.transform_transition)
        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.transform_transition)
    }

    override fun onResume() {
        super.onResume()
        binding.root.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds back the shared-element enter transition until it is started again.
        postponeEnterTransition()
        binding.recyclerView.adapter = adapter
        with(binding.recyclerView) {
            val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider)!!
            dividerItemDecoration.setDrawable(drawable)
            addItemDecoration(dividerItemDecoration)
        }

        // Both swipe layouts force a sync, so a pull works on either the filled or the empty
        // screen.
        binding.firstRefresh.setOnRefreshListener {
            viewModel.syncInbox(forceSync = true)
        }
        binding.layoutSwipeRefreshEmpty.setOnRefreshListener {
            viewModel.syncInbox(forceSync = true)
        }

        // Each emitted boolean is treated as a loading flag for both refresh spinners, and it is
        // collected only while the view lifecycle is at least STARTED.
        viewModel.brazeReady
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { isLoading ->
                binding.firstRefresh.isRefreshing = isLoading
                binding.layoutSwipeRefreshEmpty.isRefreshing = isLoading
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.inboxMessages
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach(::showMessages)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A non-forced sync runs on every view creation.
        viewModel.syncInbox()

        // Without a connection the list is hidden and the loading placeholder is shown
        connectivityManager.connectionState
            .flowWithLifecycle(lifecycle)
            .onEach {
                // A null state counts as disconnected, so null or Unavailable gives false, which
                // hides the list and empty layouts and shows the loading placeholder. This
                // collection uses the fragment's own lifecycle, not the view's.
                val isConnected = it != null && it != WifiState.Unavailable

                binding.recyclerView.isVisible = isConnected
                binding.layoutEmpty.isVisible = isConnected
                binding.layoutSwipeRefreshLoading.isVisible = !isConnected

                // The pulse animation starts on every emission, whether connected or not.
                binding.layoutNotificationSkeletonLoading.startPulseAnimation()
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        fun newInstance() = InboxListV2Fragment()
    }
}
