/*
 * Fetches banks on each loadBanks call and publishes them as one flat list of rows. The base
 * loading state is turned on around the request. A failure goes to the base error handler and
 * emits nothing.
 */
package com.alsaria.zap.profile.deleteaccount.selectbank

import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.BankItem.BankData
import com.alsaria.zap.profile.deleteaccount.selectbank.adapter.toBankData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.ipay88.BankDto
import app.remote.api.BankApi
import base.BaseViewModel

@HiltViewModel
class SelectBankViewModel @Inject constructor(
    private val iPay88Repo: BankApi,
) : BaseViewModel() {

    /**
     * There is no replay or buffer. A list emitted with no collector is dropped, and with a
     * collector, emit suspends until the list is taken.
     */
    private val _banks = MutableSharedFlow<List<BankItem>>()
    val banks: SharedFlow<List<BankItem>> = _banks.asSharedFlow()

    fun loadBanks(selectedItem: BankData?) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = iPay88Repo.getBanks()) {
                is Either.Value -> {
                    _banks.emit(buildBankItems(result.value, selectedItem))
                }
                is Either.Failure -> {
                    handleError(result.error)
                }
            }
            // Reached after either branch, so loading clears once the list is delivered or the
            // error is handled.
            setLoading(false)
        }
    }

    private fun buildBankItems(listBankDto: List<BankDto>, selectedItem: BankData?): List<BankItem> {
        // Selection matches by id only, and each group keeps the DTOs' original order.
        val popularBanks = listBankDto.filter { it.popular }.map { it.toBankData(isSelected = selectedItem?.id == it.id) }
        val allBanks = listBankDto.filter { !it.popular }.map { it.toBankData(isSelected = selectedItem?.id == it.id) }

        // Example: A (popular), B, C (popular) with B selected gives A, C, header, then B marked
        // selected. The header is added even when a group is empty.
        return popularBanks + BankItem.BankHeader + allBanks
    }
}
