/*
 * Shows the confirmation screen after an account deletion request. The title follows the view
 * model's localized text, falling back to a bundled string. The button logs the user out and
 * closes the activity. Text updates are collected only while the view lifecycle is at least
 * started, and all work is scoped to the view lifecycle so it stops with the view.
 */
package com.alsaria.zap.profile.deleteaccount.status

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.ZapApplication
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.locale.getLocalizedText
import databinding.FragmentDeleteAccountSubmissionStatusBinding
import app.logout.LogoutEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class DeleteAccountSubmissionStatusFragment :
    BaseScreenFragment(R.layout.fragment_delete_account_submission_status) {
    override val viewModel: DeleteAccountSubmissionStatusViewModel by viewModels()

    private val binding by viewBinding(FragmentDeleteAccountSubmissionStatusBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.uiState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach {
                // When the flag text yields null for appLanguage, the bundled submitted message is
                // shown instead.
                binding.title.text = it.getLocalizedText(appLanguage) ?: getString(R.string.text_delete_account_submitted)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.button.setOnDebouncedClickListener {
            // Tied to the view lifecycle scope, so this work is cancelled if the view is destroyed
            // before it runs.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                // Notify the application, then close the hosting activity
                (requireActivity().application as ZapApplication).logout(LogoutEvent.DeleteAccount)
                requireActivity().finish()
            }
        }
    }

    companion object {
        fun newInstance() = DeleteAccountSubmissionStatusFragment()
    }
}
