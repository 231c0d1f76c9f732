package my.setel.kyc.ui.component.scanner.face

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KycFaceScannerViewModel @Inject constructor() : BaseViewModel() {

    /**
     * Starts at Default so collectors always get a value; a StateFlow drops an emission equal to
     * the current one, so repeating the same event is not redelivered.
     */
    private val mutableState = MutableStateFlow<KycFaceScanState>(KycFaceScanState.Default)
    val state: StateFlow<KycFaceScanState> = mutableState.asStateFlow()

    /**
     * Emission runs in viewModelScope, so it is skipped once the view model is cleared.
     */
    fun emitState(state: KycFaceScanState) {
        viewModelScope.launch {
            mutableState.emit(state)
        }
    }
}
