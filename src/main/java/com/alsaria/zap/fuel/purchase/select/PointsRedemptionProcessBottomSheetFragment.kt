/*
 * Shows a bottom sheet for the points redemption step and for falling back to wallet payment,
 * drawn in one of five states. The starting state comes from the fragment's arguments and is drawn
 * in onViewCreated. The host can then call updateState to redraw the same sheet, for example after
 * a retry. Choices go back to the host through the fragment result API under two request keys.
 * Proceeding closes the sheet and sends the wallet-balance key, while retrying sends the retry key
 * and leaves the sheet open.
 */
package com.alsaria.zap.fuel.purchase.select

import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.alsaria.zap.R
import com.alsaria.zap.ui.fragment.BaseBottomSheetDialogFragment
import com.alsaria.zap.ui.fragment.HeaderType
import com.alsaria.zap.utils.argument
import com.alsaria.zap.utils.setOnDebouncedClickListener
import com.alsaria.zap.utils.viewBinding
import databinding.BottomSheetPointsRedemptionProcessBinding

class PointsRedemptionProcessBottomSheetFragment :
    BaseBottomSheetDialogFragment() {

    /**
     * START shows no buttons. PROCESSING and FAILED offer two choices, while PROCESSING_INFO and
     * DISABLED offer one.
     */
    enum class State {
        START, PROCESSING, PROCESSING_INFO, FAILED, DISABLED
    }

    private val binding by viewBinding(BottomSheetPointsRedemptionProcessBinding::bind) { contentView }

    override val contentLayoutId: Int = R.layout.bottom_sheet_points_redemption_process

    /**
     * updateState does not write back to this field, so a recreated sheet draws the state it was
     * first given, not the last one shown.
     */
    private var state: State by argument()

    override val headerType: HeaderType = HeaderType.NONE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        renderState(state)
    }

    /**
     * renderState goes through binding, which is resolved from the content view, so call this only
     * while the view exists.
     */
    fun updateState(state: State) {
        renderState(state)
    }

    /**
     * Every branch sets the header, the animation and fail image, both texts, and the visibility
     * of both buttons. Switching states therefore leaves nothing visible from the previous state,
     * though a hidden button keeps its old text and listener.
     */
    private fun renderState(state: State) = with(binding) {
        when (state) {
            State.START -> {
                setupHeaderType(HeaderType.NONE)
                animationView.isVisible = true
                imageFail.isVisible = false
                subtitleView.text = getString(
                    R.string.process_points_redeem_no_negative_balances_subtitle
                )
                titleView.text = getString(R.string.process_points_redeem_title)
                buttonAction.isVisible = false
                // START keeps the secondary button's space in the layout. The other states that
                // hide it remove it from the layout.
                buttonSecondaryAction.isInvisible = true
            }
            State.PROCESSING -> {
                setupHeaderType(HeaderType.NONE)
                animationView.isVisible = true
                imageFail.isVisible = false
                subtitleView.text = getString(R.string.process_wallet_payment_subtitle)
                titleView.text = getString(R.string.process_wallet_payment_title)
                buttonAction.isVisible = true
                buttonAction.text = getString(R.string.button_caption_proceed)
                buttonAction.setOnDebouncedClickListener { onProceedWalletClick() }
                buttonSecondaryAction.isVisible = true
                buttonSecondaryAction.text = getString(R.string.button_title_dismiss)
                buttonSecondaryAction.setOnDebouncedClickListener { onDismissStartClick() }
            }
            State.PROCESSING_INFO -> {
                setupHeaderType(HeaderType.NONE)
                animationView.isVisible = true
                imageFail.isVisible = false
                subtitleView.text = getString(R.string.process_wallet_payment_subtitle)
                titleView.text = getString(R.string.process_wallet_payment_title)
                buttonAction.isVisible = true
                buttonAction.text = getString(R.string.button_title_dismiss)
                buttonAction.setOnDebouncedClickListener { onCloseProcessingClick() }
                buttonSecondaryAction.isVisible = false
            }
            State.FAILED -> {
                // FAILED and DISABLED show a close header and the fail image in place of the
                // animation.
                setupHeaderType(HeaderType.CLOSE_BUTTON)
                animationView.isVisible = false
                imageFail.isVisible = true
                subtitleView.text = getString(R.string.process_wallet_payment_auto_top_up_subtitle_2)
                titleView.text = getString(R.string.unable_to_intiate_wallet_payment)
                buttonAction.isVisible = true
                buttonAction.text = getString(R.string.retry_capital)
                buttonAction.setOnDebouncedClickListener { onRetryClick() }
                buttonSecondaryAction.isVisible = true
                // After a failure, the secondary button lets the user skip points and pay from the
                // wallet balance.
                buttonSecondaryAction.text = getString(R.string.button_caption_proceed)
                buttonSecondaryAction.setOnDebouncedClickListener { onProceedWalletFailedClick() }
            }
            State.DISABLED -> {
                setupHeaderType(HeaderType.CLOSE_BUTTON)
                animationView.isVisible = false
                imageFail.isVisible = true
                subtitleView.text = getString(R.string.insufficient_wallet_balance_subtitle)
                titleView.text = getString(R.string.insufficient_wallet_balance_title)
                buttonAction.isVisible = true
                buttonAction.text = getString(R.string.button_caption_proceed)
                buttonAction.setOnDebouncedClickListener { onProceedWalletDisabledClick() }
                buttonSecondaryAction.isVisible = false
            }
        }
    }

    /**
     * The three proceed handlers behave the same way. Each closes the sheet and sends the
     * wallet-balance key with an empty bundle, so the host cannot tell which state the choice came
     * from.
     */
    private fun onProceedWalletFailedClick() {
        dismiss()
        setFragmentResult(REQUEST_KEY_PROCEED_WITH_WALLET_BALANCE, Bundle.EMPTY)
    }

    private fun onProceedWalletDisabledClick() {
        dismiss()
        setFragmentResult(REQUEST_KEY_PROCEED_WITH_WALLET_BALANCE, Bundle.EMPTY)
    }

    private fun onProceedWalletClick() {
        dismiss()
        setFragmentResult(REQUEST_KEY_PROCEED_WITH_WALLET_BALANCE, Bundle.EMPTY)
    }

    /**
     * This handler and the next only close the sheet and send no result, so the host is not told
     * of these choices.
     */
    private fun onDismissStartClick() {
        dismiss()
    }

    private fun onCloseProcessingClick() {
        dismiss()
    }

    // The sheet stays open so the retry can update its state.
    private fun onRetryClick() {
        setFragmentResult(REQUEST_KEY_RETRY_POINTS_REDEMPTION, Bundle.EMPTY)
    }

    /**
     * The host must listen under these same keys to receive the sheet's results.
     */
    companion object {
        const val REQUEST_KEY_PROCEED_WITH_WALLET_BALANCE = "request_key_proceed_with_wallet_balance"
        const val REQUEST_KEY_RETRY_POINTS_REDEMPTION = "request_key_retry_points_redemption"
    }
}
