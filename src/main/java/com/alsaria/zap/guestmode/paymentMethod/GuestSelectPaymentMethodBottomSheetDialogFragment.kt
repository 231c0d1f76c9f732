/*
 * Shows guests a payment-method sheet with a single wallet entry, a banner and an add button. The
 * wallet has a zero balance and is already checked. Tapping the wallet row only closes the sheet.
 * The footer's left button and the add button both go through onPaymentMethodSelected, which
 * closes the sheet and starts guest registration. The banner opens an external page in a custom
 * tab. An analytics event is logged when the fragment is created.
 */
package com.alsaria.zap.guestmode.paymentMethod

import com.alsaria.zap.R
import com.alsaria.zap.utils.formatCurrencyDecimal
import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.guestmode.registrationBottomSheet.GuestRegistrationSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.CustomTabsHelper
import com.alsaria.zap.utils.PrefixFormat
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetGuestSelectPaymentMethodBinding
import app.ui.DebouncedClickListener
import java.math.BigDecimal

class GuestSelectPaymentMethodBottomSheetDialogFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType
        get() = HeaderType.TITLE_HEADER

    override val contentLayoutId: Int = R.layout.guest_select_payment_method_bottom_sheet_dialog_fragment_content_layout_id

    private val binding by viewBinding(BottomSheetGuestSelectPaymentMethodBinding::bind) { contentView }

    /**
     * Pops this sheet first, then asks the auth navigation listener to open registration. It tags
     * the request with PaymentMethodBottomSheet so the registration screen receives where the
     * guest came from.
     */
    private fun onPaymentMethodSelected() {
        findNavController().popBackStack()
        navigationListener.authNavigationListener.navigateToGuestRegistration(
            GuestRegistrationSource.PaymentMethodBottomSheet,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate rather than onViewCreated, so it fires once per fragment instance and
        // not again when only the view is recreated.
        analyticManager.trackEventModel(PaymentEvent.PaymentMethodList("Payment method"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(getString(R.string.guest_select_payment_method_title))

        with(binding.footerSection) {
            icon2.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.guest_select_payment_method_bottom_sheet_dialog_fragment_drawable, null))
            label3.text = getString(R.string.wallet)
            // The balance is fixed at zero here, not read from any account, and is formatted with
            // the WithSpace prefix format.
            label1.text = BigDecimal.ZERO.formatCurrencyDecimal(PrefixFormat.WithSpace)
            imageMask.isVisible = false
            // The wallet starts preselected; nothing in this sheet lets the guest uncheck it or
            // choose another method.
            checkBox.isChecked = true

            layoutPayment.setOnClickListener(
                object : DebouncedClickListener(800L) {
                    override fun onDebouncedClick(view: View) {
                        // Selecting the wallet row only dismisses the sheet; unlike the buttons,
                        // it does not lead on to registration.
                        this@GuestSelectPaymentMethodBottomSheetDialogFragment.findNavController().popBackStack()
                    }
                },
            )

            leftButton.setThrottledClickListener { onPaymentMethodSelected() }
        }

        binding.detailsSection.layoutBanner.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    // Opens the add-card page in a custom tab on the hosting activity rather than
                    // inside the navigation graph, so the back stack here is unchanged.
                    CustomTabsHelper.openUrl(requireActivity(), "https://payments.example/add-bank-card")
                }
            },
        )

        binding.buttonAdd.setOnClickListener(
            object : DebouncedClickListener(800L) {
                override fun onDebouncedClick(view: View) {
                    onPaymentMethodSelected()
                }
            },
        )
    }
}
