/*
 * Shows a bottom sheet with a close-button header, the title and subtitle given to newInstance,
 * and a single action. Tapping the action runs an optional caller-supplied callback and then
 * dismisses the sheet. The callback is attached with withOnChangePaymentMethod.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.view.View
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetInsufficientCardlessSmartpayBinding

class InsufficientBalanceCardlessSmartpayBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int
        get() = R.layout.bottom_sheet_insufficient_cardless_smartpay

    override val headerType: HeaderType
        get() = HeaderType.CLOSE_BUTTON

    private val binding by viewBinding(BottomSheetInsufficientCardlessSmartpayBinding::bind) { contentView }

    private var titleText: String by argument()
    private var subTitle: String by argument()
    /**
     * This is a plain field, not an argument delegate. When it is null, the action only dismisses
     * the sheet.
     */
    private var changePaymentMethodListener: (() -> Unit)? = null

    /**
     * Returns the same instance through apply so it can be chained after newInstance. Calling it
     * again replaces the earlier callback.
     */
    fun withOnChangePaymentMethod(onChangePaymentMethod: () -> Unit): InsufficientBalanceCardlessSmartpayBottomSheetFragment = apply {
        changePaymentMethodListener = onChangePaymentMethod
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = titleText
        binding.subtitle.text = subTitle
        binding.action.setOnDebouncedClickListener {
            // The callback runs first, and dismiss follows in the same click.
            changePaymentMethodListener?.invoke()
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            title: String,
            subTitle: String,
        ): InsufficientBalanceCardlessSmartpayBottomSheetFragment {
            // Both texts are stored through the argument delegates right after construction,
            // before onViewCreated reads them into the views.
            return InsufficientBalanceCardlessSmartpayBottomSheetFragment().apply {
                this.titleText = title
                this.subTitle = subTitle
            }
        }
    }
}
