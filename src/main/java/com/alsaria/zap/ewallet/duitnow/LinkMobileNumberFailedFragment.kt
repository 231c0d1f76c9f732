/*
 * Shows the failure screen for linking a mobile number, with button behaviour chosen by the
 * failure reason derived from the errorCode argument. The default reason keeps the layout's own
 * texts and shows a cancel button. In that case cancel and close leave the flow for the dashboard,
 * while the second button goes back. Any other reason replaces the title, message and
 * second-button label with that reason's resources and hides cancel. Close then goes back, and the
 * second button opens a help page in a custom tab.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.databinding.FragmentLinkMobileNumberFailedBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener
import com.alsaria.zap.utils.setOnDebouncedClickListener

class LinkMobileNumberFailedFragment : BaseFragment(R.layout.fragment_link_mobile_number_failed) {

    private val binding by viewBinding(FragmentLinkMobileNumberFailedBinding::bind)

    /**
     * Passed as is, including null, to fromErrorCode to pick the reason.
     */
    private var errorCode: String? by stringArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    private fun setupButtons() = with(binding) {
        val type = DuitNowNadFailedReason.fromErrorCode(errorCode)
        // Visibility is set before the branch, so cancel is hidden for every reason but DEFAULT
        // and gets no listener in that case.
        buttonCancel.isVisible = type == DuitNowNadFailedReason.DEFAULT
        when (type) {
            DuitNowNadFailedReason.DEFAULT -> {
                buttonCancel.setOnDebouncedClickListener { navigateHome() }
                buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        navigateHome()
                    }
                })
                secondButton.setOnDebouncedClickListener {
                    // Going back through the dispatcher lets any registered back callbacks run,
                    // unlike popping the navigation stack directly.
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> {
                secondText.setText(type.titleResourceId)
                firstText.setText(type.messageResourceId)
                buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(v: View) {
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                })
                secondButton.apply {
                    text = getString(type.actionResourceId)
                    setOnDebouncedClickListener {
                        CustomTabsHelper.openUrl(requireActivity(), "https://help.wallet.example/topics/24447227733517/duitnow_nad")
                    }
                }
            }
        }
    }

    // Leaves the link flow and shows the dashboard.
    private fun navigateHome() {
        // Popping inclusively removes the DuitNow ID screen that the link flow opened from (as
        // popDuitNowFlow does), so back does not return into the failed flow.
        findNavController().popBackStack(R.id.duitNowIdActivity, true)
        navigationListener.homeNavigationListener.showDashboard()
    }
}
