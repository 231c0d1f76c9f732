/*
 * Shows the first screen of account deletion: a list of explanatory items ending with a paragraph
 * that links to the terms and the privacy policy. A confirm tap is tracked and forwarded to the
 * view model. Each deletion state the view model emits becomes a call on the parent fragment,
 * which acts as the navigator. One of two confirm buttons is shown, depending on whether the
 * content fits the scroll container.
 */
package com.alsaria.zap.profile.deleteaccount.intro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.analytics.events.DeleteAccountEvent
import com.alsaria.zap.databinding.FragmentDeleteAccountIntroBinding
import com.alsaria.zap.profile.deleteaccount.DeleteAccountView
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import accountdeletion.AccountDeletionState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import views.onLayoutChanged

class DeleteAccountIntroFragment : BaseScreenFragment(R.layout.fragment_delete_account_intro) {
    private val binding by viewBinding(FragmentDeleteAccountIntroBinding::bind)
    override val viewModel: DeleteAccountIntroViewModel by viewModels()
    /**
     * Throws ClassCastException if this fragment is not hosted inside a DeleteAccountView
     * parent.
     */
    private val requireNavigator: DeleteAccountView
        get() = parentFragment as DeleteAccountView

    /**
     * The adapter reports a tapped link as a string. Only the two constants that loadLinks passes
     * in are handled, and any other value falls through the when and is ignored.
     */
    private val adapter = DeleteAccountIntroAdapter { link ->
        when (link) {
            LINK_TERM_AND_CONDITION -> navigationListener.openTermsAndConditions()
            LINK_PRIVACY -> navigationListener.openPrivacyPolicy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back goes to the parent's deletion form instead of leaving the flow. The header's
        // navigation icon below triggers the activity's back dispatch rather than calling the
        // navigator directly.
        onBackPressed {
            requireNavigator.showDeleteAccountForm()
        }

        binding.headerView.apply {
            setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            setTextButtonText(getString(R.string.account_deletion_delete_button_title))
            setTextButtonEnabled(true)
            setTextButtonClickListener {
                navigationListener.startLiveChat(ZendeskChatTag.APP_SETTINGS_DELETE_ACCOUNT)
            }
        }

        // Both confirm buttons track the same event and start deletion. The layout listener below
        // keeps exactly one of them visible.
        binding.buttonStartScrollable.setOnDebouncedClickListener {
            analyticManager.trackEventModel(DeleteAccountEvent.AccountDeletionEffectsConfirm)
            viewModel.deleteAccount()
        }

        binding.buttonStartBottom.setOnDebouncedClickListener {
            analyticManager.trackEventModel(DeleteAccountEvent.AccountDeletionEffectsConfirm)
            viewModel.deleteAccount()
        }

        binding.contentList.adapter = adapter
        loadLinks()

        binding.contentView.onLayoutChanged {
            if (isContentShort()) {
                showScrollableButton()
            } else {
                showBottomButton()
            }
        }

        // flowWithLifecycle collects only while the view lifecycle is at least STARTED, so events
        // are not handled while the screen is stopped. Launching in the view's scope ends
        // collection when the view is destroyed.
        viewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { event ->
                when (event) {
                    // ZeroBalance and KycApproved both lead to bank-detail navigation and differ
                    // only in the flag. KycNotApproved instead hands its balance to the navigator.
                    AccountDeletionState.ZeroBalance -> {
                        requireNavigator.navigateToBankDetail(isNavigateToBankDetailScreen = false)
                    }

                    is AccountDeletionState.KycNotApproved -> {
                        requireNavigator.showBalance(event.balance)
                    }

                    AccountDeletionState.KycApproved -> {
                        requireNavigator.navigateToBankDetail(isNavigateToBankDetailScreen = true)
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // True when the content is taller than the space inside the scroll container.
    private fun isContentShort(): Boolean {
        // For example, a 1000 px container with 16 px top and bottom padding fits content up to
        // 968 px. Content of 969 px gives 1000 < 1001, which is true, so the scrollable button is
        // shown.
        return binding.scrollContainer.height < binding.contentView.height +
                binding.scrollContainer.paddingTop + binding.scrollContainer.paddingBottom
    }

    private fun showBottomButton() {
        binding.buttonStartScrollable.isVisible = false
        binding.buttonStartBottom.isVisible = true
    }

    private fun showScrollableButton() {
        binding.buttonStartScrollable.isVisible = true
        binding.buttonStartBottom.isVisible = false
    }

    private fun loadLinks() {
        // The static items come first, and the formatted legal paragraph is always appended last.
        // The two constants are passed as the template's format arguments, and the adapter
        // callback compares tapped links against those same constants.
        val links = resources.getStringArray(R.array.delete_account_intro_items)
        adapter.submitList(
            (links +
                    getString(
                        R.string.account_deletion_content_info_template,
                        LINK_TERM_AND_CONDITION,
                        LINK_PRIVACY
                    )).toList()
        )
    }

    companion object {
        fun newInstance() = DeleteAccountIntroFragment()

        private const val LINK_TERM_AND_CONDITION = "LINK_TERM_AND_CONDITION"
        private const val LINK_PRIVACY = "LINK_PRIVACY"
    }
}
