/*
 * Shows the failure screen for a proxy verification or a proxy cash transfer and sends the user
 * back from it. The three arguments set what is shown and where the user goes: `source` picks the
 * title, the retry label and the navigation target. Once the view is set up, a failure event is
 * logged with the texts now on screen. Close, retry and system back all end in `dismissScreen`,
 * which posts an empty `dismiss_action` result and then navigates.
 */
package com.alsaria.zap.ewallet.duitnow

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.DuitNowEvent
import com.alsaria.zap.databinding.FragmentProxyCashTransferFailedBinding
import com.alsaria.zap.ui.fragment.BaseFragment
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.stringArgument
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.viewBinding
import kotlinx.parcelize.Parcelize
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.ProxyType
import java.util.Date

class ProxyCashTransferFailedFragment : BaseFragment(R.layout.fragment_proxy_cash_transfer_failed) {

    private val binding by viewBinding(FragmentProxyCashTransferFailedBinding::bind)

    /**
     * Read through the `argument` delegate. Both the labels in `setupViews` and the navigation in
     * `dismissScreen` branch on this value.
     */
    private var source by argument<Source>()

    private var proxyType by argument<ProxyType>()

    private var errorCode by stringArgument()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        // `logFailureEvent` reads text from the binding, so it runs only when `viewDestroyed` is
        // not set.
        if (!viewDestroyed) {
            logFailureEvent()
        }

        // Back first removes this handler and then takes the same exit as the buttons.
        onBackPressed {
            remove()
            dismissScreen()
        }
    }

    private fun setupViews() = with(binding) {
        // The 800 ms debounce drops repeated taps, so one burst of taps cannot start several chats
        // or dismiss the screen twice.
        textHelp.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                navigationListener.startLiveChat()
            }
        })
        buttonClose.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismissScreen()
            }
        })
        // Retry does the same as close; only its label differs by source.
        buttonRetry.setOnClickListener(object : DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                dismissScreen()
            }
        })
        // This `when` is an expression over the enum, so adding a `Source` value will not compile
        // until both `when` blocks cover it.
        titleText.text = when (source) {
            Source.VERIFY_PROXY -> getString(R.string.proxy_verification_failed)
            Source.CONFIRM_TRANSFER -> getString(R.string.proxy_cash_transfer_failed)
        }
        buttonRetry.text = when (source) {
            Source.VERIFY_PROXY -> getString(R.string.re_enter_id)
            Source.CONFIRM_TRANSFER -> getString(R.string.retry)
        }
    }

    private fun dismissScreen() {
        // Sent before navigation so the listening fragment gets the result even when this screen
        // is popped back to the dashboard.
        setFragmentResult("dismiss_action", bundleOf())

        when (source) {
            Source.VERIFY_PROXY -> findNavController().navigateUp()
            // Back to the dashboard, the home graph's start, which stays (popping it would empty the graph).
            Source.CONFIRM_TRANSFER -> findNavController().popBackStack(R.id.homeFragment, false)
        }
    }

    private fun logFailureEvent() {
        // The title and message come from the views, so this call must come after `setupViews`.
        // `detailText` is not set here, so it holds whatever the layout gives it.
        analyticManager.trackEventModel(
            event = DuitNowEvent.ProxyCashTransferFailed(
                dateTime = DateUtils2.formatIsoDateTime(Date(DateUtils2.nowMillis())),
                proxyType = proxyType,
                errorCode = errorCode,
                errorTitle = binding.titleText.text.toString(),
                errorMessage = binding.detailText.text.toString(),
            ),
        )
    }

    /**
     * The enum is `Parcelable` so it can be passed through the fragment's argument bundle.
     */
    @Parcelize
    enum class Source : Parcelable {
        VERIFY_PROXY,
        CONFIRM_TRANSFER,
    }
}
