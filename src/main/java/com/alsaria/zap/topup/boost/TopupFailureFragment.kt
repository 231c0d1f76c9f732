/*
 * Shows the failed top-up screen and wires two exits through the base fragment's
 * navigationListener: the toolbar's back icon goes to the store card payments flow, and tapping
 * the subtitle opens live support chat.
 */
package com.alsaria.zap.topup.boost

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.viewBinding
import databinding.FragmentTopupFailureBinding
import viewmodel.TopupFailureViewModel

class TopupFailureFragment : BaseScreenFragment(R.layout.fragment_topup_failure) {

    override val viewModel: TopupFailureViewModel by viewModels()

    companion object {
        fun newInstance() = TopupFailureFragment()
    }

    /**
     * Binds to the view inflated from the layout given to the base constructor, so it is only
     * usable once that view exists, as in onViewCreated.
     */
    private val binding by viewBinding(FragmentTopupFailureBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener {
                navigationListener.homeNavigationListener.showStoreCardPayments()
            }

            subtitleText.setOnClickListener {
                onSupportClick()
            }
        }
    }

    private fun onSupportClick() {
        // Passes the top-up failure tag, which names this screen's context for the chat.
        navigationListener.startLiveChat(ZendeskChatTag.PAYMENT_VOUCHER_TOPUP_FAIL)
    }
}
