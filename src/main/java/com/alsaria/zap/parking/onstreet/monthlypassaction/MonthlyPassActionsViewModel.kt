/*
 * Reads the parking session from the navigation arguments and publishes its council's master
 * council name on a shared flow. The session is read once, when the view model is built, so a
 * missing or null session makes construction fail.
 */
package com.alsaria.zap.parking.onstreet.monthlypassaction

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.StreetParkingRepo
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class MonthlyPassActionsViewModel @Inject constructor(
    private val streetParkingRepo: StreetParkingRepo,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {

    private val session = MonthlyPassActionsBottomSheetDialogFragmentArgs.fromSavedStateHandle(savedStateHandle).session

    /**
     * The flow has no replay, so a name emitted before anyone collects is dropped; collect
     * councilNames before calling loadCouncil.
     */
    private val _councilNames = MutableSharedFlow<String?>()
    val councilNames: SharedFlow<String?> = _councilNames.asSharedFlow()

    // Emits the master council name of the session's council, or null when the session has no council.
    fun loadCouncil() {
        session.councilId?.let { council ->
            viewModelScope.launch {
                setLoading(true)
                when (val result = streetParkingRepo.fetchCouncil(council)) {
                    is Either.Value -> {
                        _councilNames.emit(result.value.masterCouncilName)
                    }
                    is Either.Failure -> {
                        handleError(result.error)
                    }
                }
                // This runs after both the success and failure branches, so loading is cleared
                // either way, while the null-council path below never changes it.
                setLoading(false)
            }
        } ?: run { viewModelScope.launch { _councilNames.emit(null) } }
    }
}
