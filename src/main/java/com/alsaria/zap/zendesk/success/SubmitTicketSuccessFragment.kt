/*
 * Shows the confirmation screen after a support ticket is submitted inside HelpActivity. A system
 * back press finishes HelpActivity, and tapping the subtitle hands control to
 * HelpActivity.onSubmitTicketSuccessAction.
 */
package com.alsaria.zap.zendesk.success

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import base.BaseViewModel
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentSupportTicketSuccessBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.zendesk.HelpActivity

class SubmitTicketSuccessFragment : BaseScreenFragment(R.layout.fragment_support_ticket_success) {

    private val binding by viewBinding(FragmentSupportTicketSuccessBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    /**
     * Throws if the fragment is detached or hosted by any other activity.
     */
    private val helpActivity: HelpActivity
        get() = activity as HelpActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Finish HelpActivity on back press
        onBackPressed { helpActivity.finish() }
        val headerView = binding.header
        // The toolbar may be null, in which case no listener is set; the click goes through the
        // dispatcher so it follows the same back handling as a system back press.
        headerView.toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.subtitleText.setOnClickListener {
            helpActivity.onSubmitTicketSuccessAction()
        }
    }

    companion object {
        fun newInstance(): SubmitTicketSuccessFragment {
            return SubmitTicketSuccessFragment()
        }
    }
}
