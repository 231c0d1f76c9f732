/*
 * Shows a bottom sheet that explains why a payment method is blocked and offers a button to choose
 * another one. A caller builds it with newInstance, which stores the source and a BlockType as
 * arguments. onViewCreated reads the type to fill the header, icon and title. The button either
 * posts a fragment result or asks the activity's navigation listener to open method selection, and
 * then closes the sheet.
 */
package com.alsaria.zap.payments.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import com.alsaria.zap.R
import com.alsaria.zap.passthrough.PassThroughSource
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.MonthHelper
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetPaymentMethodStateBinding
import kotlinx.parcelize.Parcelize
import app.navigation.NavigationListener
import com.alsaria.zap.utils.setOnDebouncedClickListener

class PaymentMethodStateDialogFragment : BaseBottomSheetDialogFragment() {
    override val contentLayoutId: Int = R.layout.bottom_sheet_payment_method_state

    override val headerType: HeaderType = HeaderType.CLOSE_BUTTON

    /**
     * The binding is built from contentView through ViewBindingFactory, so it can only be used
     * once the content view exists, as it does in onViewCreated.
     */
    private val binding: BottomSheetPaymentMethodStateBinding by viewBinding(ViewBindingFactory) { contentView }

    /**
     * Both arguments are set by newInstance and are read later by onViewCreated and
     * openPaymentAndDismiss.
     */
    private var type: BlockType by argument()

    private var source: PassThroughSource by argument()

    companion object {
        fun newInstance(source: PassThroughSource, type: BlockType): PaymentMethodStateDialogFragment {
            return PaymentMethodStateDialogFragment().apply {
                this.source = source
                this.type = type
            }
        }
    }

    /**
     * titleResId gives the header text, and each subtype also picks its own icon and title in
     * onViewCreated. The subtypes are Parcelable so an instance can be stored in the fragment's
     * argument Bundle.
     */
    @Parcelize
    sealed class BlockType(
        @StringRes val titleResId: Int,
    ) : Parcelable {
        @Parcelize
        data object Restricted : BlockType(R.string.payments_payment_methods_state_blocked_restricted)

        @Parcelize
        data object NotSupported : BlockType(R.string.payments_payment_methods_state_blocked_not_supported)

        @Parcelize
        data class OwnerInsufficientBalance(
            val ownerName: String,
        ) : BlockType(R.string.payments_payment_methods_state_blocked_owner_insufficient_funds)

        @Parcelize
        data object SetelShareReachedMonthlyLimit : BlockType(R.string.payments_payment_methods_state_blocked_setel_share_limit)

        @Parcelize
        data class CannotProcessOwnerCard(
            val ownerName: String,
        ) : BlockType(R.string.payments_payment_methods_state_blocked_owner_process_card)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.text = getString(R.string.common_change_payment_method_button)
        binding.actionButton.setOnDebouncedClickListener {
            openPaymentAndDismiss()
        }

        // The delegated property is copied to a local so the when branches can smart cast it, for
        // example to read ownerName in CannotProcessOwnerCard.
        val type = type
        binding.headerText.text = getString(type.titleResId)
        // The when is exhaustive over the sealed class, so any new subtype needs its own branch.
        // Object subtypes match by equality and data classes match with is.
        when (type) {
            BlockType.Restricted -> {
                binding.iconImage.setImageResource(com.alsaria.zap.ui.R.drawable.ic_warning)
                binding.titleText.text = getString(R.string.payments_payment_methods_state_blocked_restricted_title)
            }
            BlockType.NotSupported -> {
                binding.iconImage.setImageResource(com.alsaria.zap.ui.R.drawable.ic_warning)
                binding.titleText.text = getString(R.string.payments_payment_methods_state_blocked_not_supported_title)
            }
            is BlockType.OwnerInsufficientBalance -> {
                binding.iconImage.setImageResource(R.drawable.ic_info)
                binding.titleText.text = getString(R.string.payments_payment_methods_state_blocked_owner_insufficient_funds_title)
            }
            BlockType.SetelShareReachedMonthlyLimit -> {
                binding.iconImage.setImageResource(R.drawable.ic_info)
                // One is added to the helper's count, so a result of 0 shows as 1. The same value
                // is used as both the plural quantity and the format argument.
                val remainingDays = (MonthHelper.remainingDaysInMonth()) + 1

                binding.titleText.text = resources.getQuantityString(
                    R.plurals.payments_payment_methods_state_blocked_setel_share_limit_title,
                    remainingDays,
                    remainingDays,
                )
            }
            is BlockType.CannotProcessOwnerCard -> {
                binding.iconImage.setImageResource(R.drawable.ic_info)
                binding.titleText.text = getString(R.string.payments_payment_methods_state_blocked_owner_process_card_title, type.ownerName)
            }
        }
    }

    private fun openPaymentAndDismiss() {
        // For parking, an empty result is posted on the activity's fragment manager under this key
        // for a listener there. Any other source requires the activity to implement
        // NavigationListener, or the cast throws.
        if (source == PassThroughSource.PARKING_CHANGE_PAYMENT) {
            requireActivity().supportFragmentManager.setFragmentResult("request_select_payment_method", Bundle.EMPTY)
        } else {
            (requireActivity() as NavigationListener).homeNavigationListener.showPaymentMethodSelectionDialog(source)
        }
        // The sheet is dismissed after either path.
        dismiss()
    }

    /**
     * This factory binds the already inflated content view instead of inflating a new one.
     */
    private object ViewBindingFactory : (View) -> BottomSheetPaymentMethodStateBinding {
        override fun invoke(view: View): BottomSheetPaymentMethodStateBinding {
            return BottomSheetPaymentMethodStateBinding.bind(view)
        }
    }
}
