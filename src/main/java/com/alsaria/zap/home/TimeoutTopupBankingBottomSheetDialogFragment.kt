/*
 * Shows a bottom sheet telling the user that an online banking top-up is still processing, built
 * from an OnlineBankingPendingResponse stored as a fragment argument. Callers create it with
 * newInstance and can chain setOnViewPaymentHistory and setOnVisitHelp, since each setter returns
 * the sheet. When the view is created it logs a still-processing analytics event, fills the
 * message with the formatted timeout and wires the buttons. Each button dismisses the sheet before
 * running its callback.
 */
package com.alsaria.zap.home

import com.alsaria.zap.utils.setOnDebouncedClickListener
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.databinding.BottomSheetTimeoutTopupBankingBinding
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.parking.onstreet.paymentsuccess.formatDaysHoursMinutes
import com.alsaria.zap.utils.DateUtils2
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import my.setel.client.model.payments.OnlineBankingPendingResponse

/*
 * A modal bottom sheet dialog that has informational message about top up banking
 * payment processing.
 */
class TimeoutTopupBankingBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    private val binding by viewBinding(BottomSheetTimeoutTopupBankingBinding::bind) { contentView }

    override val headerType: HeaderType = HeaderType.NONE

    override val contentLayoutId: Int = R.layout.bottom_sheet_timeout_topup_banking

    var data: OnlineBankingPendingResponse by argument()

    /**
     * These callbacks live only in this instance, not in the arguments, so a sheet recreated by
     * the system starts with them null and its buttons then only dismiss.
     */
    private var onViewPaymentHistory: (() -> Unit)? = null
    private var onVisitHelp: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The amount is sent as its string form, and the timeout is passed through even when null.
        analyticManager.trackEventModel(
            TopupEvent.TopupStillProcessing(
                referenceId = data.referenceId,
                type = data.subType,
                amount = data.amount.toString(),
                topupTimeout = data.topupTimeout,
            )
        )

        // A null timeout counts as 0, and the value is multiplied by 1000 before formatting, so 90
        // becomes 90000L.
        val prettyWalletTopupPendingTimeout = ((data.topupTimeout ?: 0) * 1000L).formatDaysHoursMinutes(resources)
        binding.messageText.text = getString(R.string.home_wallet_banking_timeout, prettyWalletTopupPendingTimeout)
        binding.primaryButton.setOnDebouncedClickListener(onClick = ::onPrimaryClick)
        binding.secondaryButton.setOnDebouncedClickListener(onClick = ::onVisitHelpClick)
        binding.imageClose.setOnClickListener(DismissClickListener())

        // With the flag on, the processing animation replaces the static image.
        val isTopup20On = featureManager.isEnabled(FeatureFlag.WalletTopupTopup20On)
        binding.animationStillProcessing.isVisible = isTopup20On
        binding.imageSpot.isGone = isTopup20On
    }

    private fun onPrimaryClick(view: View) {
        dismiss()
        // A null callback is skipped, leaving the dismiss as the only effect.
        onViewPaymentHistory?.invoke()
    }

    private fun onVisitHelpClick(view: View) {
        dismiss()
        onVisitHelp?.invoke()
    }

    /**
     * Dismisses the sheet when the close image is clicked.
     */
    private inner class DismissClickListener : DebouncedClickListener(800L) {

        override fun onDebouncedClick(view: View) {
            dismiss()
        }
    }

    fun setOnViewPaymentHistory(setViewPaymentHistoryFilterBinding: () -> Unit) = apply {
        this.onViewPaymentHistory = setViewPaymentHistoryFilterBinding
    }

    fun setOnVisitHelp(setOnVisitHelp: () -> Unit) = apply {
        this.onVisitHelp = setOnVisitHelp
    }

    companion object {
        /**
         * The data goes through the argument delegate, so it must be set here before the sheet is
         * shown, because onViewCreated reads it.
         */
        fun newInstance(data: OnlineBankingPendingResponse) = TimeoutTopupBankingBottomSheetDialogFragment().apply {
            this.data = data
        }
    }
}
