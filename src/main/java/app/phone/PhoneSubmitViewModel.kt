/*
 * Sends a one-time code to a phone number for a screen's view model and reports success through a
 * listener. The request runs in the model's scope, which toggles loading and passes failures to
 * handleError.
 */
package app.phone

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.InputValidator
import base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PhoneSubmitViewModel
    @Inject
    constructor(
        private val accountsRepo: AccountRepository,
        private val featureManager: FeatureManager,
    ) {
        private var model: BaseViewModel? = null
        private var listener: PhoneSubmitListener? = null

        suspend fun isPhoneCheckEnabled(): Boolean {
            // The flag defaults to false when unset; both it and a verified email are needed for
            // true.
            val enabledByFlow = featureManager.getBoolean(FeatureFlag.ChangePinEmailFlowEnabled, false)
            val emailVerified = accountsRepo.observeAccountState().emailVerified
            return enabledByFlow && emailVerified
        }

    fun submitPhone(
        model: BaseViewModel,
        listener: PhoneSubmitListener,
        phone: String?,
    ) {
        this.model = model
        this.listener = listener

        // The job runs in the model's viewModelScope, so it is cancelled when that view model is
        // cleared.
        model.viewModelScope.launch {
            model.setLoading(true)
            // A null or empty argument falls back to the phone stored in the account state.
            val phoneInput = if (phone.isNullOrEmpty()) accountsRepo.observeAccountState().phone else phone

            val formattedPhone = InputValidator.formatPhone(phoneInput)
            when (val state = accountsRepo.sendOtp(formattedPhone, false, false)) {
                is Either.Value -> listener.onPhoneSubmitted(formattedPhone)
                is Either.Failure -> {
                    model.handleError(state.error)
                }
            }
            // Runs after either branch, so loading ends both on success and on a returned failure.
            model.setLoading(false)
        }
    }

    // Drops the references that submitPhone stored.
    fun clear() {
        this.model = null
        this.listener = null
    }

    interface PhoneSubmitListener {
        fun onPhoneSubmitted(phone: String)
    }
}
