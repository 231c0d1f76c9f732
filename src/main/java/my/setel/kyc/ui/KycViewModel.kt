/*
 * Backs an identity-verification (eKYC) screen flow. It relays document and selfie scan events
 * from the UI to collectors through two shared flows, writes verification logs through the account
 * repository and sends analytics events. startVerification creates the verification id that
 * submitVerification later reuses, so the submitted log is written only after a start has run.
 * cancelVerification clears the stored KYC status and, when a pending verification id has been
 * assigned, cancels that verification remotely.
 */
package my.setel.kyc.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.model.Account
import app.kyc.CancelKycVerification
import app.viewmodel.errors.ErrorViewModel
import com.ixrerex.sdk.document.IxrerexDocumentType
import com.ixrerex.sdk.document.IxrerexDocumentVariant
import com.ixrerex.sdk.document.IxrerexPhysicalDocument
import com.ixrerex.sdk.enums.IxrerexCredentialPart
import com.ixrerex.sdk.enums.IxrerexScanMode
import com.ixrerex.sdk.enums.IxrerexScanStep
import com.ixrerex.sdk.enums.IxrerexScanUpdate
import com.ixrerex.sdk.retry.IxrerexRetryReason
import com.ixsafen.android.sdk.capture.IxsafenTheme
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsEvent
import com.ixsafen.android.sdk.capture.analytics.IxsafenAnalyticsPropertyKey
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.KycEvent
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.DateUtils2
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import my.setel.client.model.assets.LiveChatHours
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.CreateVerificationLogType
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import repository.LiveChatHoursRepository
import prefs.AppSharedPreference
import java.util.Date
import java.util.UUID

/**
 * Gets its repositories, analytics and preferences by injection, and reads the consent flag from
 * the SavedStateHandle once, when it is constructed.
 */
