/*
 * Backs a profile screen by merging feature flags, the account badge and the latest KYC
 * verification into state flows, and by sending one-off events through shared flows. The init
 * block fetches the latest verification once; the result both fills latestVerification and drives
 * loadingState, which feeds two of the combined flows. checkVerificationStatus reads
 * latestVerification, so calls made before that fetch finishes take the else branch with no data
 * and emit nothing. Each MutableSharedFlow here has no replay, so an event emitted with no active
 * collector is lost.
 */
package com.alsaria.zap.profile

import app.account.BaseEditNameViewModel
import androidx.lifecycle.viewModelScope
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.AccountEvent
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.EditProfileRequestDetailsChangeBannerSettings
import com.alsaria.zap.repo.AccountRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import prefs.AppSharedPreference

class ProfileViewModel @Inject constructor(
    accountRepo: AccountRepository,
    featureManager: FeatureManager,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val appSharedPreference: AppSharedPreference,
    private val analyticManager: AnalyticManager
) : BaseEditNameViewModel(accountRepo) {

    /**
     * Set only by the init fetch; it stays null if the fetch fails, and every branch of
     * checkVerificationStatus then finds no data.
     */
    private var latestVerification: LatestVerificationDto? = null

    /**
     * Starts as true and stays eagerly collected, so getProfileEnabled has a value before any flag
     * arrives.
     */
    private val profileEnabled: StateFlow<Boolean> =
        combine(
            featureManager.observeBoolean(FeatureFlag.ProfileEnableChangeMobileNumberAutomation, false),
            featureManager.observeBoolean(FeatureFlag.ChangePinEmailFlowEnabled, false),
            accountRepo.badgeFlow,
            featureManager.observeBoolean(FeatureFlag.APP_SUPPORT_SHOW_HELP_ARTICLE_EDIT_PROFILE, false),
        ) { changeMobileNumberAutomationEnabled, changePinEmailFlowEnabled, resource, helpArticleEnabled ->
            if (changeMobileNumberAutomationEnabled && changePinEmailFlowEnabled && resource?.emailVerified == true) {
                // Needs both flags on and a badge with emailVerified true; a null badge falls
                // through to the help-article flag.
                true
            } else {
                helpArticleEnabled
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /**
     * Starts true, and after a successful fetch holds isApproved() of the latest verification; on
     * failure it keeps true.
     */
    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    private val loading = loadingState.asStateFlow()

    /**
     * The triple is (identification-number update flag, banner settings, loadingState), with
     * (true, null, false) until the sources emit.
     */
    private val changeBannerState: StateFlow<Triple<Boolean, EditProfileRequestDetailsChangeBannerSettings?, Boolean>> =
        combine(
            featureManager.observeBoolean(FeatureFlag.AllowIdentificationNumberUpdate),
            featureManager.observeValue<EditProfileRequestDetailsChangeBannerSettings?>(
                FeatureFlag.EditProfileRequestDetailsChange
            ),
            loadingState,
            ::Triple
        ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = Triple(true, null, false)
        )

    /**
     * The second value is !forbid || !isLoading; for example, forbid true with loadingState true
     * gives false, while forbid true with loadingState false gives true.
     */
    private val bannerVisibility: StateFlow<Pair<Boolean, Boolean>> = combine(
        featureManager.observeBoolean(FeatureFlag.AllowNameUpdate, false),
        featureManager.observeBoolean(FeatureFlag.APP_ACCOUNT_FORBID_EKYC_NAME_UPDATE, false),
        loadingState
    ) { allowEdit, forbidEdit, isLoading ->
        allowEdit to (!forbidEdit || !isLoading)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true to false
    )

    private val kycUnfinishedSignal = MutableSharedFlow<Unit>()
    val kycUnfinishedEvents = kycUnfinishedSignal.asSharedFlow()

    private val ixrerexVerificationSignal = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerifications = ixrerexVerificationSignal.asSharedFlow()

    private val verificationRefreshSignal = MutableSharedFlow<Boolean>()
    val verificationRefreshes = verificationRefreshSignal.asSharedFlow()

    init {
        viewModelScope.launch {
            // Runs once per view model instance.
            checkKycApprovedUseCase.fetchLatestVerification()
                .onValue {
                    latestVerification = it
                    if (it.isApproved()) {
                        // Persists the status only on approval; a non-approved result leaves the
                        // stored value untouched.
                        appSharedPreference.setKycStatus("APPROVED")
                    }
                    // This is the value that bannerVisibility and changeBannerState react to.
                    loadingState.emit(it.isApproved())
                }
                .onFailure { error ->
                    handleError(error)
                }
        }
    }

    // Routes to the unfinished-KYC flow or to the verification details, depending on the latest status.
    fun checkVerificationStatus() {
        viewModelScope.launch {
            when {
                // The order of these branches matters: unfinished KYC data wins over a rejection,
                // and a rejection shows details only when the stored preference allows it.
                latestVerification?.data?.isKycUnfinished() == true -> {
                    kycUnfinishedSignal.emit(Unit)
                }
                latestVerification?.isRejected() == true && appSharedPreference.isKycShowStatusFail() -> {
                    latestVerification?.data?.let { verification ->
                        ixrerexVerificationSignal.emit(verification)
                    }
                }
                // A rejection that reaches this branch, because the preference was off, is routed
                // back to the unfinished flow.
                latestVerification?.hasNotVerified == true || latestVerification?.isRejected() == true -> {
                    kycUnfinishedSignal.emit(Unit)
                }
                else -> {
                    // Covers every other status, including a null latestVerification, where
                    // nothing is emitted.
                    latestVerification?.data?.let { verification ->
                        ixrerexVerificationSignal.emit(verification)
                    }
                }
            }
        }
    }

    fun checkPhoneNumberChangeLimit() {
        viewModelScope.launch {
            accountRepo.changeMobileNumberLimitReached()
                .onValue {
                    // Passes the limit check result straight through to collectors of
                    // verificationRefreshes.
                    verificationRefreshSignal.emit(it)
                }
                .onFailure { error ->
                    analyticManager.trackEventModel(
                        AccountEvent.AccountChangePhoneNumberError(
                            screenName = "edit_profile",
                            userId = getAccountPhoneNumber(),
                            errorMessage = error.errorMessage
                        )
                    )
                    // Runs after the analytics event, which takes its user id from
                    // getAccountPhoneNumber.
                    handleError(error)
                }
        }
    }

    /**
     * Reads the current badge snapshot and returns null when there is no badge.
     */
    fun getAccountName(): String? = accountRepo.badgeState.value?.phone

    /**
     * Reads the same badge snapshot as getAccountName, also null without a badge.
     */
    fun getAccountPhoneNumber(): String? = accountRepo.badgeState.value?.accountId

    /**
     * Exposes the merged flag state, whose initial value is true.
     */
    fun getProfileEnabled() = profileEnabled

    fun getVisibleUserActions() = bannerVisibility

    fun getUserActionsFeatures() = changeBannerState

    /**
     * Returns the read-only view of loadingState, so callers cannot emit into it.
     */
    fun getIsLoading() = loading
}
