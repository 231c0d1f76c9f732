/*
 * Routes a scanned QR string to one of several purchase paths and publishes the outcome as flows
 * for the screen. onScanResult tests the text in a fixed order: Setel wallet JSON, then a
 * tag-encoded wallet payment code, then an EV charger pattern. Anything else gets the invalid-QR
 * status. Each path launches a coroutine in viewModelScope that calls a helper such as
 * preparePurchaseAction, duitNowSessionContinuation or qrImageFetchContinuation, passing this view
 * model as an argument. uiState combines the wallets, the card-terms flag, the payment state and
 * the DuitNow maintenance settings, which init keeps current from a feature flag.
 */
package com.alsaria.zap.cstore.purchase.newpurchase

import androidx.lifecycle.viewModelScope
import app.blacklist.util.hasExpired
import app.featureflags.FeatureFlag
import app.kyc.GetRejectedKycStatus
import com.google.gson.JsonParseException
import com.alsaria.zap.Constants
import com.alsaria.zap.analytics.AnalyticManager
import com.alsaria.zap.analytics.EventName
import com.alsaria.zap.analytics.EventParam
import com.alsaria.zap.analytics.EventValue
import com.alsaria.zap.analytics.AnalyticsVendor
import com.alsaria.zap.analytics.events.MfaEvent
import com.alsaria.zap.analytics.events.PaymentEvent
import com.alsaria.zap.ewallet.duitnow.OngoingTransaction
import com.alsaria.zap.home.HomeEffect
import com.alsaria.zap.home.MfaSource
import com.alsaria.zap.home.toLabel
import com.alsaria.zap.manager.FeatureManager
import com.alsaria.zap.model.launchdarkly.DuitNowMaintenanceSettings
import com.alsaria.zap.repo.AccountRepository
import com.alsaria.zap.repo.EvChargingRepository
import com.alsaria.zap.repo.WalletRepository
import com.alsaria.zap.utils.ErrorBodyParser
import com.alsaria.zap.utils.QrTagParser
import com.alsaria.zap.utils.matches
import prefs.AppSharedPreference
import repository.CustomerLimitationRepository
import repository.TransactionsRepository
import logging.Logger
import base.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import my.setel.client.model.accounts.UserDevicesResponse
import my.setel.client.model.blacklist.CoolingPeriodDto
import my.setel.client.model.blacklist.StateRestrictionResponse
import my.setel.client.model.payments.DuitNowSessionResponse
import my.setel.client.model.payments.Merchant
import my.setel.client.model.payments.PayQRCodeFormat
import my.setel.client.model.payments.PreparePurchaseResponse
import my.setel.client.model.payments.QrCategory
import my.setel.client.model.verifications.IxrerexVerificationDto
import java.math.BigDecimal
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

/**
 * The repositories and managers are internal rather than private, so the helper functions and flow
 * classes that receive this view model can reach them within the module.
 */
