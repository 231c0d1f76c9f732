package com.alsaria.zap.ui.view

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText

fun Wallet.describeWalletStatus(context: Context): String {
    // Sub-wallets show the section title with a localized description; if that description is
    // null, the template receives null.
    return if (this.isSubWallet) {
        context.getString(
            R.string.zap_card_payment_sub_wallet_description_template,
            context.getString(R.string.zap_card_payment_section_title),
            this.subWalletDescription?.getLocalizedText(context.appLanguage),
        )
    } else {
        context.getString(R.string.zap_card_payment_section_title)
    }
}
