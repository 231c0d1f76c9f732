/*
 * Holds the state for a KYC step where the user picks two KycInformation entries and a date of
 * birth, then submits them as an UpdateVerificationInput. Setters write into private
 * MutableStateFlows, which submitInputs combines with the saved referenceId and the remote-config
 * flag into an input paired with a Boolean. One remote-config flow feeds both that flag and the
 * minimum age used by isAdult. setDateOfBirth reports age checks on validationEvents, and
 * submitVerification reports the repository outcome on updateEvents.
 */
package my.setel.kyc.ui.component.otherinfo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.formatDate
import com.alsaria.zap.utils.savedStateValue
import dagger.hilt.android.lifecycle.HiltViewModel
import app.featureflags.FeatureFlag
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.kyc.ui.component.otherinfo.adapter.KycInformation
import remoteconfig.RemoteConfigValue
import verification.VerificationResult
import app.viewmodel.errors.ErrorViewModel

@HiltViewModel
class OtherInfoViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    featureManager: FeatureManager,
    private val analyticManager: AnalyticManager,
    handle: SavedStateHandle,
) : ErrorViewModel() {

    /**
     * Epoch milliseconds of the chosen birth date, null until setDateOfBirth runs, so dateOfBirth
     * in submitInputs stays null until then.
     */
    private val _dateOfBirthMillis = MutableStateFlow<Long?>(null)
    /**
     * Created with no replay, so an event emitted while nothing is collecting is lost rather than
     * buffered for a later collector.
     */
    private val _validationEvents = MutableSharedFlow<Boolean>()
    private val _updateEvents = MutableSharedFlow<Pair<VerificationResult, UpdateVerificationInput>>()
    private val _primaryInfo = MutableStateFlow<KycInformation?>(null)
    private val _secondaryInfo = MutableStateFlow<KycInformation?>(null)

    private var referenceId: String by handle.savedStateValue()

    /**
     * filterNotNull drops the null default, so the mappers below only ever receive real config
     * values.
     */
    private val _featFlow = featureManager
        .observeValue(
            FeatureFlag.ComplianceControlUnderagedRestrictionsEnabled,
            null,
            RemoteConfigValue::class.java,
        ).filterNotNull()

    /**
     * Eagerly starts collecting when the view model is built and reads false until the first
     * config arrives; the value is the config's enabled flag, not an age result.
     */
    val isOldEnough = DobFlowMapper(_featFlow).stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * Reads 18 until the first config arrives, then the config's minimumAge or 16 when that is
     * missing.
     */
    private val minimumAge = AgeFlowMapper(_featFlow).stateIn(viewModelScope, SharingStarted.Eagerly, 18)

    val dateOfBirthMillis = _dateOfBirthMillis.asStateFlow()
    val validationEvents = _validationEvents.asSharedFlow()
    val updateEvents = _updateEvents.asSharedFlow()

    val primaryInfoState = _primaryInfo.asStateFlow()
    val secondaryInfoState = _secondaryInfo.asStateFlow()

    /**
     * Occupation comes from the secondary entry and industry from the primary one, with the birth
     * date formatted as yyyy-MM-dd. All four sources are StateFlows, so a new pair is built as
     * soon as collection starts and again whenever any of them changes.
     */
    val submitInputs = combine(
        _secondaryInfo,
        _primaryInfo,
        dateOfBirthMillis,
        isOldEnough,
    ) { secondary, primary, dob, valid ->
        UpdateVerificationInput(
            referenceId = referenceId,
            occupation = secondary?.key,
            industry = primary?.key,
            dateOfBirth = dob?.let { Date(it).formatDate("yyyy-MM-dd", Locale.US) },
        ) to valid
    }

    // Maps the remote config to whether the underage restriction is enabled.
    private class DobFlowMapper(
        private val flow: Flow<RemoteConfigValue>,
    ) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(DobFlowCollector(collector))
        }
    }

    private class DobFlowCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<RemoteConfigValue> {
        override suspend fun emit(value: RemoteConfigValue) {
            collector.emit(value.enabled ?: false)
        }
    }

    // Maps the remote config to the minimum age, falling back to 16.
    private class AgeFlowMapper(
        private val flow: Flow<RemoteConfigValue>,
    ) : Flow<Int> {

        override suspend fun collect(collector: FlowCollector<Int>) {
            flow.collect(AgeFlowCollector(collector))
        }
    }

    private class AgeFlowCollector(private val collector: FlowCollector<Int>) :
        FlowCollector<RemoteConfigValue> {
        override suspend fun emit(value: RemoteConfigValue) {
            collector.emit(
                value.minimumAge ?: 16,
            )
        }
    }

    /**
     * Null input returns false, while text not in yyyy-MM-dd form makes LocalDate.parse throw.
     * Period counts only whole years: a birth date 17 years and 11 months ago gives 17, which
     * fails against a minimum of 18. The minimum is read at call time, so before config arrives it
     * is 18.
     */
    fun isAdult(dateOfBirth: String?): Boolean = dateOfBirth?.let {
        DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.US)
            .let { LocalDate.parse(dateOfBirth, it) }
            ?.let {
                val age = Period.between(it, LocalDate.now()).years
                age >= minimumAge.value
            }
    } ?: false

    fun setDateOfBirth(time: Long) {
        _dateOfBirthMillis.value = time
        val dob = Date(time).formatDate("yyyy-MM-dd", Locale.US)
        val isAdult = isAdult(dob)
        if (!isAdult) {
            analyticManager.trackEventModel(KycEvent.UserUnderAged(dob))
        }

        // Sends true when the user is under age and false otherwise; the emit is launched, so this
        // method returns before the event goes out.
        emitValidation(!isAdult)
    }

    private fun emitValidation(isDateValid: Boolean) {
        viewModelScope.launch {
            _validationEvents.emit(isDateValid)
        }
    }

    fun setPrimaryInfo(kycInformation: KycInformation) {
        _primaryInfo.value = kycInformation
    }

    fun setSecondaryInfo(kycInformation: KycInformation) {
        _secondaryInfo.value = kycInformation
    }

    /**
     * Brackets the repository call with the loading flag, and each updateEvents item carries the
     * input that was sent, so a collector can see which submission the result belongs to.
     */
    fun submitVerification(verificationId: String, verificationInput: UpdateVerificationInput) {
        viewModelScope.launch {
            setLoadingState(true)
            val result = accountRepo.updateVerification(verificationId, verificationInput)
            if (result is Either.Value) {
                _updateEvents.emit(VerificationResult.VerificationSuccess to verificationInput)
            }
            if (result is Either.Failure) {
                _updateEvents.emit(VerificationResult.VerificationFailure to verificationInput)
            }
            setLoadingState(false)
        }
    }
}
