package com.alsaria.zap.payments

import android.widget.Button
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.alsaria.zap.R
import java.util.Locale

/**
 * An action that the server offers on a failed payment (the primary and secondary of
 * [ErrorAction]), read by its action type, the lowercase constant name. The help-centre actions
 * open their [webLink]; no link is known for them, so they do nothing until one is given.
 */
enum class PaymentErrorAction(@StringRes private val labelResourceId: Int, val webLink: String? = null) {
    CHANGE_PAYMENT_METHOD(R.string.change_payment_method),
    ADD_DIFFERENT_CARD(R.string.add_different_card),
    RETRY(R.string.retry),
    TRY_AGAIN(R.string.try_again),
    VISIT_HELP_CENTRE_LINK_CARD(R.string.visit_help_centre),
    VISIT_HELP_CENTRE_TOPUP_WALLET_BALANCE(R.string.visit_help_centre),
    VISIT_HELP_CENTRE_DECLINED_CARD(R.string.visit_help_centre),
    UPDATE_CARD_DETAILS(R.string.payment_update_card_details_action),
    CHAT_WITH_US(R.string.chat_with_us),
    GO_BACK(R.string.label_cta_go_back),
    ;

    val actionType: String
        get() = name.lowercase(Locale.ROOT)

    @StringRes
    fun getLabelResourceId(): Int = labelResourceId

    companion object {

        /**
         * Null for a null or unknown action type; the case of the type is ignored.
         */
        fun fromActionType(actionType: String?): PaymentErrorAction? =
            entries.firstOrNull { it.actionType == actionType?.lowercase(Locale.ROOT) }

        /**
         * Shows [button] with the label of [action] and calls [onClick] with it on a tap; with no
         * action the button is hidden.
         */
        fun toButton(action: PaymentErrorAction?, button: Button, onClick: (PaymentErrorAction) -> Unit) {
            button.isVisible = action != null
            if (action != null) {
                button.text = button.context.getString(action.labelResourceId)
                button.setOnClickListener { onClick(action) }
            }
        }
    }
}
