/*
 * Hosts a two-page pager for choosing a top-up payment method, where page 0 uses the top-up method
 * title and page 1 the card-manage title. The child pages do not navigate themselves. They post
 * fragment results, which this sheet turns into page toggles or into navigation to the
 * revalidate-card and DuitNow pay-to-account screens. Card add and update outcomes arrive on the
 * activity's fragment manager and end in snackbars, analytics events and, for the selected card,
 * dismissal. The TopupViewModel comes from the owner found by findViewModelStoreOwner, so the
 * selected method is shared beyond this sheet.
 */
package com.alsaria.zap.payments.topup.v2

import android.content.DialogInterface
import com.alsaria.zap.utils.navigateIfReachable
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.alsaria.zap.R
import com.alsaria.zap.analytics.events.TopupEvent
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.payments.topup.TopupPaymentMethod
import com.alsaria.zap.payments.topup.TopupViewModel
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.findViewModelStoreOwner
import com.alsaria.zap.utils.getErrorOrDefault
import com.alsaria.zap.utils.nullableArgument
import com.alsaria.zap.utils.navigateWithOptions
import com.alsaria.zap.utils.onBackPressed
import com.alsaria.zap.utils.secondaryNavOptions
import com.alsaria.zap.utils.ui.SnackbarType
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetSelectTopupMethodBinding
import app.ui.showSnackbar
import app.ui.showSnackbarOnView

class SelectTopupMethodBottomSheetFragment : BaseBottomSheetDialogFragment() {

    override val headerType: HeaderType
        get() = HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON
    override val contentLayoutId: Int
        get() = R.layout.fragment_select_topup_method_bottom_sheet
    override val alwaysShowDivider: Boolean
        get() = true
    override val fullHeight: Boolean
        get() = true

    /**
     * Bound to contentView rather than the whole dialog, since the pager lives inside the content
     * layout.
     */
    private val binding by viewBinding(BottomSheetSelectTopupMethodBinding::bind) { contentView }
    /**
     * Scoped to the owner from findViewModelStoreOwner, so getSelectedPaymentMethod and removeCard
     * act on state this sheet shares with that owner.
     */
    private val viewModel by viewModels<TopupViewModel>(ownerProducer = { findViewModelStoreOwner() })

    /**
     * Read from arguments. Only true shows the revalidated snackbar; null and false show nothing.
     */
    private var isRevalidateSuccess by nullableArgument<Boolean>()

