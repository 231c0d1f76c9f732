/*
 * Decides where the user's mobile-number proxy stands and drives the PIN steps that act on it,
 * reporting every outcome through shared flows instead of returned values. checkKycApproval is the
 * entry point: once the user is approved it calls refreshLinkStatus, which reads the proxy list by
 * secondary id and, in one case, the full proxy list as well, then emits one
 * LinkMobileNumberStatus. confirmPin and linkProxy hash the PIN with the account id, call the
 * repository and map the proxy state or DomainError to a WebLoginResult on events.
 * fetchIxrerexVerification is a separate KYC lookup that feeds done or ixrerexVerification.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.utils.HashAlgorithm
import com.alsaria.zap.utils.HashUtils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.verifications.IxrerexVerificationDto
import prefs.AppSharedPreference
import repository.DuitNowRepository

/**
 * All repository and use-case work runs in viewModelScope, so it is cancelled when the ViewModel
 * is cleared.
 */
class DuitNowNadViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val duitNowNadRepository: DuitNowRepository,
    private val appSharedPreference: AppSharedPreference,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
) : BaseViewModel() {

    /**
     * A MutableSharedFlow has no replay by default, so a status emitted while nothing collects
     * linkStatus is lost; the screen must subscribe before calling checkKycApproval.
     */
    private val mutableLinkStatus = MutableSharedFlow<LinkMobileNumberStatus>()

    val linkStatus: SharedFlow<LinkMobileNumberStatus> = mutableLinkStatus.asSharedFlow()

    /**
     * Receives the results of confirmPin and linkProxy, including the errors mapped by
     * reportDomainError.
     */
    private val mutableEvents = MutableSharedFlow<WebLoginResult>()

    val events: SharedFlow<WebLoginResult> = mutableEvents.asSharedFlow()

    /**
     * Emits once when the KYC state asks for the KYC screen instead of a status.
     */
    private val mutableDone = MutableSharedFlow<Unit>()

    val done: SharedFlow<Unit> = mutableDone.asSharedFlow()

    private val mutableIxrerexVerification = MutableSharedFlow<IxrerexVerificationDto>()

    val ixrerexVerification: SharedFlow<IxrerexVerificationDto> = mutableIxrerexVerification.asSharedFlow()

    /**
     * Maps a failure to one event, or to none. A network exception emits nothing. The code
     * "14800013" becomes SimilarMobileNumberError. Any other case emits Error with the error name
     * when fromErrorCode maps it to a reason other than DEFAULT, and Error with the raw code
     * otherwise. With a null error, both the code and the name are null, so either branch emits
     * Error(null).
     */
    private suspend fun reportDomainError(domainError: DomainError?, accountName: String?) {
        val errorCode = domainError?.errorCode
        // Only ApiError carries a name; every other error type yields null here.
        val errorName = (domainError as? DomainError.ApiError<*>)?.errorName
        val errorReason = DuitNowNadFailedReason.fromErrorCode(errorName)
        val isKnownError = errorReason != DuitNowNadFailedReason.DEFAULT

        when {
            domainError is DomainError.NetworkException -> {
                return
            }

            // This check comes before the name mapping, so this code gives the similar-number
            // event even when its name is a known reason.
            errorCode == "14800013" -> {
                val mobile = accountRepository.observeAccountState().phone
                mutableEvents.emit(
                    WebLoginResult.SimilarMobileNumberError(
                        mobileNumber = mobile,
                        accountName = accountName
                    )
                )
            }

            else -> {
                if (isKnownError) {
                    mutableEvents.emit(WebLoginResult.Error(errorName))
                } else {
                    mutableEvents.emit(WebLoginResult.Error(errorCode))
                }
            }
        }
    }

    /**
     * Reads the full proxy list, not the list by secondary id. One proxy with a linked status is
     * enough for SetelLinked; an empty or unlinked list gives New with the given number.
     */
    private suspend fun checkMobileNumberLinkStatus(mobileNumber: String) {
        val result = duitNowNadRepository.fetchUserProxyList()

        if (result is Either.Value) {
            val existingProxies = result.value
            if (existingProxies.any { it.isLinkedStatuses() }) {
                mutableLinkStatus.emit(LinkMobileNumberStatus.SetelLinked)
            } else {
                mutableLinkStatus.emit(LinkMobileNumberStatus.New(mobileNumber = mobileNumber))
            }
        }
        if (result is Either.Failure) {
            mutableLinkStatus.emit(LinkMobileNumberStatus.Error)
        }
    }

    /**
     * Launches its own coroutine, so its caller returns before any status is emitted.
     */
    private fun refreshLinkStatus() {
        viewModelScope.launch {
            val result = duitNowNadRepository.fetchUserProxyListBySecondaryId()

            if (result is Either.Value) {
                val proxies = result.value
                val mobileNumber =
                    accountRepository.observeAccountState().phone
                // The branches are checked in order. For example, a list holding one inactive and
                // one active proxy, neither with isProxySetelLinked, gives NonSetelLinkedAndActive
                // because that branch is tested first. An empty list falls through to New.
                when {
                    proxies.any { it.isProxySetelLinked() } -> {
                        checkMobileNumberLinkStatus(mobileNumber)
                    }

                    proxies.any { !it.isProxySetelLinked() && it.isProxyActive() } -> {
                        // first() cannot throw here, because the any() check above just matched
                        // the same predicate.
                        val proxy =
                            proxies.first { !it.isProxySetelLinked() && it.isProxyActive() }
                        mutableLinkStatus.emit(
                            LinkMobileNumberStatus.NonSetelLinkedAndActive(
                                mobileNumber = mobileNumber,
                                registrationId = proxy.registrationId,
                                participantId = proxy.participantId,
                                accountName = proxy.participantName,
                                accountId = proxy.accountId
                            )
                        )
                    }

                    proxies.any { !it.isProxySetelLinked() && !it.isProxyActive() } -> {
                        val proxy =
                            proxies.first { !it.isProxySetelLinked() && !it.isProxyActive() }
                        mutableLinkStatus.emit(
                            LinkMobileNumberStatus.NonSetelLinkedAndInactive(
                                accountName = proxy.participantName,
                                accountId = proxy.accountId
                            )
                        )
                    }

                    else -> {
                        mutableLinkStatus.emit(
                            LinkMobileNumberStatus.New(
                                mobileNumber = mobileNumber
                            )
                        )
                    }
                }
            }
            if (result is Either.Failure) {
                mutableLinkStatus.emit(LinkMobileNumberStatus.Error)
            }
        }
    }

    /**
     * An approval is saved as "APPROVED" before the refresh, so a later offline fallback in
     * checkKycApproval can read it.
     */
    private suspend fun emitApprovalStatus(isApproved: Boolean) {
        if (isApproved) {
            appSharedPreference.setKycStatus("APPROVED")
            refreshLinkStatus()
        } else {
            mutableLinkStatus.emit(LinkMobileNumberStatus.AccountNotVerified)
        }
    }

    /**
     * The remote verification wins when it succeeds. On failure, only a stored "APPROVED" value
     * counts as approved, and anything else emits AccountNotVerified.
     */
    fun checkKycApproval() {
        viewModelScope.launch {
            val kycApprovalStatus = checkKycApprovedUseCase.fetchLatestVerification()
            if (kycApprovalStatus is Either.Value) {
                emitApprovalStatus(kycApprovalStatus.value.isApproved())
            }
            if (kycApprovalStatus is Either.Failure) {
                kycApprovalStatus.error
                // Fall back to the locally stored KYC status
                val isApproved = appSharedPreference.getKycStatus() == "APPROVED"
                emitApprovalStatus(isApproved)
            }
        }
    }

    /**
     * The repository receives SHA-256 of the PIN followed by the account id, never the raw PIN.
     * For example, PIN "1234" with account id "A1" hashes the string "1234A1".
     */
    fun confirmPin(pin: String) {
        viewModelScope.launch {
            val accountId =
                accountRepository.observeAccountState().accountId
            val mobile =
                accountRepository.observeAccountState().phone
            val hashedTac = HashUtils.hash(pin + accountId, HashAlgorithm.SHA256)
            val result =
                duitNowNadRepository.lookupProxy(mobileNumber = mobile, pinToken = hashedTac)

            if (result is Either.Value) {
                val proxy = result.value
                // A proxy that is confirming gives StillProcessing, and one that is confirmed and
                // active gives Success with the phone number. Any other state goes through
                // reportDomainError with null, which emits Error(null).
                when {
                    proxy.isRppConfirming() -> {
                        mutableEvents.emit(WebLoginResult.StillProcessing)
                    }

                    proxy.isRppConfirmed() &&
                            proxy.isProxyActive() -> {
                        mutableEvents.emit(WebLoginResult.Success(mobile))
                    }

                    else -> {
                        reportDomainError(domainError = null, accountName = null)
                    }
                }
            }

            if (result is Either.Failure) {
                reportDomainError(result.error, null)
            }
        }
    }

    /**
     * The registration and participant ids match those carried by NonSetelLinkedAndActive. The PIN
     * is hashed the same way as in confirmPin.
     */
    fun linkProxy(
        pin: String,
        registrationId: String?,
        participantId: String?,
        accountName: String?,
    ) {
        viewModelScope.launch {
            val accountId =
                accountRepository.observeAccountState().accountId
            val mobile =
                accountRepository.observeAccountState().phone
            val hashedTac = HashUtils.hash(pin + accountId, HashAlgorithm.SHA256)
            val result =
                duitNowNadRepository.unregisterProxy(mobile, registrationId, participantId, hashedTac)

            if (result is Either.Value) {
                val proxy = result.value
                when {
                    proxy.isRppConfirming() -> {
                        mutableEvents.emit(WebLoginResult.StillProcessing)
                    }

                    proxy.isRppConfirmed() &&
                            proxy.isProxyActive() -> {
                        mutableEvents.emit(WebLoginResult.Success(mobile))
                    }

                    else -> {
                        reportDomainError(domainError = null, accountName = null)
                    }
                }
            }

            if (result is Either.Failure) {
                // Unlike confirmPin, this passes accountName, so the similar-number error can show
                // which account holds the number.
                reportDomainError(result.error, accountName)
            }
        }
    }

    /**
     * Loading is switched off after either branch, because neither branch returns early.
     */
    fun fetchIxrerexVerification() {
        viewModelScope.launch {
            setLoading(true)

            val latestVerificationStatus = getLatestVerificationUseCase.fetchKycState()
            if (latestVerificationStatus is Either.Value) {
                when (val value = latestVerificationStatus.value) {
                    KycState.ShowKycScreen -> {
                        mutableDone.emit(Unit)
                    }

                    is KycState.ShowKycStatus -> {
                        mutableIxrerexVerification.emit(value.ixrerexVerificationDto)
                    }

                    // A null state emits nothing, so the screen sees only the loading flag turn on
                    // and off.
                    null -> Unit
                }
            }

            if (latestVerificationStatus is Either.Failure) {
                // handleError comes from BaseViewModel, so failures here go to the base class and
                // not to events.
                handleError(latestVerificationStatus.error)
            }

            setLoading(false)
        }
    }
}
