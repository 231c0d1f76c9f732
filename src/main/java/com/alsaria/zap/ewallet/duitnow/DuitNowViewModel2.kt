/*
 * Backs the DuitNow transfer screens: it loads the list of institutions, offers a searchable view
 * of it, marks proxies whose bank is inactive, checks KYC and trusted-device status, and verifies
 * a proxy or bank account by opening a transfer session. Each public call launches a coroutine in
 * viewModelScope that calls a repository and passes the Either result to handleResult.
 * handleResult turns a value or error into a StateFlow update or a one-shot SharedFlow event for
 * the screen to collect. The loaded institution list is shared state: the search list and both
 * proxy lists are combined from it, so all three recompute once init stores it. Device checks
 * follow from checkKycApproval only when the MFA flag is on, KYC is approved and isDevicesChecked
 * is still false.
 */
package com.alsaria.zap.ewallet.duitnow

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.db.model.DuitNowProxy
import com.alsaria.zap.home.HomeEffect
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.home.toLabel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.WalletRepository
import app.featureflags.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.kyc.FetchLatestVerification
import app.kyc.GetRejectedKycStatus
import app.kyc.KycState
import my.setel.client.model.accounts.UserDevicesResponse
import my.setel.client.model.payments.DuitNowInstitutionDto
import my.setel.client.model.payments.DuitNowPayToAccountSessionInput
import my.setel.client.model.payments.DuitNowTransferSessionInput
import my.setel.client.model.payments.ProxyType
import my.setel.client.model.verifications.IxrerexVerificationDto
import prefs.AppSharedPreference
import repository.DuitNowRepository

/**
 * Every fetch and verify method launches its own coroutine, so calling one twice runs both
 * requests at once, and their events may arrive in either order.
 */
