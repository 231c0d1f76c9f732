/*
 * Holds the chosen bank and the typed account number as state for the bank-details screen, and
 * derives from them whether submitting is allowed. The fragment writes both values and collects
 * the three flows.
 */
package com.alsaria.zap.profile.deleteaccount.bankdetail

import base.BaseViewModel
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class BankDetailViewModel @Inject constructor() : BaseViewModel() {

    private val mutableSelectedBank = MutableStateFlow<BankItem.BankData?>(null)
    val selectedBank: StateFlow<BankItem.BankData?> = mutableSelectedBank.asStateFlow()

    /**
     * Starts empty, so canSubmit first emits false until a non-blank number and a bank are both
     * present.
     */
    private val mutableAccountNumber = MutableStateFlow<String?>("")
    val accountNumber: StateFlow<String?> = mutableAccountNumber.asStateFlow()

    // Submitting needs a non-blank account number and a selected bank
    val canSubmit: Flow<Boolean> = combine(mutableAccountNumber, selectedBank) { accountNumber, selectedBank ->
        !accountNumber.isNullOrBlank() && selectedBank != null
    }

    fun setAccountNumber(accountNumber: String?) {
        this.mutableAccountNumber.value = accountNumber
    }

    /**
     * Replaces any earlier choice. A StateFlow ignores a value equal to its current one, so
     * picking the same bank again emits nothing.
     */
    fun selectBank(bank: BankItem.BankData) {
        this.mutableSelectedBank.value = bank
    }
}
