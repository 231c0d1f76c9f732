/*
 * Shows the failed-redemption screen. Its only extra action is a chat button that opens live chat
 * tagged for a failed redemption. Back and up navigation come unchanged from
 * RedemptionBaseFragment.
 */
package com.alsaria.zap.loyalty.redemption.ui

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentMesraRedemptionFailBinding
import com.alsaria.zap.utils.viewBinding
import app.ui.DebouncedClickListener

class RedemptionFailFragment :
    RedemptionBaseFragment(
        R.layout.fragment_mesra_redemption_fail,
    ) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is read here, after super.onViewCreated, when the view it binds to exists.
        binding.buttonChat.setOnClickListener(ChatClickListener(this))
    }

    /**
     * Holds the fragment so the click can reach the fragment's private getNavigator.
     */
    class ChatClickListener(
        private val fragment: RedemptionFailFragment,
    ) : DebouncedClickListener(800) {
        override fun onDebouncedClick(view: View) {
            // Taps filtered out by the 800 debounce setting never reach this call.
            fragment.getNavigator().startLiveChat(ZendeskChatTag.LOYALTY_REDEEM_FAIL)
        }
    }

    private val binding by viewBinding(FragmentMesraRedemptionFailBinding::bind)

    private fun getNavigator() = navigationListener

    companion object {
        fun newInstance(): RedemptionFailFragment = RedemptionFailFragment()
    }
}
