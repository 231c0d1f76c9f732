/*
 * Shows the full name and formatted ID number from a verification DTO that newInstance stores as a
 * fragment argument. setupViews reads that argument back once onViewCreated runs. setupViews also
 * wires three exits: header navigation pops the activity's fragment back stack, the info card
 * opens a fixed verification page in a custom tab, and the button opens live chat tagged for
 * incorrectly captured details.
 */
package com.alsaria.zap.ixrerex.verified

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentKycVerifiedAccountBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import my.setel.client.model.verifications.IxrerexVerificationDto
import base.BaseViewModel

class KycVerifiedAccountFragment : BaseScreenFragment(
    contentLayoutId = R.layout.fragment_kyc_verified_account
) {

    private val binding by viewBinding(FragmentKycVerifiedAccountBinding::bind)

    override val viewModel: BaseViewModel by viewModels()

    companion object {

        fun newInstance(ixrerexVerificationDto: IxrerexVerificationDto): KycVerifiedAccountFragment {
            return KycVerifiedAccountFragment().apply {
                this.ixrerexVerificationDto = ixrerexVerificationDto
            }
        }
    }

    /**
     * Assigned only in newInstance here and read in setupViews, so the DTO is stored with the
     * fragment rather than passed to its constructor.
     */
    private var ixrerexVerificationDto: IxrerexVerificationDto by argument()

    private fun setupViews() {
        with(binding) {
            header.setNavigationOnClickListener {
                // Pops the activity's fragment back stack directly instead of dispatching a back
                // press like the maintenance screen, so back callbacks registered with the
                // dispatcher do not run here.
                requireActivity().supportFragmentManager.popBackStack()
            }
            infoCard.setOnActionListener {
                CustomTabsHelper
                    .openUrl(requireActivity(), "https://www.wallet.example/verify-account#verify")
            }
            // The debounced listener limits repeated taps to a single live-chat request.
            button.setOnDebouncedClickListener {
                navigationListener.startLiveChat(
                    ZendeskChatTag.APP_EKYC_INCORRECT_CAPTURE_DETAIL
                )
            }
            bodyText.text = ixrerexVerificationDto.fullName
            subtitleText.text = ixrerexVerificationDto.formattedIdNumber
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
