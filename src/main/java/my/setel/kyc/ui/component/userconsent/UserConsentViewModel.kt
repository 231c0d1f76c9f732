/*
 * Runs the KYC user-consent step: it looks up the account's latest verification and either resumes
 * a pending one or creates a new one for the selected IC type. Results go out through flows: a
 * verification id on success, a limit type for two specific backend error codes, or the inherited
 * error channel for any other failure. The IC type defaults to MyKad and is read when a request is
 * built, so setIcType must come before loadLatestVerification. Two feature-flag values are also
 * exposed as eagerly started state for the underage-restriction copy and toggle.
 */
package my.setel.kyc.ui.component.userconsent

import androidx.lifecycle.viewModelScope
import app.featureflags.FeatureFlag
import remoteconfig.RemoteConfigValue
import compliance.UnderagedRestrictionCopies
import app.viewmodel.errors.ErrorViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.launchdarkly.MultilingualText
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.DateUtils2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kyc.model.KycIcType
import kyc.model.KycLimitType
import my.setel.client.model.verifications.CreateVerificationInput
import prefs.AppSharedPreference
import java.util.Date
import javax.inject.Inject

class UserConsentViewModel @Inject constructor(
    featureManager: FeatureManager,
    private val accountRepo: AccountRepository,
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager,
) : ErrorViewModel() {
    /**
     * A MutableSharedFlow with default settings keeps no replay, so an id emitted while nothing
     * collects is dropped; the screen must collect before loadLatestVerification runs.
     */
    private val verificationIdFlow = MutableSharedFlow<String>()
    val verificationIds = verificationIdFlow.asSharedFlow()

    private val icTypeState = MutableStateFlow<KycIcType>(KycIcType.MyKad)
    val icType = icTypeState.asStateFlow()

    /**
     * Also has no replay, so limit events are delivered only to collectors that are already
     * active.
     */
    private val limitEventFlow = MutableSharedFlow<KycLimitType>()
    val limitEvents = limitEventFlow.asSharedFlow()

    /**
     * Collection starts when the view model is created; a null flag value maps to null text, so
     * after the initial empty MultilingualText this state can hold null.
     */
    val multilingualText = featureManager.observeValue(
        FeatureFlag.ComplianceControlUnderagedRestrictionsCopies, null, UnderagedRestrictionCopies::class.java
    ).map { it?.text }.stateIn(viewModelScope, SharingStarted.Eagerly, MultilingualText())

    /**
     * A null flag value, or the state before the first emission, counts as disabled.
     */
    val pendingState = featureManager.observeValue(
        FeatureFlag.ComplianceControlUnderagedRestrictionsEnabled, null, RemoteConfigValue::class.java
    ).map { it?.enabled ?: false }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun setVerificationStarted() {
        appSharedPreference.setKycVerificationStarted(true)
    }

    private fun setPendingStatus() {
        appSharedPreference.setKycStatus("PENDING")
    }

    /**
     * Reached only when no pending verification exists; icTypeState is read here, so the last
     * setIcType call before submission decides the IC type.
     */
    private suspend fun submitVerification(source: String?) {
        val icTypeKey = icTypeState.value.key
        val purpose = "Purchase of fuel & retail store"
        when (val result = accountRepo.createVerification(
            CreateVerificationInput(
                icTypeKey,
                source,
                purpose,
            )
        )) {
            is Either.Value -> {
                // Preferences are written before the id is emitted, so a collector reacting to the
                // id already sees the pending status and started flag.
                setPendingStatus()
                setVerificationStarted()
                verificationIdFlow.emit(result.value.verificationId)
            }

            is Either.Failure -> when (result.error.errorCode) {
                "7700064" -> {
                    // The event is stamped with the current time, formatted as an ISO date-time
                    // string.
                    analyticManager.trackEventModel(
                        KycEvent.DailyLimitEkycError(
                            DateUtils2.formatIsoDateTime(
                                Date(
                                    System.currentTimeMillis()
                                )
                            )
                        )
                    )
                    // The screen receives the daily-limit type; no verification id is emitted on
                    // this path.
                    limitEventFlow.emit(KycLimitType.KYC_DAILY_LIMIT)
                }

                "7700067" -> {
                    analyticManager.trackEventModel(
                        KycEvent.GlobalLimitEkycError(
                            DateUtils2.formatIsoDateTime(
                                Date(
                                    System.currentTimeMillis()
                                )
                            )
                        )
                    )
                    // Same as the daily case, but reported as the global limit.
                    limitEventFlow.emit(KycLimitType.KYC_GLOBAL_LIMIT)
                }

                else -> emitError(result.error)
            }
        }
    }

    /**
     * Loading is set for the fetch and any follow-up creation, and is cleared only after both have
     * finished.
     */
    fun loadLatestVerification(source: String?) {
        viewModelScope.launch {
            setLoadingState(true)
            when (val result = accountRepo.fetchLatestVerification()) {
                is Either.Value -> {
                    val data = result.value.data
                    // a pending verification is resumed instead of creating a new one
                    if (data?.isPending() == true) {
                        // A resumed verification reuses its id and leaves the stored preferences
                        // untouched.
                        verificationIdFlow.emit(data.id)
                    } else {
                        // This branch also runs when data is null, so an account with no earlier
                        // verification gets a new one.
                        submitVerification(source)
                    }
                }

                is Either.Failure -> emitError(result.error)
            }
            setLoadingState(false)
        }
    }

    fun setIcType(icType: KycIcType) {
        // This only stores the choice and starts no request; it applies to the next submission.
        icTypeState.value = icType
    }
}
