package lockaccount

import androidx.lifecycle.viewModelScope
import app.phone.PhoneSubmitViewModel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.pininput.usecases.enterpin.EnterPinViewModel
import com.alsaria.zap.repo.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The PIN step of locking the account (LockAccountVerifyPinFragment). The accounts client in this
 * tree has no request that locks an account, so a verified PIN is what emits the lock state; the
 * screen then logs out with LogoutEvent.LockAccount.
 */
class LockAccountViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    requestOtpDelegate: PhoneSubmitViewModel,
    featureManager: FeatureManager,
) : EnterPinViewModel(accountRepo, requestOtpDelegate, featureManager) {

    private val lockState = MutableSharedFlow<Unit>()
    val lockStateFlow: SharedFlow<Unit> = lockState.asSharedFlow()

    fun submitPin(pin: String) {
        viewModelScope.launch {
            setLoading(true)
            when (val result = accountRepo.verifyPin(pin)) {
                is Either.Value -> lockState.emit(Unit)
                is Either.Failure -> handleError(result.error)
            }
            setLoading(false)
        }
    }
}