    /**
     * Only acts while resumed; otherwise super.onDismiss is not called. On page 1 a dismiss
     * becomes a step back to page 0 and the sheet stays open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (binding.pager.currentItem == 1) {
                toggleViewPager()
            } else {
                super.onDismiss(dialog)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager starts on page 0, so the header is set for page 0 before the adapter is
        // attached.
        updateHeader(0)
        binding.pager.apply {
            adapter = SelectTopupMethodPagerAdapter(this@SelectTopupMethodBottomSheetFragment)
            // Swiping is off, so pages change only through toggleViewPager, which keeps the header
            // matched to the page.
            isUserInputEnabled = false
        }

        // On page 1, back returns to page 0. On page 0 it logs a cancel, removes this callback so
        // the next back is not caught again, then dismisses.
        onBackPressed {
            if (binding.pager.currentItem == 1) {
                toggleViewPager()
            } else {
                analyticManager.trackEventModel(TopupEvent.TopupPaymentMethodSelection("cancel"))
                remove()
                dismiss()
            }
        }
        setupFragmentResultListeners()

        if (isRevalidateSuccess == true) {
            rootView.showSnackbarOnView(
                text = getString(R.string.card_revalidated),
                type = SnackbarType.SUCCESS
            )
        }
    }

    /**
     * The pager pages post on childFragmentManager, while card add/update results come through the
     * activity's manager. All listeners are tied to this fragment's lifecycle.
     */
    private fun setupFragmentResultListeners() {
        childFragmentManager.setFragmentResultListener(
            "toggle_viewpager_action",
            this
        ) { _, _ ->
            toggleViewPager()
        }

        childFragmentManager.setFragmentResultListener(
            "revalidate_card_action",
            this
        ) { _, bundle ->
            onRevalidateCard(bundle)
        }

        childFragmentManager.setFragmentResultListener(
            "duitnow_pay_to_account_action",
            this
        ) { _, bundle ->
            onDuitNowPayToAccount(bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_update_card_success",
            this
        ) { _, bundle ->
            onUpdateCardSuccess(bundle)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "request_key_update_card_failed",
            this
        ) { _, bundle ->
            onUpdateCardFailed(bundle)
        }

        // A card form left without a card: this list is in view again, as after a success or failure.
        requireActivity().supportFragmentManager.setFragmentResultListener("request_key_cancel_update", this) { _, bundle ->
            analyticManager.trackEventModel(TopupEvent.TopupPaymentMethodView(if (bundle.getBoolean("is_add_card")) "add_card" else "expired_card"))
        }
    }

    private fun onUpdateCardSuccess(bundle: Bundle) {
        val isAddCard = bundle.getBoolean("is_add_card")
        // A missing id becomes an empty string, which then matches no selected card id unless that
        // id is itself empty.
        val newCardId = bundle.getString("new_card_id") ?: ""
        // For an update, the card with the returned id is removed through the view model. An add
        // leaves the list untouched.
        if (!isAddCard) {
            viewModel.removeCard(newCardId)
        }

        analyticManager.trackEventModel(
            TopupEvent.TopupPaymentMethodView(
                when (isAddCard) {
                    true -> "add_card"
                    false -> "expired_card"
                }
            )
        )

        // Only dismiss for error card
        if ((viewModel.getSelectedPaymentMethod().value as? TopupPaymentMethod.Card)?.card?.id == newCardId && !isAddCard) {
            dismiss()
            requireActivity().showSnackbar(
                message = getString(R.string.v2_card_update_successful),
                type = SnackbarType.SUCCESS
            )
            return
        }

        rootView.showSnackbarOnView(
            text = when (isAddCard) {
                true -> getString(R.string.v2_add_card_successful)
                else -> getString(R.string.v2_card_update_successful)
            },
            type = SnackbarType.SUCCESS
        )
    }

    private fun onUpdateCardFailed(bundle: Bundle) {
        val errorMessage = bundle.getString("error_message") ?: ""
        val isAddCard = bundle.getBoolean("is_add_card")

        // An update always goes through getErrorOrDefault. An add uses the received message if it
        // is non-empty, else the generic add-failed text.
        val finalMessage = when {
            !isAddCard -> requireContext().getErrorOrDefault(errorMessage)
            errorMessage.isNotEmpty() -> errorMessage
            else -> getString(R.string.v2_add_card_failed)
        }

        rootView.showSnackbarOnView(
            text = finalMessage,
            type = SnackbarType.ERROR
        )

        analyticManager.trackEventModel(
            TopupEvent.TopupPaymentMethodView(
                when (isAddCard) {
                    true -> "add_card"
                    false -> "expired_card"
                }
            )
        )
    }

    private fun onRevalidateCard(bundle: Bundle) {
        // API 33 and up uses the typed getParcelable. Any exception yields null, so no navigation
        // happens.
        val paymentMethod = try {
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("key_credit_card", PaymentMethod::class.java)
            } else {
                bundle.getParcelable<PaymentMethod>("key_credit_card")
            }
        } catch (e: Exception) {
            null
        }
        paymentMethod?.let {
            // navigateIfReachable keeps a repeated or late result from navigating when the action
            // is not available.
            findNavController().navigateIfReachable(
                SelectTopupMethodBottomSheetFragmentDirections
                    .actionSelectTopupMethodBottomSheetFragmentToRevalidateCreditCardFragment(it)
            )
        }
    }

    private fun onDuitNowPayToAccount(bundle: Bundle) {
        // Without an account number nothing happens. The number is passed with the flag true and
        // secondary nav options.
        bundle.getString("key_account_number")?.let { accountNumber ->
            findNavController().navigateWithOptions(
                SelectTopupMethodBottomSheetFragmentDirections
                    .actionSelectTopupMethodBottomSheetFragmentToDuitNowPayToAccountFragment(accountNumber, true),
                secondaryNavOptions()
            )
        }
    }

    /**
     * Flips between pages 0 and 1 and refreshes the header, which assumes the adapter has exactly
     * these two pages in use.
     */
    private fun toggleViewPager() {
        binding.pager.apply {
            currentItem = when (currentItem == 1) {
                true -> 0
                false -> 1
            }
            updateHeader(currentPage = currentItem)
        }
    }

    /**
     * Page 0 gets a close button that logs a cancel and uses dismissAllowingStateLoss. Any other
     * page gets a back button that returns to page 0.
     */
    private fun updateHeader(currentPage: Int) {
        when (currentPage) {
            0 -> {
                setupHeaderType(HeaderType.TITLE_HEADER_WITH_CLOSE_BUTTON)
                setTitle(getString(R.string.topup_method_header_label))
                setOnBackClickListener {
                    analyticManager.trackEventModel(TopupEvent.TopupPaymentMethodSelection("cancel"))
                    dismissAllowingStateLoss()
                }
            }
            else -> {
                setupHeaderType(HeaderType.TITLE_HEADER_WITH_BACK_BUTTON)
                setTitle(getString(R.string.card_manage_header_label))
                setOnBackClickListener {
                    toggleViewPager()
                }
            }
        }
    }

    companion object
}
