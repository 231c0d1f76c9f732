package com.alsaria.zap.profile.deleteaccount.selectbank.adapter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Rows of the bank list: one header object and bank entries, which are Parcelable so they can
 * travel in a Bundle.
 */
sealed class BankItem {
    data object BankHeader : BankItem()

    @Parcelize
    data class BankData(
        val id: String? = null,
        val name: String? = null,
        val iconUrl: String? = null,
        val isSelected: Boolean = false,
    ) : BankItem(), Parcelable
}
