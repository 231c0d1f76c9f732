/*
 * Shows a bottom sheet built from an InfoDunningResponse, with the formatted total amount styled
 * inside the body text. The response is stored through the argument delegate by newInstance, so it
 * is set before onViewCreated reads it. Showing the sheet and tapping either button each send a
 * PaymentEvent, and only the confirm button runs the listener given to setOnDismissListener, after
 * the sheet is dismissed.
 */
package com.alsaria.zap.home

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import theme.resolveColor
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import com.alsaria.zap.utils.formatCurrencyDecimal
import databinding.BottomSheetRemindDunningBinding
import my.setel.client.model.payments.InfoDunningResponse

class RemindDunningBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {
    private val binding by viewBinding(BottomSheetRemindDunningBinding::bind) { contentView }

    override val headerType: HeaderType = HeaderType.NONE
    override val contentLayoutId: Int = R.layout.bottom_sheet_remind_dunning

    /**
     * Held only in this instance and not in the arguments, so a recreated fragment has no listener
     * and confirm then only dismisses.
     */
    private var onDismissListener: (() -> Unit)? = null

    private var data: InfoDunningResponse by argument()

    private fun onConfirmClick(v: View) {
        dismiss()
        analyticManager.trackEventModel(PaymentEvent.PromptDunningAction(isClickViewDetail = true))

        onDismissListener?.invoke()
    }

    private fun onDismissClick(v: View) {
        analyticManager.trackEventModel(PaymentEvent.PromptDunningAction(isClickViewDetail = false))
        dismiss()
    }

    /**
     * Returns this so the call can be chained straight after newInstance.
     */
    fun setOnDismissListener(setViewPaymentHistoryFilterBinding: () -> Unit): RemindDunningBottomSheetDialogFragment {
        this.onDismissListener = setViewPaymentHistoryFilterBinding

        return this
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        analyticManager.trackEventModel(PaymentEvent.PromptDunningView)
        // A null totalAmount gives an empty string here.
        val totalAmount = data.totalAmount?.formatCurrencyDecimal(PrefixFormat.WithoutSpace).orEmpty()
        val bodyText =
            SpannableStringBuilder(getString(R.string.home_dunning_bottom_sheet_body, totalAmount))

        // Finds the first place the formatted amount appears in the localized text; if it starts
        // at index 20 and is 7 characters long, start is 20 and end is 27, covering just the
        // amount.
        val start = bodyText.indexOf(totalAmount)
        val end = start + totalAmount.length

        // -1 means the amount was not found, so the body is shown with no styling.
        if (start != -1) {
            // Bold appearance and the theme's default text colour are both applied to the same
            // start..end range.
            val boldSpan = TextAppearanceSpan(context, R.style.TextAppearance_SetelPro_Bold_Normal)

            val colorSpan: ForegroundColorSpan =
                ForegroundColorSpan(binding.textMessage.resolveColor(R.attr.colorTextDefault))

            // EXCLUSIVE_EXCLUSIVE stops the spans from growing over text inserted at either edge.
            bodyText.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            bodyText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.textMessage.text = bodyText

        binding.buttonConfirm.setOnDebouncedClickListener { onConfirmClick(it) }
        binding.buttonDismiss.setOnDebouncedClickListener { onDismissClick(it) }
    }

    companion object {
        fun newInstance(dunningResponse: InfoDunningResponse) = RemindDunningBottomSheetDialogFragment().apply { data = dunningResponse }
    }
}