class KycViewModel @Inject constructor(
    private val accountRepo: AccountRepository,
    private val assetsRepo: LiveChatHoursRepository,
    private val analyticManager: AnalyticManager,
    private val appSharedPreference: AppSharedPreference,
    private val cancelVerificationUseCase: CancelKycVerification,
    handle: SavedStateHandle,
) : ErrorViewModel() {

    /**
     * Assigned only inside the init coroutine, so reading it before that coroutine has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountId: String
    /**
     * Only cancelVerification reads this; while it is null, a cancel clears preferences and skips
     * the remote cancel.
     */
    var pendingVerificationId: String? = null
    /**
     * Written only through updateVerificationResponse; stays null until that is called.
     */
    var verificationResponse: SubscribeVerificationResponseDto? = null
        private set
    /**
     * Null until startVerification's coroutine assigns it; each start replaces the previous id.
     */
    private var verificationId: String? = null

    init {
        viewModelScope.launch {
            accountRepo.observeAccountState().let { accountState ->
                accountId = accountState.accountId
            }
        }
    }

    private fun clearPreferences() {
        appSharedPreference.clearKycStatus()
    }

    /**
     * Screen names not listed here map to null, and trackIxsafenEvent sends nothing for them.
     */
    private fun screenNameToEventName(screenName: String?) = when (screenName) {
        "MOTION_FACIAL_INTRO" -> "app_verification_eKYC_ixsafen_selfie_tutorial_view"
        "MOTION_FACIAL_CAPTURE" -> "app_verification_eKYC_ixsafen_videoselfie_start"
        "MOTION_FACIAL_UPLOAD_COMPLETED" -> "app_verification_eKYC_ixsafen_videoselfie_complete"
        "DOCUMENT_CAPTURE_FRONT" -> "app_verification_eKYC_ixsafen_id_scan_start"
        "DOCUMENT_CAPTURE_CONFIRMATION_FRONT" -> "app_verification_eKYC_ixsafen_id_front_capture"
        "DOCUMENT_CAPTURE_CONFIRMATION_BACK" -> "app_verification_eKYC_ixsafen_id_back_capture"
        else -> null
    }

    /**
     * Used as the country value in trackStartScanDocument.
     */
    val country: String = "MYS"
    /**
     * Null when the extra was not put into the saved state.
     */
    val showKycUserConsent: Boolean? = handle["extra_show_kyc_user_consent"]

    /**
     * Built with no replay and no extra buffer, so an emit suspends until current collectors take
     * the value, and a value emitted while nothing collects is lost.
     */
    private val mutableScanStepFlow = MutableSharedFlow<Pair<IxrerexScanStep, Any?>>()
    val scanStepFlow: SharedFlow<Pair<IxrerexScanStep, Any?>> = mutableScanStepFlow.asSharedFlow()

    /**
     * Emits from a new viewModelScope coroutine so that non-suspending callers can send steps;
     * each call gets its own coroutine.
     */
    fun sendIxrerexScanStep(ixrerexScanStep: IxrerexScanStep, data: Any?) {
        viewModelScope.launch {
            mutableScanStepFlow.emit(ixrerexScanStep to data)
        }
    }

    /**
     * Carries scan updates the same way scanStepFlow carries scan steps, with the same loss of
     * values when no collector is active.
     */
    private val mutableScanUpdateFlow = MutableSharedFlow<Pair<IxrerexScanUpdate, Any?>>()
    val scanUpdateFlow: SharedFlow<Pair<IxrerexScanUpdate, Any?>> = mutableScanUpdateFlow.asSharedFlow()

    fun sendIxrerexScanUpdate(ixrerexScanUpdate: IxrerexScanUpdate, data: Any?) {
        viewModelScope.launch {
            mutableScanUpdateFlow.emit(ixrerexScanUpdate to data)
        }
    }

    fun trackCancel(step: String) {
        analyticManager.trackEventModel(KycEvent.VerificationEkycCancel(step))
    }

    fun trackIdHelp(source: String) {
        analyticManager.trackEventModel(KycEvent.VerificationEkycIdHelp(source))
    }

    /**
     * Example: front true and back false gives "front", and both true gives "both"; when both are
     * false the page still reports "back".
     */
    fun trackIdRetake(isFrontError: Boolean, isBackError: Boolean) {
        val page = when {
            isFrontError && isBackError -> "both"
            isFrontError -> "front"
            else -> "back"
        }
        val map = mapOf("type" to "malaysian_ic", "page" to page)
        analyticManager.trackEventModel(KycEvent.VerificationEkycIdRetake(map))
    }

    /**
     * IXREREX_PREMIUM, IXREREX_LIVENESS and FACE_JALLELOR are all reported as auto capture; any
     * mode not listed sends no event.
     */
    fun trackSelfieStart(ixrerexScanMode: IxrerexScanMode) {
        when (ixrerexScanMode) {
            IxrerexScanMode.IXREREX_PREMIUM, IxrerexScanMode.IXREREX_LIVENESS, IxrerexScanMode.FACE_JALLELOR ->
                analyticManager.trackEventModel(KycEvent.VerificationEkycSelfieStart("auto_capture"))

            IxrerexScanMode.FACE_MANUAL ->
                analyticManager.trackEventModel(KycEvent.VerificationEkycSelfieStart("manual_capture"))

            else -> {
                /* Empty */
            }
        }
    }

    /**
     * Any part other than FRONT is reported as "back", and source is an empty string when the
     * capture was not manual.
     */
    fun trackIdSubmit(ixrerexCredentialPart: IxrerexCredentialPart, isTakeManual: Boolean) {
        val page = if (ixrerexCredentialPart == IxrerexCredentialPart.FRONT) "front" else "back"
        val map = mapOf("type" to "malaysian_ic", "page" to page, "source" to if (isTakeManual) "manual_capture" else "")
        analyticManager.trackEventModel(KycEvent.VerificationEkycIdSubmit(map))
    }

    fun trackManualSelfieCapture() {
        analyticManager.trackEventModel(KycEvent.VerificationEkycManualSelfieCapture)
    }

    /**
     * The timestamp is formatted once, before the launch, so the EKYC_CREATED log and the start
     * analytics event carry the same value.
     */
    fun startVerification() {
        val startTimestamp = (System.currentTimeMillis()).let {
            DateUtils2.formatIsoDateTime(Date(it))
        }

        viewModelScope.launch {
            // A fresh random UUID on each start, so a later submit logs against the most recent
            // start.
            verificationId = UUID.randomUUID().toString()
            accountRepo.createVerificationLog(
                id = verificationId!!,
                timestamp = startTimestamp,
                logType = CreateVerificationLogType.EKYC_CREATED,
            )
        }
        // Sent at once, without waiting for the log coroutine to finish.
        analyticManager.trackEventModel(KycEvent.VerificationEkycStart(startTimestamp))
    }

    /**
     * The EKYC_SUBMITTED log is written only when verificationId is set, but the submit analytics
     * event is sent on every call.
     */
    fun submitVerification(eventStateValue: String) {
        val submittedTimestamp = (System.currentTimeMillis()).let {
            DateUtils2.formatIsoDateTime(Date(it))
        }

        viewModelScope.launch {
            verificationId?.let {
                accountRepo.createVerificationLog(
                    id = it,
                    timestamp = submittedTimestamp,
                    logType = CreateVerificationLogType.EKYC_SUBMITTED,
                )
            }
        }

        analyticManager.trackEventModel(KycEvent.VerificationEkycSubmit(submittedTimestamp, eventStateValue))
    }

    fun trackIxsafenEvent(event: IxsafenAnalyticsEvent) {

        // A missing SCREEN_NAME gives null, which maps to no event name, so nothing is tracked.
        screenNameToEventName(event.properties[IxsafenAnalyticsPropertyKey.SCREEN_NAME] as String?)
            ?.let { eventName ->
                analyticManager.trackEventModel(KycEvent.IxsafenEvent(eventName))
            }
    }

    fun trackIdScanError(
        frontErrorCode: String?,
        frontErrorMessage: String?,
        backErrorCode: String?,
        backErrorMessage: String?,
    ) {
        analyticManager.trackEventModel(
            KycEvent.VerificationEkycIdScanError(
                frontErrorCode,
                frontErrorMessage,
                backErrorCode,
                backErrorMessage,
            ),
        )
    }

    fun trackIxrerexRetry(retryReason: IxrerexRetryReason) {
        // The retry reason's code is sent as its string form.
        analyticManager.trackEventModel(KycEvent.VerificationEkycIxrerexRetrySelfieScan(retryReason.code.toString()))
    }

    fun trackStartScanDocument() {
        val timestamp = DateUtils2.formatIsoDateTime(Date(System.currentTimeMillis()))
        analyticManager.trackEventModel(KycEvent.VerificationEkycStartScanDocument(country, "malaysian_ic", timestamp))
    }

    fun updateVerificationResponse(verificationResponse: SubscribeVerificationResponseDto) {
        this.verificationResponse = verificationResponse
    }

    /**
     * Clearing the stored KYC status always happens, before the optional remote cancel.
     */
    fun cancelVerification() {
        clearPreferences()
        pendingVerificationId?.let { verificationId ->
            viewModelScope.launch {
                // The cancel request always carries this fixed reason.
                cancelVerificationUseCase.cancel(verificationId, CancelVerification("NO_SUBMISSION_TO_EKYC_VENDOR"))
            }
        }
    }

    /**
     * Takes only the first emitted value. Example: 1 gives LIGHT, and any other value, such as 2,
     * gives DARK.
     */
    suspend fun loadTheme() = appSharedPreference.loggedInOsVersion.map { themeInt ->
        if (themeInt == 1) IxsafenTheme.LIGHT else IxsafenTheme.DARK
    }.first() ?: IxsafenTheme.LIGHT

    /**
     * The result is an Either: a DomainError on the left, or the live chat hours on success.
     */
    suspend fun loadLiveChatHours(): Either<DomainError, LiveChatHours> = assetsRepo.getLiveChatHours()

    /**
     * Read again from badgeState's current value on every access, so it can change between reads.
     */
    val account: Account?
        get() = accountRepo.badgeState.value

    /**
     * Describes a plastic ID card whose credential parts are listed front first, then back.
     */
    val physicalDocument: IxrerexPhysicalDocument = IxrerexPhysicalDocument(
        IxrerexDocumentType.ID_CARD,
        IxrerexDocumentVariant.PLASTIC,
        listOf(IxrerexCredentialPart.FRONT, IxrerexCredentialPart.BACK),
    )
}
