/*
 * Submits the verification input held in saved state for a given verification ID and publishes the
 * outcome on statusFlow. Each call sets the inherited loading state around the repository call.
 * Success emits a success result. Every failure goes to emitError and raises a counter, and from
 * the third failure on it also emits a final failure.
 */
package my.setel.kyc.ui.component.status

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel.errors.ErrorViewModel
import verification.VerificationResult
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.savedStateValue
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.UpdateVerificationInput

class KycSubmissionStatusViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    savedStateHandle: SavedStateHandle,
) : ErrorViewModel() {
    /**
     * Kept only in memory and never reset, so it counts failures across all calls on this
     * ViewModel instance.
     */
    private var failureCount: Int = 0

    /**
     * Delegated to savedStateHandle and read on each submission as the payload sent with the
     * verification ID.
     */
    private var updateVerificationInput: UpdateVerificationInput by savedStateHandle.savedStateValue()

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, and emit
     * suspends until every active collector takes it.
     */
    private val mutableStatusFlow: MutableSharedFlow<VerificationResult> = MutableSharedFlow()
    val statusFlow: SharedFlow<VerificationResult> = mutableStatusFlow.asSharedFlow()

    fun submitVerification(verificationId: String) {
        viewModelScope.launch {
            setLoadingState(isLoading = true)

            val result = accountRepository.updateVerification(verificationId, updateVerificationInput)

            if (result is Either.Value) {
                mutableStatusFlow.emit(VerificationResult.VerificationSuccess)
            }

            if (result is Either.Failure) {
                val error = result.error
                // For example, the first and second failures only emit the error, while the third
                // and every later failure also emit VerificationFailure.
                failureCount += 1
                // Report a final failure once the submission has failed this many times
                if (failureCount >= MAX_FAILURE_COUNT) {
                    mutableStatusFlow.emit(VerificationResult.VerificationFailure)
                }
                emitError(error)
            }

            setLoadingState(isLoading = false)
        }
    }

    companion object {
        private const val MAX_FAILURE_COUNT = 3
    }

}
