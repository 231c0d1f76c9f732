/*
 * Holds the state of a document scan as state flows: which side of the card is being captured and
 * the description shown with the scanner. It also holds a countdown that startTimeout arms and
 * that ends by sending one event on timeout.
 */
package my.setel.kyc.ui.component.scanner.document

import androidx.lifecycle.viewModelScope
import app.viewmodel.errors.ErrorViewModel
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class KycDocumentViewModel @Inject constructor() : ErrorViewModel() {

    companion object {
        /**
         * 2 × 60 × 1500 = 180,000 ms, which is the three minutes the countdown waits.
         */
        const val LIMIT = 2 * 60 * 1500L // 3 minutes
    }

    private val mutableCredentialPart = MutableStateFlow(IxrerexCredentialPart.FRONT)
    val credentialPart: StateFlow<IxrerexCredentialPart> = mutableCredentialPart.asStateFlow()

    private val mutableDescription = MutableStateFlow<ScannerDescription>(ScannerDescription.DefaultDescription)
    val description: StateFlow<ScannerDescription> = mutableDescription.asStateFlow()

    /**
     * With no replay or buffer, an event sent while nothing collects is lost, and emit waits for
     * the active collectors.
     */
    private val mutableTimeout = MutableSharedFlow<Unit>()
    val timeout: SharedFlow<Unit> = mutableTimeout.asSharedFlow()

    private var timeoutJob: Job? = null

    /**
     * Every part other than FRONT maps to the back key.
     */
    fun getScanIdKey(): String = when (mutableCredentialPart.value) {
        IxrerexCredentialPart.FRONT -> "scan_id_front"
        else -> "scan_id_back"
    }

    fun setCredentialPart(part: IxrerexCredentialPart) {
        viewModelScope.launch {
            mutableCredentialPart.emit(part)
        }
    }

    fun setDescription(scannerDescription: ScannerDescription) {
        viewModelScope.launch {
            mutableDescription.emit(scannerDescription)
        }
    }

    fun startTimeout() {
        // Cancelling the earlier job restarts the countdown, so repeated calls leave at most one
        // timeout pending.
        timeoutJob?.cancel()
        timeoutJob = viewModelScope.launch {
            delay(LIMIT)
            mutableTimeout.emit(Unit)
        }
    }
}
