/*
 * Shows guest inbox messages in a list whose state lives in the activity-scoped
 * GuestHomeViewModel. onViewCreated sets up the RecyclerView, then collects viewModel.messages
 * into showMessages, which toggles the empty layout and hands the list to the adapter. The
 * adapter's two callbacks send read marks back to the view model. On selection it also navigates
 * to the details screen with a shared-element transition.
 */
package com.alsaria.zap.guestmode.inbox.v2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentInboxListV2Binding
import com.alsaria.zap.guestmode.home.GuestHomeViewModel
import com.alsaria.zap.guestmode.inbox.GuestInboxMessageAdapter
import com.alsaria.zap.guestmode.inbox.GuestInboxTabFragmentDirections
import com.alsaria.zap.model.launchdarkly.GuestInboxMessage
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.navigateWithExtras
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GuestInboxListV2Fragment : BaseFragment(R.layout.fragment_inbox_list_v2) {
  private val binding by viewBinding(FragmentInboxListV2Binding::bind)
  private val viewModel by activityViewModels<GuestHomeViewModel>()

  /**
   * Built with the fragment rather than the view, so the same adapter is reattached to each new
   * RecyclerView in onViewCreated.
   */
  private val adapter = GuestInboxMessageAdapter(
    onSelectMessage = ::onSelectMessage,
    markCardAsRead = ::markCardAsRead,
  )

  private fun markCardAsRead(
    guestInboxMessage: GuestInboxMessage
  ) {
    viewModel.markMessageRead(guestInboxMessage)
  }

  private fun onSelectMessage(
    guestInboxMessage: GuestInboxMessage,
    view: View
  ) {
    // Only unread messages are marked, so opening an already-read message makes no extra view
    // model call.
    if (!guestInboxMessage.isRead) {
      viewModel.markMessageRead(guestInboxMessage)
    }
    // The transition name is the image URL followed by the link, for example "a.png" and "/x" give
    // "a.png/x". The shared element animates only if a destination view carries that same name.
    val extras = FragmentNavigatorExtras(view to "${guestInboxMessage.imageUrl}${guestInboxMessage.link}")
    findNavController()
      .navigateWithExtras(
        direction = GuestInboxTabFragmentDirections.actionInboxTabToGuestInboxDetailsFragment(guestInboxMessage),
        extras = extras,
      )
  }

  private fun showMessages(messages: List<GuestInboxMessage>) {
    val isListEmpty = messages.isEmpty()
    // An empty list still goes to the adapter, so old rows are cleared while the empty layout
    // shows.
    binding.layoutSwipeRefreshEmpty.isVisible = isListEmpty
    adapter.submitList(messages)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Dividers with a custom drawable
    with(binding.recyclerView) {
      setHasFixedSize(true)
      adapter = this@GuestInboxListV2Fragment.adapter
      DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // The !! throws if the divider drawable cannot be loaded.
        setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_inset_16)!!)

        addItemDecoration(this)
      }
      // With no item animator, list updates such as a changed read state show without change
      // animations.
      itemAnimator = null
    }

    // Swipe-to-refresh is disabled
    binding.layoutSwipeRefresh.isEnabled = false
    binding.layoutSwipeRefreshEmpty.isEnabled = false

    // Collection runs only while the view lifecycle is at least STARTED, restarting on each start,
    // and ends with the view's scope.
    viewModel.messages.flowWithLifecycle(viewLifecycleOwner.lifecycle)
      .onEach(::showMessages)
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  companion object {
    fun newInstance(): GuestInboxListV2Fragment = GuestInboxListV2Fragment()
  }
}
