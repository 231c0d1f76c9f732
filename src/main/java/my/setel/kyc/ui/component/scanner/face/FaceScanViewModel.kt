/*
 * Holds the face-scan screen's current KycFaceScanState, starting at Default, and publishes each
 * state given to updateState through the read-only state flow.
 */
package my.setel.kyc.ui.component.scanner.face

import androidx.lifecycle.viewModelScope
import app.viewmodel.errors.ErrorViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FaceScanViewModel @Inject constructor() : ErrorViewModel() {

    private val mutableState = MutableStateFlow<KycFaceScanState>(KycFaceScanState.Default)

    val state: StateFlow<KycFaceScanState> = mutableState.asStateFlow()

    fun updateState(state: KycFaceScanState) {
        // The emit runs in the view model's scope. The StateFlow keeps only the latest value and
        // skips a value equal to the current one.
        viewModelScope.launch {
            mutableState.emit(state)
        }
    }
}
