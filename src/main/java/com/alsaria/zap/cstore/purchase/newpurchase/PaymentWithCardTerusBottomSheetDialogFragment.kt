/*
 * Bottom sheet that shows card-acceptance text taken from a feature flag and hands the otac
 * argument to OtacViewModel when its button is tapped. newInstance stores otac through the
 * nullableArgument delegate before the sheet is shown. onViewCreated then wires three things:
 * closing on otacFlow, the submit click, and the flag-driven texts. Whatever otacFlow emits closes
 * the sheet, so submission and closing are linked only through the view model.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.featureflags.FeatureFlag
import app.ui.DebouncedClickListener
import app.ui.binding.BottomSheetPaymentWithCardTerusBinding
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.viewBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PaymentWithCardTerusBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val contentLayoutId: Int = R.layout.bottom_sheet_payment_with_card_terus

    override val headerType: HeaderType = HeaderType.DRAG_HANDLE

    /**
     * The binding is made from the base class's contentView, not from the view passed to
     * onViewCreated.
     */
    private val binding  by viewBinding(BottomSheetPaymentWithCardTerusBinding::bind) { contentView }

    val viewModel by viewModels<OtacViewModel>()

    private var otac: String? by nullableArgument()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The emitted value is ignored. dismissAllowingStateLoss lets the sheet close even after
        // its state has been saved.
        viewModel.otacFlow.asLiveData().observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        binding.buttonSwitchToSetelWallet.setOnClickListener( object: DebouncedClickListener(800L) {
            override fun onDebouncedClick(view: View) {
                // otac may be null here when newInstance was called without one.
                viewModel.submitOtac(otac)
            }
        })

        // flowWithLifecycle pauses collection while the view lifecycle is below STARTED. A missing
        // flag or missing text fields set both texts to null, leaving them empty.
        featureManager.observeValue(FeatureFlag.PaymentQrBarcodeCardterusAcceptanceFlag, null, CardTerusAcceptance::class.java)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .onEach { flag ->
                binding.titleText.text = flag?.scanQRCodeBottomsheetText?.title?.localizeText()
                binding.subtitleText.text = flag?.scanQRCodeBottomsheetText?.description?.localizeText()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        fun newInstance(otac: String?=null) = PaymentWithCardTerusBottomSheetDialogFragment().apply {
            this.otac = otac
        }
    }
}