class DuitNowViewModel2 @Inject constructor(
    private val accountRepo: AccountRepository,
    private val checkKycApprovedUseCase: FetchLatestVerification,
    private val appSharedPreference: AppSharedPreference,
    private val walletRepo: WalletRepository,
    private val duitNowNadRepo: DuitNowRepository,
    private val getLatestVerificationUseCase: GetRejectedKycStatus,
    private val analyticManager: AnalyticManager,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * A MutableSharedFlow built with no arguments has a replay of zero. Events emitted while no
     * collector is active are dropped, unlike the StateFlows below, which keep their latest value.
     */
    private val mutableMfaEvents = MutableSharedFlow<HomeEffect>()
    val mfaEvents = mutableMfaEvents.asSharedFlow()

    private val mutableKycApprovedEvents = MutableSharedFlow<Boolean>()
    val kycApprovedEvents = mutableKycApprovedEvents.asSharedFlow()

    private val mutableNoDataEvents = MutableSharedFlow<Unit>()
    val noDataEvents = mutableNoDataEvents.asSharedFlow()

    private val mutableIxrerexVerificationEvents = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerificationEvents = mutableIxrerexVerificationEvents.asSharedFlow()

    private val mutableBannerVisible = MutableStateFlow(false)
    val bannerVisible = mutableBannerVisible.asStateFlow()

    private val mutableVerifyProxyStatusEvents = MutableSharedFlow<VerifyProxyStatus>()
    val verifyProxyStatusEvents = mutableVerifyProxyStatusEvents.asSharedFlow()

    /**
     * The property initializer writes the backing field directly without calling the setter, so it
     * does not touch mutableDevicesChecked, which is declared later. After that, every assignment
     * also pushes the value into devicesChecked. checkKycApproval stops fetching devices once this
     * is true.
     */
    var isDevicesChecked = false
        set(value) {
            field = value
            mutableDevicesChecked.value = value
        }
    private val mutableDevicesChecked = MutableStateFlow(false)
    val devicesChecked = mutableDevicesChecked.asStateFlow()

    /**
     * The proxy transfer asks for MFA while the current device is not trusted (as resolveMfaSource
     * decides).
     */
    fun isMfaRequired(): Boolean = !accountRepo.isCurrentDeviceTrusted()

    var isInstitutionSelected = false

    private val mutableInstitutions = MutableStateFlow<List<DuitNowInstitutionDto>>(emptyList())
    private val mutableSearchQuery = MutableStateFlow("")
    val searchQuery = mutableSearchQuery.asStateFlow()
    /**
     * An empty query passes the full list through. Otherwise the match is a case-insensitive
     * substring test on defaultName, so the query "alp" keeps an institution named "Alpha Bank".
     * Eager sharing starts collecting at once, so the filtered list is ready before the screen
     * subscribes.
     */
    val institutions = mutableInstitutions.asStateFlow().combine(searchQuery) { institutions, query ->
        if (query.isNotEmpty()) institutions.filter { it.defaultName.lowercase().contains(query.lowercase()) } else institutions
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())


    fun setSearchQuery(query: String) {
        mutableSearchQuery.value = query
    }

    /**
     * Until init stores the institution list, it is empty and filterProxies marks no proxy as
     * under maintenance. When the pay-to-account flag is off, the list is never loaded, so bank
     * proxies always show isUnderMaintenance = false.
     */
    val duitNowProxies = duitNowNadRepo.observeProxies()
        .combine(mutableInstitutions) { proxies, institutions ->
            // mark proxies linked to an unavailable institution
            filterProxies(proxies, institutions)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val linkedProxies = duitNowNadRepo.observeUserProxies()
        .combine(mutableInstitutions) { proxies, institutions ->
            // mark proxies linked to an unavailable institution
            filterProxies(proxies, institutions)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * These are the proxy types offered regardless of flags. proxyTypeItems adds the Bank entry in
     * front when the flag allows it.
     */
    private val mutableProxyTypeItems = MutableStateFlow(
        listOf(
            ProxyTypeItem.MobileNumber(),
            ProxyTypeItem.ICNumber(),
            ProxyTypeItem.PassportNumber(),
            ProxyTypeItem.ArmyPoliceNumber(),
            ProxyTypeItem.BusinessRegistrationNumber(),
        )
    )
    /**
     * The value is null until both the flag stream and the base list have emitted. After that, the
     * Bank item is prepended only when the flag is exactly true; a null or false flag yields the
     * five base types.
     */
    val proxyTypeItems = featureManager.observeValue<Boolean>(FeatureFlag.DuitNowPayToAccountEnabled, null).combine(mutableProxyTypeItems){ isEnable, proxyTypes ->
        if(isEnable == true){
            listOf(ProxyTypeItem.Bank()) + proxyTypes
        }else proxyTypes
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Holds null until fetchUserAccount succeeds, and is set back to null on failure.
     */
    private val mutableAccountId = MutableStateFlow<String?>(null)
    val accountId = mutableAccountId.asStateFlow()
    /**
     * The institution list and the account id are loaded only when the pay-to-account flag is on
     * at construction. Institutions failing isValid() are dropped before being stored, so they
     * never appear in search or in the maintenance check.
     */
    init {
        if(featureManager.isEnabled(FeatureFlag.DuitNowPayToAccountEnabled)){
            fetchUserAccount()
            viewModelScope.launch {
                setLoading(true)
                handleResult(
                    walletRepo.fetchDuitNowInstitutions(),
                    doOnValue = {
                        mutableInstitutions.value = it.filter { institution -> institution.isValid() }
                    },
                    doOnComplete = {
                        setLoading(false)
                    },
                    doOnError = ::handleError
                )
            }
        }
    }

    /**
     * Logs a start event and a process event carrying the device's trusted state. It returns the
     * link-trusted-device effect only for an untrusted device and null for a trusted one, and logs
     * the fail event only in the untrusted case.
     */
    private fun resolveMfaSource(mfaSource: MfaSource): HomeEffect? {
        val eventTitle = mfaSource.toLabel()
        var isMfaNecessary = false
        analyticManager.trackEventModel(
            MfaEvent.MfaCheckStart(
                eventTitle
            )
        )
        analyticManager.trackEventModel(
            MfaEvent.MfaCheckProcess(
                "trusted-device",
                accountRepo.isCurrentDeviceTrusted(),
                eventTitle
            )
        )
        if (!accountRepo.isCurrentDeviceTrusted()) {
            analyticManager.trackEventModel(
                MfaEvent.MfaCheckFail(
                    "trusted-device",
                    isMfaNecessary,
                    eventTitle
                )
            )
            isMfaNecessary = true
        }
        return if (isMfaNecessary) {
            HomeEffect.ShowLinkTrustedDevice(mfaSource)
        } else {
            null
        }
    }

    /**
     * A null or empty device list always yields the link-trusted-device effect and skips the
     * analytics in resolveMfaSource. A null result means no MFA event is emitted.
     */
    private suspend fun checkUserDevices(userDevices: UserDevicesResponse) {
        (if (userDevices.data.isNullOrEmpty()) {
            HomeEffect.ShowLinkTrustedDevice(MfaSource.DuitNowTransfer)
        } else {
            resolveMfaSource(MfaSource.DuitNowTransfer)
        })?.let {
            mutableMfaEvents.emit(it)
        }
    }

    /**
     * Only BANK_OR_EWALLET proxies are copied with a fresh isUnderMaintenance value; other types
     * pass through unchanged. For example, if institution X (active) and institution Y (inactive)
     * are loaded, a bank proxy with institutionId Y gets true, and one with X gets false.
     */
    private fun filterProxies(
        proxies: List<DuitNowProxy>,
        institutions: List<DuitNowInstitutionDto>
    ): List<DuitNowProxy> {
        val unavailableBankIds =
            institutions.filterNot { it.isActive() }.map { it.bic }

        return proxies.map { proxy ->
            if (proxy.proxyType == ProxyType.BANK_OR_EWALLET) {
                proxy.copy(isUnderMaintenance = unavailableBankIds.contains(proxy.institutionId))
            } else proxy
        }
    }

    /**
     * Shows no loading indicator and passes no doOnError, so a failure only clears accountId.
     */
    fun fetchUserAccount() {
        viewModelScope.launch {
            handleResult(
                duitNowNadRepo.fetchUserAccount(),
                doOnValue = {
                    mutableAccountId.emit(it.accountId)
                },
                doOnFailure = {
                    mutableAccountId.emit(null)
                }
            )
        }
    }

    /**
     * forceRefresh = true asks the repository for fresh data rather than any earlier result.
     * doOnComplete clears loading after either outcome.
     */
    private fun fetchUserDevices(){
        viewModelScope.launch {
            setLoading(true)
            handleResult(
                accountRepo.fetchUserDevices(forceRefresh = true),
                doOnValue = {
                    checkUserDevices(it)
                },
                doOnError = ::handleError,
                doOnComplete = {
                    setLoading(false)
                }
            )
        }
    }

    /**
     * Approval is written to preferences but never cleared here, so a later non-approved response
     * leaves the stored "APPROVED" in place. On failure the event falls back to that stored
     * status.
     */
    fun checkKycApproval() {
        viewModelScope.launch {
            handleResult(
                checkKycApprovedUseCase.fetchLatestVerification(),
                doOnValue = {
                    if (it.isApproved()) {
                        appSharedPreference.setKycStatus("APPROVED")
                    }
                    mutableKycApprovedEvents.emit(it.isApproved())

                    if (featureManager.isEnabled(
                            FeatureFlag.PaymentDuitnowTransferMfaEnabledFlag
                        ) && it.isApproved() && !isDevicesChecked
                    ) {
                        // Runs only when the MFA flag is on and KYC is approved, and only while
                        // isDevicesChecked is still false.
                        fetchUserDevices()
                    }
                },
                doOnFailure = {
                    mutableKycApprovedEvents.emit(appSharedPreference.getKycStatus() == "APPROVED")
                }
            )
        }
    }

    /**
     * A null KycState emits nothing. Loading is cleared after handleResult returns rather than
     * through doOnComplete, which has the same effect unless a callback throws.
     */
    fun fetchLatestVerification() {
        viewModelScope.launch {
            setLoading(true)
            handleResult(
                getLatestVerificationUseCase.fetchKycState(),
                doOnValue = {
                    when (it) {
                        is KycState.ShowKycStatus -> {
                            mutableIxrerexVerificationEvents.emit(it.ixrerexVerificationDto)
                        }
                        KycState.ShowKycScreen -> {
                            mutableNoDataEvents.emit(Unit)
                        }
                        null -> Unit
                    }
                },
                doOnError = ::handleError
            )
            setLoading(false)
        }
    }

    fun setBannerVisible(isVisible: Boolean) {
        mutableBannerVisible.value = isVisible
    }

    /**
     * The proxy type is fixed to BANK_OR_EWALLET. A null bic is sent as an empty receiverAgentId.
     */
    fun verifyPayToAccount(
        receiverAccountId: String,
        selectedInstitution: DuitNowInstitutionDto,
    ) {
        val proxyType = ProxyType.BANK_OR_EWALLET
        viewModelScope.launch {
            setLoading(true)
            val input = DuitNowPayToAccountSessionInput(
                receiverAccountId = receiverAccountId,
                receiverAgentId = selectedInstitution.bic.orEmpty()
            )
            handleResult(
                walletRepo.createDuitNowPayToAccountSession(input),
                doOnValue = {
                    when {
                        // The when branches are tried in order, so a known error code wins even if
                        // the response would otherwise pass isValidPayToAccount. Each listed code
                        // maps to one VerifyProxyStatus.
                        it.error?.code == "13000026" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.RestrictedUserError(
                                    proxyType
                                )
                            )
                        }
                        it.error?.code == "45" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.InvalidAccountNumber
                            )
                        }
                        it.error?.code == "13000025" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.SelfTransferAccountNumber
                            )
                        }
                        // Any other code, including null, skips this branch.
                        it.error?.code in listOf(
                            "U805",
                            "U811"
                        ) -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.RestrictedProxyError(proxyType, it.error?.code)
                            )
                        }
                        // The receiver name falls back to an empty string. The chosen institution
                        // travels with the session so the next step knows the target bank.
                        it.isValidPayToAccount() && it.error == null -> {
                            val cashTransferSession = ProxyCashTransferSession(
                                sessionId = it.id!!,
                                proxyType = proxyType,
                                proxyValue = receiverAccountId,
                                receiverName = it.accountEnquiryForCreditTransferInfo?.receiverName.orEmpty(),
                                selectedInstitution = selectedInstitution
                            )
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.Valid(cashTransferSession)
                            )
                        }
                        else -> {
                            // Any response that is neither a listed code nor valid ends here,
                            // carrying its error code, which may be null.
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.Error(proxyType, it.error?.code)
                            )
                        }
                    }

                },
                doOnFailure = {
                    val error = when (val errorCode = it.errorCode) {
                        "13000025" -> VerifyProxyStatus.SelfTransferAccountNumber
                        "13000026" -> VerifyProxyStatus.RestrictedUserError(
                            proxyType
                        )
                        "13000046" -> VerifyProxyStatus.RestrictedProxyError(
                            proxyType, errorCode
                        )
                        else -> VerifyProxyStatus.Error(proxyType, errorCode)
                    }
                    mutableVerifyProxyStatusEvents.emit(
                        error
                    )

                },
            )
            // Loading is cleared after either branch has emitted its status event.
            setLoading(false)
        }
    }


    fun verifyTransferProxy(
        proxyType: ProxyType,
        proxyValue: String,
    ) {
        // The proxy value is uppercased before sending, so "a1234567" is sent as "A1234567".
        viewModelScope.launch {
            setLoading(true)
            handleResult(
                walletRepo.createDuitNowTransferSession(
                    DuitNowTransferSessionInput(
                        proxyType = proxyType,
                        proxyValue = proxyValue.uppercase()
                    )
                ),
                doOnValue = {
                    when {
                        // Unlike verifyPayToAccount, this path maps 13000025 to SelfTransferError
                        // and U804 to NotRegisteredError, and has no branch for "45".
                        it.error?.code == "13000026" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.RestrictedUserError(
                                    proxyType
                                )
                            )
                        }
                        it.error?.code == "13000025" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.SelfTransferError
                            )
                        }
                        it.error?.code == "U804" -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.NotRegisteredError(proxyType, it.error?.code)
                            )
                        }
                        it.error?.code in listOf(
                            "U805",
                            "U811"
                        ) -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.RestrictedProxyError(proxyType, it.error?.code)
                            )
                        }
                        // The session takes proxyType and proxyValue from the response rather than
                        // from the arguments, and it sets no selectedInstitution.
                        it.isValid() && it.error == null -> {
                            val cashTransferSession = ProxyCashTransferSession(
                                sessionId = it.id!!,
                                proxyType = it.proxyType!!,
                                proxyValue = it.proxyValue!!,
                                receiverName = it.proxyResolutionInfo!!.accountName!!
                            )
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.Valid(cashTransferSession)
                            )
                        }
                        else -> {
                            mutableVerifyProxyStatusEvents.emit(
                                VerifyProxyStatus.Error(proxyType, it.error?.code)
                            )
                        }
                    }

                },
                doOnFailure = {
                    val error = when (val errorCode = it.errorCode) {
                        "13000025" -> VerifyProxyStatus.SelfTransferError
                        "13000026" -> VerifyProxyStatus.RestrictedUserError(
                            proxyType
                        )
                        "13000046" -> VerifyProxyStatus.RestrictedProxyError(
                            proxyType, errorCode
                        )
                        else -> VerifyProxyStatus.Error(proxyType, if(it is DomainError.NetworkException) "408" else errorCode)
                    }
                    mutableVerifyProxyStatusEvents.emit(
                        error
                    )

                },
            )
            setLoading(false)
        }
    }

    /**
     * Hands a result to doOnValue, or to doOnFailure and then doOnError, and runs doOnComplete
     * after either.
     */
    private suspend fun <V> handleResult(
        result: Either<DomainError, V>,
        doOnValue: suspend (V) -> Unit = {},
        doOnFailure: suspend (DomainError) -> Unit = {},
        doOnError: (DomainError) -> Unit = {},
        doOnComplete: suspend () -> Unit = {},
    ) {
        // If a callback throws, doOnComplete is skipped, so a setLoading(false) placed there would
        // not run.
        when (result) {
            is Either.Value -> doOnValue(result.value)
            is Either.Failure -> {
                doOnFailure(result.error)
                // doOnError runs after doOnFailure and is not suspending. In this class it is
                // always handleError or the default no-op.
                doOnError(result.error)
            }
        }
        doOnComplete()
    }
}
