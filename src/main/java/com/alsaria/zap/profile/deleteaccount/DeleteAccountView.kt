/*
 * Contract for a delete-account screen: it shows the form, balance, chosen reason and bank,
 * submits the request, and navigates back or to bank details.
 */
package com.alsaria.zap.profile.deleteaccount

import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem
import java.math.BigDecimal

interface DeleteAccountView {
    fun showDeleteAccountForm()
    fun showBalance(balance: BigDecimal?)
    fun showSelectedReason(reason: String)
    fun showSelectedBank(selectedBank: BankItem.BankData?)
    fun submitDeleteRequest(reason: String, bankName: String?, bankAccountNumber: String?)
    fun navigateBack()
    fun navigateToBankDetail(isNavigateToBankDetailScreen: Boolean)
}
