/*
 * Shows one inbox message as a Compose screen inside a shared-element transition, and wires the
 * screen's back, delete and call-to-action callbacks. The message is read lazily from the
 * navigation arguments. onCreate marks it read and registers the listener for the delete
 * confirmation sheet. That sheet returns the message id, and onDeleteResult uses it to dismiss the
 * card and go back. A call-to-action URL goes to SplashActivity, a custom tab or an ACTION_VIEW
 * intent, and any exception there is logged and shown as an error.
 */
package com.alsaria.zap.inbox.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.plusAssign
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.dorvobex.core.ui.bottomsheet.AlertBottomSheetDialogFragment
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentInboxDetailsBinding
import com.alsaria.zap.inbox.InboxMessage
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.splash.SplashActivity
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.isSetelDeeplink
import com.alsaria.zap.utils.viewBinding
import app.ui.sheets.setDialogResultListener

class InboxDetailsFragment : BaseScreenFragment(R.layout.fragment_inbox_details) {
    private val binding by viewBinding(FragmentInboxDetailsBinding::bind)
    override val viewModel by viewModels<InboxDetailsViewModel>()
    private val navArgs by navArgs<InboxDetailsFragmentArgs>()
    /**
     * Lazy, so the arguments are read on first use; onCreate is the first access, and arguments
     * are attached by then.
     */
    private val message: InboxMessage by lazy { getMessageFromArgs(this) }

    companion object Companion {
        private fun getMessageFromArgs(fragment: InboxDetailsFragment): InboxMessage = fragment.navArgs.inboxMessage

        /**
         * Acts only when the result holds a "message_id" string, which showDeleteBottomSheet puts
         * in the sheet's custom data; without it nothing is dismissed and the screen stays open.
         */
        private fun onDeleteResult(fragment: InboxDetailsFragment, result: Bundle) {
            val messageId = result.getString("message_id")
            messageId?.let {
                fragment.viewModel.dismissCard(cardId = it)
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.zap_timeline_shared_element_transition)
        // The return transition is the same object as the enter transition, so both directions
        // animate the same way.
        sharedElementReturnTransition = sharedElementEnterTransition
        // Registered in onCreate, before the sheet can be shown; the key must match the requestKey
        // given in showDeleteBottomSheet, or the delete result never arrives here.
        setDialogResultListener("request_key_delete_message") { result ->
            onDeleteResult(this, result)
        }
        // Runs on every onCreate, so a recreated fragment marks the same card read again.
        viewModel.markCardRead(cardId = message.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = binding.contentFrame
        // The shared element only pairs with a view on the previous screen that carries the same
        // transition name, here the message id.
        ViewCompat.setTransitionName(container, message.id)
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                InboxDetailsScreen(
                    message = message,
                    onNavigationClick = {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    },
                    onDeleteClick = this@InboxDetailsFragment::showDeleteBottomSheet,
                    onCtaClick = this@InboxDetailsFragment::handleUrl
                )
            }
        }

        container += composeView

        // Start the shared element transition once the content has been laid out
        postponeEnterTransition()
        // doOnPreDraw fires once, just before the first draw; without this call the postponed
        // enter transition would never start.
        container.doOnPreDraw { startPostponedEnterTransition() }
    }

    private fun handleUrl(url: String) {
        // Recorded before routing, so the open is counted even if launching the URL then throws.
        viewModel.openCard(cardId = message.id)
        try {
            // Checked first, so a URL for which isSetelDeeplink returns true opens SplashActivity
            // even when the message asks for a web view.
            if (Uri.parse(url).isSetelDeeplink()) {
                Intent(requireContext(), SplashActivity::class.java)
                    .apply {
                        data = Uri.parse(url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    .let { startActivity(it) }
            } else if (message.isOpenUriInWebView) {
                CustomTabsHelper.openUrl(requireActivity(), url)
            } else {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            showErrorResource(R.string.error_tech_difficulties)
        }
    }

    private fun showDeleteBottomSheet() {
        val title = getString(R.string.inbox_delete_message_title)
        val description = getString(R.string.inbox_delete_message_description)
        // Nothing is deleted here; the negative button posts "request_key_delete_message" with the
        // message id, and only that result triggers the dismissal.
        AlertBottomSheetDialogFragment.newHorizontalInstance(title, description)
            .withCustomData(
                bundleOf(
                    "message_id" to message.id
                )
            )
            .withDestructive(true)
            .withNegativeButton(
                text = getString(R.string.delete),
                requestKey = "request_key_delete_message"
            )
            .show(childFragmentManager, "AlertBottomSheetDialogFragment")
    }
}
