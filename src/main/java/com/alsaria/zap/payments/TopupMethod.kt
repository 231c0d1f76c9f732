/*
 * Lists top-up methods, each pairing a lowercase string id with a string resource for its display
 * name; toNameResourceId maps an id back to that resource.
 */
package com.alsaria.zap.payments

import androidx.annotation.StringRes
import com.alsaria.zap.R
import java.util.Locale

enum class TopupMethod(val id: String, @StringRes val nameResourceId: Int) {
    WALLET_SETEL("wallet_setel", R.string.label_ewallet_setel),
    WALLET_BOOST("wallet_boost", R.string.label_ewallet_boost),
    WALLET_TNG("wallet_tng", R.string.label_ewallet_tng),
    WALLET_GRAB("wallet_grab", R.string.label_ewallet_grabpay),
    WALLET_SHOPEEPAY("wallet_shopeepay", R.string.label_ewallet_shopeepay),
    CARD_VISA("card_visa", R.string.label_credit_card_visa),
    CARD_MASTERCARD("card_mastercard", R.string.label_credit_card_mastercard),
    ONLINE_BANKING("online_banking", R.string.label_online_transfer),
    ;

    companion object {

        @StringRes
        fun toNameResourceId(id: String?): Int {
            // Only the input is lowercased, with Locale.ROOT so the device locale cannot change
            // it: "CARD_VISA" matches card_visa, while null or an unknown id such as "wallet_x"
            // returns R.string.error_default.
            return entries.firstOrNull {
                it.id == id?.lowercase(Locale.ROOT)
            }?.nameResourceId ?: R.string.error_default
        }
    }
}
