package com.alsaria.zap.ui.view

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.db.model.Wallet
import com.alsaria.zap.utils.locale.appLanguage
import com.alsaria.zap.utils.locale.getLocalizedText

fun Wallet.describeWalletStatus(context: Context): String {
    // Sub-wallets show the section title with a localized description; without a description
    // only the section title is shown.
    val description = this.subWalletDescription?.getLocalizedText(context.appLanguage)
    return if (this.isSubWallet && description != null) {
        context.getString(
            R.string.zap_card_payment_sub_wallet_description_template,
            context.getString(R.string.zap_card_payment_section_title),
            description,
        )
    } else {
        context.getString(R.string.zap_card_payment_section_title)
    }
}
