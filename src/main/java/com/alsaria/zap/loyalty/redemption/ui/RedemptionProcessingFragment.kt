/*
 * Shows the redemption-pending screen with a chat button that starts live chat tagged as a
 * redemption still in processing. It adds no custom back handling, so leaving the screen pops to
 * the redemption fragment as RedemptionBaseFragment defines. Apart from the layout, binding and
 * chat tag, it matches the failure screen.
 */
package com.alsaria.zap.loyalty.redemption.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentMesraRedemptionProcessingBinding
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class RedemptionProcessingFragment : RedemptionBaseFragment(R.layout.fragment_mesra_redemption_processing) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only one listener is set per view creation, so a rebuilt view gets a fresh listener.
        binding.buttonChat.setOnClickListener(ChatClickListener(this))
    }

    class ChatClickListener(
        private val fragment: RedemptionProcessingFragment,
    ) : DebouncedClickListener(800) {
        override fun onDebouncedClick(view: View) {
            // Uses navigationListener inherited from BaseFragment.
            fragment.getNavigator().startLiveChat(ZendeskChatTag.LOYALTY_REDEEM_PROCESSING)
        }
    }

    private val binding by viewBinding(FragmentMesraRedemptionProcessingBinding::bind)

    private fun getNavigator() = navigationListener

    companion object {
        fun newInstance(): RedemptionProcessingFragment = RedemptionProcessingFragment()
    }
}
