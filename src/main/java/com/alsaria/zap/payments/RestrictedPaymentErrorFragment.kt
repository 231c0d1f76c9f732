/*
 * Shows a restricted-payment error screen whose header text button opens a fixed help URL in a
 * custom tab, whose navigation icon goes back, and whose chat button starts a live chat tagged by
 * the caller's source. The body text is the passed description or, when none was passed, the view
 * model's content flow. Callers set both arguments through newInstance before the fragment is
 * shown.
 */
package com.alsaria.zap.payments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alsaria.zap.R
import com.alsaria.zap.analytics.ZendeskChatTag
import com.alsaria.zap.databinding.FragmentRestrictedPaymentErrorBinding
import com.alsaria.zap.ui.fragment.BaseScreenFragment
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.DebouncedClickListener

class RestrictedPaymentErrorFragment : BaseScreenFragment(R.layout.fragment_restricted_payment_error) {

    override val viewModel: RestrictedPaymentErrorViewModel by viewModels()

    private val binding by viewBinding(FragmentRestrictedPaymentErrorBinding::bind)
    /**
     * Null means "no override", which switches the body text over to the view model's content.
     */
    private var description: String? by nullableArgument()
    /**
     * Set by newInstance and read only when the chat button is clicked.
     */
    private var source: Source by argument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            header.setTextButtonClickListener {
                CustomTabsHelper.openUrl(
                    requireActivity(),
                    "https://help.example/article/13615231430157/why-cant-i-pay",
                )
            }

            header.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Chat opens through onDebouncedClick with 800 as the debounce interval, not through a
            // plain click handler.
            buttonChat.setOnClickListener(object : DebouncedClickListener(800) {
                override fun onDebouncedClick(view: View) {
                    openZendeskChat()
                }
            })
        }

        // Without a passed description, show the one provided by the view model.
        if (description == null) {
            // flowWithLifecycle collects only while the view lifecycle is at least STARTED, and
            // the view lifecycle scope cancels collection when the view is destroyed; each
            // emission overwrites textView2 with its localizeMultilingual text.
            viewModel.contentFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { description ->
                    binding.textView2.text = description.localizeMultilingual
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        } else {
            // Only null falls back to the view model, so an empty string is still shown as passed.
            binding.textView2.text = description
        }
    }

    private fun openZendeskChat() {
        // The two parking sources get the wallet-restriction tag; for example SHOP_IN_CAR, DEFAULT
        // or DUITNOW_TRANSFER all get the top-up-restriction tag.
        val zendeskChatTag = when (source) {
            Source.ON_STREET_PARKING,
            Source.OFF_STREET_PARKING,
                -> ZendeskChatTag.APP_PAYMENT_FRAUD_PROFILE_WALLET_RESTRICTION

            else -> ZendeskChatTag.APP_PAYMENT_FRAUD_PROFILE_TOPUP_RESTRICTION
        }
        navigationListener.startLiveChat(zendeskChatTag)
    }

    enum class Source {
        DEFAULT,
        ON_STREET_PARKING,
        SHOP_IN_CAR,
        OFF_STREET_PARKING,
        CAFE_MESRA,
        DUITNOW_TRANSFER
    }

    companion object {
        fun newInstance(
            description: String?,
            source: Source = Source.DEFAULT,
        ): RestrictedPaymentErrorFragment {
            // Assigns both delegated arguments on the fresh instance; source is DEFAULT when the
            // caller omits it.
            return RestrictedPaymentErrorFragment().apply {
                this.description = description
                this.source = source
            }
        }
    }
}
