package com.alsaria.zap.payments

import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.alsaria.zap.R

/**
 * The actions that a payment error's CTA names (its primary or secondary, by constant name), each
 * with the label of its button and, for the help-centre ones, the page that it opens.
 */
enum class PaymentErrorAction(
    @StringRes val labelResourceId: Int,
    val webLink: String? = null,
) {
    CHANGE_PAYMENT_METHOD(R.string.old_change_paymentmethod),
    ADD_DIFFERENT_CARD(R.string.add_a_new_card),
    RETRY(R.string.retry),
    TRY_AGAIN(R.string.try_again),
    VISIT_HELP_CENTRE_LINK_CARD(R.string.visit_help_centre, HELP_CENTRE_URL),
    VISIT_HELP_CENTRE_TOPUP_WALLET_BALANCE(R.string.visit_help_centre, HELP_CENTRE_URL),
    VISIT_HELP_CENTRE_DECLINED_CARD(R.string.visit_help_centre, HELP_CENTRE_URL),
    UPDATE_CARD_DETAILS(R.string.payment_update_card_details_action),
    CHAT_WITH_US(R.string.chat_with_us),
    GO_BACK(R.string.back),
    ;

    companion object {
        /**
         * Null for a null or unknown action type.
         */
        fun fromActionType(actionType: String?): PaymentErrorAction? =
            entries.firstOrNull { it.name == actionType }

        /**
         * Shows [button] with the action's label and hands the action to [onClick] on a tap; hides
         * it when there is no action.
         */
        fun toButton(action: PaymentErrorAction?, button: Button, onClick: (PaymentErrorAction) -> Unit) {
            button.isVisible = action != null
            if (action == null) return
            button.setText(action.labelResourceId)
            button.setOnClickListener { onClick(action) }
        }
    }
}

/**
 * The help centre's front page, which the app's help screens also fall back to.
 */
private const val HELP_CENTRE_URL = "https://helpdesk.example/hc/en-us/categories/360000454492-Frequently-Asked-Questions"