class NewPurchaseViewModel @Inject constructor(
    internal val accountRepo: AccountRepository,
    private val blacklistRepo: CustomerLimitationRepository,
    internal val walletRepo: WalletRepository,
    internal val paymentTransactionRepo: TransactionsRepository,
    internal val evStationRepo: EvChargingRepository,
    internal val jsonConverter: ErrorBodyParser,
    internal val featureManager: FeatureManager,
    internal val analyticManager: AnalyticManager,
    internal val appSharedPreference: AppSharedPreference,
    internal val getLatestVerificationUseCase: GetRejectedKycStatus,

    ) : BaseViewModel() {


    /**
     * Emitted by handleScanResult when an unexpired cooling period blocks a scan. With no replay,
     * a value emitted while nothing collects is dropped.
     */
    private val _coolingPeriod = MutableSharedFlow<CoolingPeriodDto>()
    val coolingPeriod = _coolingPeriod.asSharedFlow()

    /**
     * Carries HomeEffect values from handleUserDevices, such as ShowLinkTrustedDevice, when
     * merchant info cannot be shown directly.
     */
    private val _mfaEvents = MutableSharedFlow<HomeEffect>()
    val mfaEvents = _mfaEvents.asSharedFlow()

    /**
     * Exposed publicly as retry. Nothing in this class emits to it.
     */
    internal val _dismiss = MutableSharedFlow<Unit>()
    val retry = _dismiss.asSharedFlow()

    /**
     * False while a purchase or DuitNow session request runs or the status is hidden; true again
     * after a failure or once the status may show.
     */
    internal val _shouldScan = MutableSharedFlow<Boolean>()
    val shouldScan = _shouldScan.asSharedFlow()

    /**
     * The first element says whether the status is visible and the second says which status.
     * Starting at (false, QRCodeInvalid) means new collectors see a hidden status until
     * updateScanStatus runs.
     */
    private val _scanningQrStatus = MutableStateFlow<Pair<Boolean, ScanningQRStatus>>(
        value = Pair(
            first = false,
            second = ScanningQRStatus.QRCodeInvalid
        )
    )

    val scanState = _scanningQrStatus.asStateFlow()
    /**
     * Exposed as scanningQrStatus. showMerchantInfo emits ShowMerchantInfo here. There is no
     * replay, so emissions without a collector are lost.
     */
    internal val mfaEventsF = MutableSharedFlow<ScanningQRStatus>()
    val scanningQrStatus = mfaEventsF.asSharedFlow()


    /**
     * Exposed publicly as payRestricted. Nothing in this class emits to it.
     */
    internal val _loading = MutableSharedFlow<Boolean>()
    val payRestricted = _loading.asSharedFlow()


    /**
     * Null until setBusy is first called, so collectors can tell "never set" apart from false.
     */
    private val _busy = MutableStateFlow<Boolean?>(null)
    val busy = _busy.asStateFlow()

    internal val _message = MutableSharedFlow<String>()
    val message = _message.asSharedFlow()

    /**
     * Exposed publicly as navigateToKyc. Nothing in this class emits to it.
     */
    internal val _retryEvents = MutableSharedFlow<Unit>()
    val navigateToKyc = _retryEvents.asSharedFlow()

    internal val _ixrerexVerificationEvents = MutableSharedFlow<IxrerexVerificationDto>()
    val ixrerexVerificationEvents = _ixrerexVerificationEvents.asSharedFlow()

    /**
     * Holds the default settings until the flag observer in init supplies a value. It must be
     * declared above init, because init writes to it during construction.
     */
    internal val duitNowMaintenanceSettings = MutableStateFlow(
        DuitNowMaintenanceSettings()
    )

    init {
        // filterNotNull and distinctUntilChanged pass on only non-null settings that differ from
        // the last ones. launchIn ties the collection to viewModelScope, so it stops when the view
        // model is cleared.
        featureManager.observeValue(
            featureFlag = FeatureFlag.DuitNowEnabledP2pQrTransferOut,
            fallback = DuitNowMaintenanceSettings(),
            javaClazz = DuitNowMaintenanceSettings::class.java
        )
            .filterNotNull()
            .distinctUntilChanged()
            .onEach { duitNowMaintenanceSettings.emit(it) }
            .launchIn(viewModelScope)
    }

    /**
     * These three objects are called as functions inside the combine lambdas below.
     */
    private val walletSelector = WalletSelector()
    private val walletCardEligibility = WalletCardEligibility()
    private val purchaseMaintenanceCheck = PurchaseMaintenanceCheck()

    /**
     * Emits only after both the active wallet and the default wallet have produced a non-null
     * value, and again whenever either one changes.
     */
    private val wallet = combine(
        walletRepo.observeWallet().filterNotNull(),
        walletRepo.observeDefaultWallet().filterNotNull()
    ) { activeWallet, defaultWallet ->
        walletSelector(activeWallet, defaultWallet)
    }

    /**
     * The flag's fallback is null, so walletCardEligibility can receive a null
     * CardTerusAcceptance.
     */
    private val walletWithCardTerms = combine(
        wallet,
        featureManager.observeValue(
            featureFlag = FeatureFlag.PaymentQrBarcodeCardterusAcceptanceFlag,
            fallback = null,
            javaClazz = CardTerusAcceptance::class.java
        )
    ) { wallet, cardTermsVersion ->
        walletCardEligibility(wallet, cardTermsVersion)
    }


    /**
     * A cold flow with no stateIn. Each collector starts its own subscriptions to the repositories
     * and the feature flag. Nothing is emitted until walletWithCardTerms and the payment state
     * have produced values. duitNowMaintenanceSettings, being a StateFlow, always has one.
     */
    val uiState = combine(
        walletWithCardTerms,
        walletRepo.observePaymentState(),
        duitNowMaintenanceSettings
    ) { walletStatus, paymentState, duitNowMaintenanceSettings ->
        purchaseMaintenanceCheck(
            walletStatus,
            paymentState,
            duitNowMaintenanceSettings
        )
    }

    /**
     * Builds the verification flow object around this view model and suspends until its invoke
     * returns.
     */
    private suspend fun ixrerexVerificationFlow() {
        IxrerexVerificationFlow(true, this, true, this).invoke()
    }

    private suspend fun checkOngoingTransaction(qrTagValue: String, duitNowSessionResponse: DuitNowSessionResponse) {
        OngoingTransactionCheck(true, this, true, this, qrTagValue, duitNowSessionResponse).invoke()
    }

    private suspend fun getUserDevices(isDuitNowP2p: Boolean, qrTagValue: String, duitNowSessionResponse: DuitNowSessionResponse) {
        UserDevicesFlow(true, this, true, this, isDuitNowP2p, qrTagValue, duitNowSessionResponse).invoke()
    }

    private suspend fun preparePurchase(merchantId: String) {
        preparePurchaseAction(true, this, true, this, merchantId)
    }

    /**
     * Hands the scanned text and the optional state restriction to duitNowSessionContinuation. Its
     * handling of the session is not visible in this class.
     */
    private suspend fun checkDuitNowSession(qrTagValue: String, stateRestriction: StateRestrictionResponse?) {
        duitNowSessionContinuation(true, this, true, qrTagValue, stateRestriction)
    }

    private suspend fun getQrImage(qrTagValue: String) {
        qrImageFetchContinuation(true, this, true, qrTagValue)
    }

    /**
     * Saving null clears the stored DuitNow session in the repository.
     */
    internal suspend fun clearDuitNowSession() {
        paymentTransactionRepo.saveDuitNowSession(null)
    }

    private suspend fun showLinkTrustedDeviceUseCase(
        preparePurchaseResponse: PreparePurchaseResponse,
        ongoingTransaction: OngoingTransaction?,
        isShowLinkTrustedDeviceSuccess: Boolean
    ) {
        loadBalancesAction(true, this, true, this, preparePurchaseResponse, ongoingTransaction, isShowLinkTrustedDeviceSuccess)
    }


    /**
     * Although suspend, this returns as soon as the coroutine is launched. The ongoing-transaction
     * check runs in viewModelScope, independent of the caller's scope.
     */
    internal suspend fun processDuitNowSession(qrTagValue: String, duitNowSessionResponse: DuitNowSessionResponse) {
        viewModelScope.launch {
            checkOngoingTransaction(qrTagValue, duitNowSessionResponse)
        }
    }

    /**
     * && binds tighter than ||, so the station clause needs both a non-empty station name and
     * isActive false. Null fields never count as unavailable, because each test compares with true
     * or false. For example, station name "" with isActive false gives false for that clause.
     */
    internal fun isPaymentUnavailable(preparePurchaseResponse: PreparePurchaseResponse) =
        preparePurchaseResponse.paymentMaintenanceModeEnable == true ||
                preparePurchaseResponse.merchant?.station?.name.isNullOrEmpty()
                    .not() && preparePurchaseResponse.merchant?.station?.isActive == false
                || preparePurchaseResponse.merchant?.isPaymentEnabled == false
                || preparePurchaseResponse.merchant?.company?.isPaymentEnabled == false


    internal suspend fun checkGetUserDevices(
        isDuitNowP2p: Boolean,
        qrTagValue: String,
        duitNowSessionResponse: DuitNowSessionResponse,
    ) {
        // As with processDuitNowSession, the caller does not wait for the device lookup to finish.
        viewModelScope.launch {
            getUserDevices(
                isDuitNowP2p,
                qrTagValue,
                duitNowSessionResponse,
            )
        }
    }

    /**
     * Returns the tag "54" text, or null when the tag is absent or parsing throws. Parse failures
     * are logged, not rethrown.
     */
    private fun extractTagValue(qrTagValue: String): String? {
        return try {
            val tags: Map<String, String> = QrTagParser.parse(qrTagValue)
            return tags["54"] // Tag '54' value is the transaction amount
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    }

    private fun fetchPreparePurchase(merchantId: String) {
        viewModelScope.launch {
            preparePurchase(
                merchantId = merchantId,
            )
        }
    }

    private fun showLinkTrustedDevice(
        preparePurchaseResponse: PreparePurchaseResponse,
        ongoingTransaction: OngoingTransaction?,
        isShowLinkTrustedDeviceSuccess: Boolean
    ) {
        viewModelScope.launch {
            showLinkTrustedDeviceUseCase(
                preparePurchaseResponse,
                ongoingTransaction,
                isShowLinkTrustedDeviceSuccess
            )
        }
    }

    /**
     * Reads the current badgeState value synchronously. Returns null when no account state is
     * loaded.
     */
    internal fun getCurrentAccountId(): String? {
        val account = accountRepo.badgeState.value
        return account?.accountId
    }

    /**
     * Calls isCurrentDeviceTrusted twice: once for the analytics event and once for the branch. A
     * trusted device maps DuitNowQr and DuitNowP2P to their show effects and any other source to
     * null. An untrusted device logs a failure and asks to link the device.
     */
    private fun mfaSourceToHomeEffect(source: MfaSource): HomeEffect? {
        val sourceName = source.toLabel()
        analyticManager.trackEventModel(MfaEvent.MfaCheckStart(sourceName))

        analyticManager.trackEventModel(
            MfaEvent.MfaCheckProcess("trusted-device", accountRepo.isCurrentDeviceTrusted(), sourceName)
        )

        return if (accountRepo.isCurrentDeviceTrusted()) {
            when (source) {
                is MfaSource.DuitNowQr -> HomeEffect.ShowDuitNowQr
                is MfaSource.DuitNowP2P -> HomeEffect.ShowDuitNowP2P
                else -> null
            }
        } else {
            analyticManager.trackEventModel(MfaEvent.MfaCheckFail("trusted-device", false, sourceName))
            HomeEffect.ShowLinkTrustedDevice(source)
        }
    }



    /**
     * The ParseQrSuccess event is tracked before parsing, on every call, including calls that
     * return false. CreateSessionFromParsedQr is sent only for accepted codes.
     */
    private fun isWalletPaymentCode(qrTagValue: String): Boolean {
        var isValidQr: Boolean
        var walletId: String = ""
        analyticManager.trackEventModel(PaymentEvent.ParseQrSuccess(getCurrentAccountId()))
        try {
            val tags: Map<String, String> = QrTagParser.parse(qrTagValue)
            walletId = tags.getOrDefault("59", "")
            val hasRequiredWalletTag = walletId.isNotEmpty()

            val qrCategory: String? = tags["01"]

            // Category "12" needs a valid tag "54" amount and a non-empty tag "59". Category "11"
            // needs only tag "59". Missing or other categories are rejected. For example,
            // {01:"12", 54:"10.50", 59:"W1"} passes, while 54:"10.505" fails the scale check.
            isValidQr = when (qrCategory) {
                "12" -> {
                    val amount = tags["54"] // Tag '54' value is the transaction amount
                    // Amount is required and must be valid
                    isValidAmount(amount?.toBigDecimalOrNull()) && hasRequiredWalletTag
                }

                "11" -> {
                    hasRequiredWalletTag
                }

                else -> false
            }
        } catch (e: Exception) {
            Logger.logException(e)
            isValidQr = false
        }

        if (isValidQr) {
            analyticManager.trackEventModel(PaymentEvent.CreateSessionFromParsedQr(getCurrentAccountId(), qrTagValue, walletId))
        }

        return isValidQr
    }

    /**
     * Accepts the code if either vendor pattern from Constants matches.
     */
    private fun isEvChargerCode(code: String): Boolean {
        val isGentari =
            code.matches(Constants.EvChargerVendorRegex.GENTARI.value)
        val isJomCharge =
            code.matches(Constants.EvChargerVendorRegex.JOMCHARGE.value)

        return isGentari || isJomCharge
    }

    /**
     * firstOrNull suspends until the wallet flow emits. A null first value, or an empty flow,
     * counts as no active wallet.
     */
    internal suspend fun hasActiveWallet(): Boolean {
        val wallet = walletRepo.observeWallet().firstOrNull()
        return if (wallet == null) {
            false
        } else {
            wallet.isSetel || wallet.isSetelShare || wallet.isCard
        }
    }


    /**
     * Only NullPointerException and JsonParseException are turned into false. Any other exception
     * from fromJson reaches onScanResult.
     */
    private fun isSetelWalletQr(qrTagValue: String): Boolean {
        return try {
            // 1. Convert the qrTagValue into a PayQRCodeFormat
            val qrContent = jsonConverter.fromJson(qrTagValue, PayQRCodeFormat::class.java)
            // 2. Check specific condition. If they are not met then return false
            if (qrContent.qrType != "PAY_WITH_SETEL_WALLET" || qrContent.merchantId == null) {
                false
            } else {
                true
            }
        } catch (e: NullPointerException) {
            false
        } catch (e: JsonParseException) {
            false
        }
    }

    /**
     * Validates that an amount is a valid monetary amount.
     * Rules:
     * - Must not be null
     * - Must be positive (> 0)
     * - Must have 2 decimal places or less
     */
    private fun isValidAmount(amount: BigDecimal?): Boolean {
        if (amount == null) return false
        // scale() counts digits after the point, so "10.5" (scale 1) and "3.00" (scale 2) pass,
        // "0.001" (scale 3) fails, and "0" fails the positivity test.
        return amount > BigDecimal.ZERO && amount.scale() < 3
    }

    internal suspend fun handleUserDevices(
        userDevices: UserDevicesResponse,
        isDuitNowP2p: Boolean,
        qrTagValue: String,
        duitNowSessionResponse: DuitNowSessionResponse
    ) {
        val source = if (isDuitNowP2p) {
            MfaSource.DuitNowP2P(code = qrTagValue, duitNowSessionResponse = duitNowSessionResponse)
        } else {
            MfaSource.DuitNowQr(code = qrTagValue, duitNowSessionResponse = duitNowSessionResponse)
        }
        // A null or empty device list skips the trust check and its analytics and goes straight to
        // linking a trusted device.
        val homeEvent = if (userDevices.data?.isNotEmpty() == true) {
            mfaSourceToHomeEffect(source)
        } else {
            HomeEffect.ShowLinkTrustedDevice(source)
        }
        // The two show effects are never emitted. They are replaced by the merchant info path.
        // Other effects go to mfaEvents, and a null effect is dropped.
        if (homeEvent == HomeEffect.ShowDuitNowQr || homeEvent == HomeEffect.ShowDuitNowP2P) {
            showMerchantInfo(
                qrTagValue,
                duitNowSessionResponse
            )
        } else {
            homeEvent?.let { _mfaEvents.emit(it) }
        }
    }


    suspend fun showMerchantInfo(
        qrTagValue: String,
        duitNowSessionResponse: DuitNowSessionResponse,
        ongoingTransaction: OngoingTransaction? = null,
        isShowLinkTrustedDeviceSuccess: Boolean = false
    ) {

        // Only the name and category code come from the session. Both are null when qrDecipher is
        // missing.
        val merchant = Merchant(
            name = duitNowSessionResponse.qrDecipher?.merchantName,
            merchantCategoryCode = duitNowSessionResponse.qrDecipher?.mcc
        )
        // The amount is taken from tag "54" of the raw scanned string, not from the session. It is
        // null when that tag cannot be read.
        val preparePurchaseFromExtension = PreparePurchaseResponse(
            merchant = merchant,
            paymentIntentId = duitNowSessionResponse.paymentIntentId,
            sessionId = duitNowSessionResponse.id,
            amount = extractTagValue(qrTagValue),
            qrCategory = duitNowSessionResponse.qrCategory,
            qrDecipherMethod = duitNowSessionResponse.qrDecipher?.method,
            userId = duitNowSessionResponse.userId,
            bizMsgId = duitNowSessionResponse.paynetMsgId,
            acquirerId = duitNowSessionResponse.qrDecipher?.merchantAccountInformation?.acquirerId
        )
        // P2P sessions with the transferable-balance flag on go to loadBalancesAction in a
        // launched coroutine, so this method returns before that work finishes. All other cases
        // emit ShowMerchantInfo directly.
        if (featureManager.isEnabled(
                featureFlag = FeatureFlag.DuitNowP2pTransferableBalanceEnabled
            ) && duitNowSessionResponse.qrCategory == QrCategory.P2P
        ) {
            showLinkTrustedDevice(
                preparePurchaseFromExtension,
                ongoingTransaction,
                isShowLinkTrustedDeviceSuccess
            )
        } else {
            mfaEventsF.emit(
                ScanningQRStatus.ShowMerchantInfo(
                    data = preparePurchaseFromExtension,
                    ongoingTransaction = ongoingTransaction,
                    isShowLinkTrustedDeviceSuccess = isShowLinkTrustedDeviceSuccess
                )
            )
        }
    }

    /**
     * Order matters. Text that parses as Setel wallet JSON never reaches the tag parser.
     * isWalletPaymentCode records its analytics event even for text that then falls through to the
     * EV check or the invalid status.
     */
    fun onScanResult(qrTagValue: String, stateRestriction: StateRestrictionResponse?) {
        if (isSetelWalletQr(qrTagValue)) {
            handleSetelWalletQr(qrTagValue)
            return
        }
        if (isWalletPaymentCode(qrTagValue)) {
            handleScanResult(qrTagValue, stateRestriction)
            return
        }
        if (isEvChargerCode(qrTagValue)) {
            handleDuitNowCode(qrTagValue)
            return
        }
        updateScanStatus()
    }

    /**
     * Launching here lets non-suspending callers update busy. The StateFlow keeps only the latest
     * value.
     */
    fun setBusy(busy: Boolean) {
        viewModelScope.launch {
            _busy.emit(busy)
        }
    }


    private fun handleScanResult(qrTagValue: String, stateRestriction: StateRestrictionResponse?) {
        // The cooling period is read from the current value, without waiting. An unexpired period
        // emits the period and ends the scan handling here, without changing the scan status or
        // emitting shouldScan.
        val coolingPeriod = blacklistRepo.observeCoolingPeriod().value
        if (coolingPeriod != null && !coolingPeriod.hasExpired()) {
            viewModelScope.launch {
                _coolingPeriod.emit(coolingPeriod)
            }
            return
        }

        // The category is read from tag "01" again for analytics. If the tag is missing, the event
        // is still sent with an empty category.
        val qrCategory = QrTagParser.parse(qrTagValue)["01"]?.let { QrTagParser.qrCategoryName(it) }
        analyticManager.trackEvent(
            eventName = EventName.APP_PAYMENT_CHARGE_SCAN_START,
            properties = mapOf(EventParam.QR_CATEGORY to qrCategory.orEmpty()),
            analyticServices = listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
        )

        // The scan-start event is already sent when this flag is off. The user then sees the
        // temporarily-unavailable status for two seconds.
        val isDuitNowOn = featureManager.isEnabled(featureFlag = FeatureFlag.PaymentQrPayDuitnowOn)

        if (!isDuitNowOn) {
            updateScanStatus(ScanningQRStatus.DuitNowTemporaryUnavailable)
            return
        }

        viewModelScope.launch {
            checkDuitNowSession(qrTagValue, stateRestriction)
        }
    }

    private fun handleDuitNowCode(qrTagValue: String) {
        viewModelScope.launch {
            getQrImage(qrTagValue)
        }
    }

    /**
     * Parses the text a second time and repeats the checks from isSetelWalletQr. Here only
     * JsonParseException is caught, and it shows the invalid status.
     */
    private fun handleSetelWalletQr(qrTagValue: String) {
        try {
            val qrContent = jsonConverter.fromJson(qrTagValue, PayQRCodeFormat::class.java)

            if (qrContent.qrType != "PAY_WITH_SETEL_WALLET" || qrContent.merchantId == null) {
                updateScanStatus()
                return
            }

            // fetchPreparePurchase only launches a coroutine, so the analytics event is tracked
            // before the prepare-purchase request has run.
            qrContent.merchantId?.let {
                fetchPreparePurchase(it)
                analyticManager.trackEvent(
                    eventName = EventName.APP_PAYMENT_CHARGE_SCAN_START,
                    properties = mapOf(EventParam.QR_CATEGORY to EventValue.SETEL_QR),
                    analyticServices = listOf(AnalyticsVendor.MixpanelAnalytics, AnalyticsVendor.BrazeAnalytics)
                )
            }
        } catch (e: JsonParseException) {
            updateScanStatus()
        }
    }

    /**
     * The status is shown for two seconds, then hidden with the same status value, and then
     * scanning resumes.
     */
    internal fun updateScanStatus(status: ScanningQRStatus = ScanningQRStatus.QRCodeInvalid) {
        // Each call launches its own coroutine, so overlapping calls can interleave their show and
        // hide emissions. The hidden pair differs from the shown one in its first element, so the
        // StateFlow emits it.
        viewModelScope.launch {
            _scanningQrStatus.emit(Pair(true, status))
            delay(2.seconds)
            _scanningQrStatus.emit(Pair(false, status))
            _shouldScan.emit(true)
        }
    }

    /**
     * Only resumes scanning after half a second. The scan status itself is not changed.
     */
    fun showScanStatusAfterDelay() {
        viewModelScope.launch {
            delay(500.milliseconds)
            _shouldScan.emit(true)
        }
    }

    /**
     * Emits false, which pauses scanning until a later emission of true.
     */
    fun hideScanStatus() {
        viewModelScope.launch {
            _shouldScan.emit(false)
        }
    }

    /**
     * Starts the verification flow in viewModelScope and returns immediately.
     */
    fun onVerifyNow() {
        viewModelScope.launch {
            ixrerexVerificationFlow()
        }
    }
}
