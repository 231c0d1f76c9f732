/*
 * Shows a fixed maintenance screen for identity verification, and each of its actions leaves the
 * screen. The header text button opens live chat tagged for eKYC maintenance. The header
 * navigation icon and the action button both send a back press. The listeners are wired in
 * onViewCreated because the binding is built from the view that exists by then.
 */
package com.alsaria.zap.ixrerex.maintenance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentKycSystemMaintenanceBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import base.BaseViewModel

class KycSystemMaintenanceFragment : BaseScreenFragment(
    contentLayoutId = R.layout.fragment_kyc_system_maintenance
) {

    private val binding by viewBinding(FragmentKycSystemMaintenanceBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    companion object {

        // Takes no arguments, so this screen keeps no bundle state.
        fun newInstance(): KycSystemMaintenanceFragment {
            return KycSystemMaintenanceFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            setelHeader.setTextButtonClickListener {
                navigationListener.startLiveChat(
                    ZendeskChatTag.APP_EKYC_UNDER_MAINTENANCE
                )
            }
            // Going through onBackPressedDispatcher lets any registered back callbacks run before
            // the default back behaviour.
            setelHeader.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            actionButton.setOnDebouncedClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
