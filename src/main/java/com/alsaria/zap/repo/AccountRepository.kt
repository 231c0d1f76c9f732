package com.alsaria.zap.repo

import rewards2.RewardViewedBadgeGroups
import rewards2.RewardViewedUnlockedBadges
import account.AccountAuthOtpWrapper
import account.AccountAuthWrapper
import analytics.adjust.AdjustParams
import androidx.room.withTransaction
import com.alsaria.zap.db.LoyaltyDao
import com.alsaria.zap.db.ZapDatabase
import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.passthrough.PassThroughProfile
import com.alsaria.zap.passthrough.UserTransactionProfile
import com.alsaria.zap.manager.SessionManager
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.map
import com.alsaria.zap.model.toAccount
import com.alsaria.zap.model.toOneTapFuelSettings
import com.alsaria.zap.model.toUserAttributes
import com.alsaria.zap.network.services.AccountApiService
import com.alsaria.zap.network.services.AttributesService
import com.alsaria.zap.network.services.PaymentOtpService
import com.alsaria.zap.network.services.PaymentsApiRepository
import com.alsaria.zap.network.services.SessionServiceImpl
import com.alsaria.zap.network.services.VerificationService
import com.alsaria.zap.utils.locale.AppLanguage
import app.model.Account
import app.model.UserAttributes
import my.setel.client.model.accounts.OneTapFuelDto
import my.setel.client.model.accounts.AccountSettingsSuccess
import my.setel.client.model.accounts.ChangeMobileNumberDto
import my.setel.client.model.accounts.CreateSessionSuccess
import my.setel.client.model.accounts.OneTapFuelResponse
import my.setel.client.model.accounts.DeleteAccountDto
import my.setel.client.model.accounts.DeviceStatusInput
import my.setel.client.model.EmptyResponse
import my.setel.client.model.accounts.PromoCodeOtpResponse
import my.setel.client.model.accounts.ReadAccountSuccess
import my.setel.client.model.accounts.SessionVerifyOtpOutputDTO
import my.setel.client.model.accounts.TrustedDeviceResponse
import my.setel.client.model.accounts.TrustedDevicesHistoryResponse
import my.setel.client.model.accounts.UpdateAccountInput
import my.setel.client.model.accounts.UserDevicesResponse
import my.setel.client.model.accounts.LinkDeviceInput
import my.setel.client.model.accounts.TrustedDeviceModel
import my.setel.client.model.accounts.TrustedDeviceOtpInput
import my.setel.client.model.accounts.TrustedDeviceOtpTypeResponse
import my.setel.client.model.attributes.EntityDto
import my.setel.client.model.accounts.VerifyOtpOutputDTO
import my.setel.client.model.attributes.SetAttributesRequest
import my.setel.client.model.verifications.CancelVerification
import my.setel.client.model.verifications.CreateVerificationInput
import my.setel.client.model.verifications.CreateVerificationLog
import my.setel.client.model.verifications.CreateVerificationResultDto
import my.setel.client.model.verifications.CreateVerificationLogType
import my.setel.client.model.verifications.IxrerexVerificationDto
import my.setel.client.model.verifications.LatestVerificationDto
import my.setel.client.model.verifications.SubscribeVerificationResponseDto
import my.setel.client.model.verifications.UpdateVerificationInput
import my.setel.client.model.verifications.VerificationConfigDto
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class AccountRepository @Inject constructor(
    private val attributesService: AttributesService,
    private val database: ZapDatabase,
    private val accountDao: LoyaltyDao,
    private val preferences: PreferenceManager,
    private val verificationService: VerificationService,
    private val accountApiService: AccountApiService,
    private val paymentOtpService: PaymentOtpService,
    private val sessionService: SessionServiceImpl,
    private val deviceId: String,
    private val sessionManager: SessionManager,
    private val paymentsService: PaymentsApiRepository,
) {
    private val trustedDevicesHistory = MutableStateFlow(TrustedDevicesHistoryResponse())
    private val userDevices = MutableStateFlow(UserDevicesResponse())
    private var userDevicesFetched = false
    private val trustedDeviceResponse = MutableStateFlow(TrustedDeviceResponse())

    /**
     * The stored account row as it changes; null while no account is stored.
     */
    val badgeFlow: Flow<Account?> = accountDao.observeLoyalty()

    /**
     * The stored account row held as a state, so callers can read the latest value at once; null
     * until the first row is read.
     */
    val badgeState: StateFlow<Account?> =
        badgeFlow.stateIn(CoroutineScope(SupervisorJob()), SharingStarted.Eagerly, null)

    /**
     * The promo or referral code waiting to be redeemed (from a referral link), null when none.
     */
    private val promoCode = MutableStateFlow<String?>(null)

    fun observePromoCode(): Flow<String?> = promoCode

    /** Whether the user may buy subsidised fuel, as the last loaded subsidy member details say. */
    var isEligible = false

    /**
     * The signed-in user's pass-through profile from the stored per-user list, or a new one with
     * its defaults when the user has none yet.
     */
    fun getPassThroughProfile(): PassThroughProfile {
        val userId = badgeState.value?.accountId.orEmpty()
        return preferences.getList("KEY_SHOW_PASS_THROUGH_PROFILE", PassThroughProfile::class.java)
            .firstOrNull { it.userId == userId } ?: PassThroughProfile(userId = userId)
    }

    /**
     * The signed-in user's settings kept on this device, or null when none are stored yet.
     */
    fun getUserSettings(): UserSettings? {
        val userId = badgeState.value?.accountId.orEmpty()
        return preferences.getList("KEY_USER_SETTINGS", UserSettings::class.java).firstOrNull { it.userId == userId }
    }

    /** Stores [profile] in place of the stored profile of the same user. */
    fun saveShowPassThroughProfile(profile: PassThroughProfile) {
        val profiles = preferences.getList("KEY_SHOW_PASS_THROUGH_PROFILE", PassThroughProfile::class.java)
            .filterNot { it.userId == profile.userId } + profile
        preferences.putObject("KEY_SHOW_PASS_THROUGH_PROFILE", profiles)
    }

    /** The signed-in user's viewed badge group ids from the stored per-user list. */
    fun getViewedRewardBadgeGroup(): RewardViewedBadgeGroups {
        val userId = badgeState.value?.accountId.orEmpty()
        return preferences.getList("KEY_VIEWED_REWARD_BADGE_GROUPS", RewardViewedBadgeGroups::class.java)
            .firstOrNull { it.userId == userId } ?: RewardViewedBadgeGroups(userId = userId)
    }

    /** Stores [groups] in place of the stored record of the same user. */
    fun saveViewedRewardBadgeGroup(groups: RewardViewedBadgeGroups) {
        val all = preferences.getList("KEY_VIEWED_REWARD_BADGE_GROUPS", RewardViewedBadgeGroups::class.java)
            .filterNot { it.userId == groups.userId } + groups
        preferences.putObject("KEY_VIEWED_REWARD_BADGE_GROUPS", all)
    }

    /** The signed-in user's viewed unlocked badge ids from the stored per-user list. */
    fun getViewedRewardBadges(): RewardViewedUnlockedBadges {
        val userId = badgeState.value?.accountId.orEmpty()
        return preferences.getList("KEY_VIEWED_REWARD_UNLOCKED_BADGES", RewardViewedUnlockedBadges::class.java)
            .firstOrNull { it.userId == userId } ?: RewardViewedUnlockedBadges(userId = userId)
    }

    /** Stores [badges] in place of the stored record of the same user. */
    fun saveViewedUnlockedBadge(badges: RewardViewedUnlockedBadges) {
        val all = preferences.getList("KEY_VIEWED_REWARD_UNLOCKED_BADGES", RewardViewedUnlockedBadges::class.java)
            .filterNot { it.userId == badges.userId } + badges
        preferences.putObject("KEY_VIEWED_REWARD_UNLOCKED_BADGES", all)
    }

    /** The signed-in user's stored transaction profile, or a new one when the user has none yet. */
    fun getPassThroughState(): UserTransactionProfile {
        val userId = badgeState.value?.accountId.orEmpty()
        return preferences.getList("KEY_USER_HAS_CARD_TRANSACTIONS", UserTransactionProfile::class.java)
            .firstOrNull { it.userId == userId } ?: UserTransactionProfile(userId = userId)
    }

    /** Stores [profile] in place of the stored transaction profile of the same user. */
    fun setPassThroughState(profile: UserTransactionProfile) {
        val profiles = preferences.getList("KEY_USER_HAS_CARD_TRANSACTIONS", UserTransactionProfile::class.java)
            .filterNot { it.userId == profile.userId } + profile
        preferences.putObject("KEY_USER_HAS_CARD_TRANSACTIONS", profiles)
    }

    /** Verification results that the verification stream delivers. */
    private val verificationEventsFlow = MutableSharedFlow<SubscribeVerificationResponseDto>()

    val verificationEvents: SharedFlow<SubscribeVerificationResponseDto> = verificationEventsFlow

    suspend fun emitSubscribeVerification(dto: SubscribeVerificationResponseDto) = verificationEventsFlow.emit(dto)

    fun setPromoCode(code: String?) {
        promoCode.value = code
    }

    /** The account state that the account-state stream (CreatingWalletEntity) delivered last. */
    private val accountStateFlow = MutableStateFlow<SessionVerifyOtpOutputDTO.AccountStateEnum?>(null)

    fun setAccountState(state: SessionVerifyOtpOutputDTO.AccountStateEnum) {
        accountStateFlow.value = state
    }

    /**
     * The most the wallet may hold, as the payments service last gave it; zero until
     * refreshMaxTransactionLimit has read it.
     */
    private val maxTransactionLimitFlow = MutableStateFlow(BigDecimal.ZERO)

    fun maxTransactionLimit(): StateFlow<BigDecimal> = maxTransactionLimitFlow

    suspend fun refreshMaxTransactionLimit(): Either<DomainError, BigDecimal> =
        paymentsService.getWalletLimit().map { BigDecimal(it.limit.toString()) }
            .onValue { maxTransactionLimitFlow.value = it }

    /**
     * The stored payment methods as they change (the onboarding screens check for a first card).
     */
    fun observePaymentMethods(): Flow<List<PaymentMethod>> =
        database.getPaymentMethodDao().observeAll().distinctUntilChanged()

    /**
     * The current stored account; suspends until an account is stored.
     */
    suspend fun observeAccountState(): Account = badgeFlow.filterNotNull().first()

    /**
     * Remote update runs first; the local copy changes only after a successful response, inside
     * one transaction, so a failure leaves stored attributes untouched.
     */
    suspend fun setUserAttributes(map: HashMap<String, Any>): Either<DomainError, EntityDto> {
        val request = SetAttributesRequest(map)
        // also returns the service result unchanged, so callers see errors as well as success.
        return attributesService.updateAttributes(request).also {
            when (it) {
                is Either.Value -> database.withTransaction {
                    accountDao.updateUserAttributes(it.value.toUserAttributes())
                }
                else -> Unit
            }
        }
    }

    private suspend fun saveUserAttributes(userAttributes: UserAttributes) {
        accountDao.updateUserAttributes(userAttributes)
    }

    private suspend fun saveOneTapFuelAction(oneTapFuelResponse: OneTapFuelResponse) {
        accountDao.updateOneTapRefuelSettings(oneTapFuelResponse.toOneTapFuelSettings())
    }

    private suspend fun saveOneTapFuelTransaction(oneTapFuelResponse: OneTapFuelResponse) {
        accountDao.updateOneTapRefuelSettings(oneTapFuelResponse.toOneTapFuelSettings())
    }

    /**
     * The account row and the phone hint are written separately; if the first write throws, the
     * hint is not stored.
     */
    private suspend fun savePhoneHintAction(account: Account) {
        accountDao.updateSuspend(account)
        preferences.putAsString("KEY_PHONE_HINT", account.phone)
    }

    private suspend fun savePhoneHintTransaction(account: Account) {
        accountDao.updateSuspend(account)
        preferences.putAsString("KEY_PHONE_HINT", account.phone)
    }

    private suspend fun persistEntity(accountDto: Account) {
        accountDao.updateSuspend(accountDto)
    }

    suspend fun fetchLatestVerification(): Either<DomainError, LatestVerificationDto> =
        verificationService.getLatestVerification()

    suspend fun cancelVerification(
        id: String,
        cancelVerification: CancelVerification,
    ): Either<DomainError, IxrerexVerificationDto> = verificationService.cancelVerification(id, cancelVerification)

    suspend fun createVerification(input: CreateVerificationInput): Either<DomainError, CreateVerificationResultDto> =
        verificationService.createVerification(input)

    suspend fun createVerificationLog(
        id: String,
        timestamp: String,
        logType: CreateVerificationLogType,
    ): Either<DomainError, Unit> = verificationService.createVerificationLog(CreateVerificationLog(id, timestamp, logType))

    suspend fun updateVerification(
        verificationId: String,
        updateVerificationInput: UpdateVerificationInput,
    ): Either<DomainError, Unit> = verificationService.updateVerification(verificationId, updateVerificationInput)

    suspend fun getVerificationConfigs(type: String): Either<DomainError, List<VerificationConfigDto>> =
        verificationService.getVerificationConfigurations(type)

    /**
     * The device history last fetched; empty until fetchTrustedDevicesHistory succeeds.
     */
    fun getTrustedDevicesHistory(): StateFlow<TrustedDevicesHistoryResponse> = trustedDevicesHistory

    suspend fun fetchTrustedDevicesHistory(): Either<DomainError, TrustedDevicesHistoryResponse> =
        accountApiService.fetchUserDeviceHistory().also {
            if (it is Either.Value) trustedDevicesHistory.value = it.value
        }

    /**
     * Keeps the last trusted-device answer: the one the trusted-device subscription received, or
     * an empty one when the flow resets it.
     */
    fun setTrustedDevice(response: TrustedDeviceResponse) {
        trustedDeviceResponse.value = response
    }

    fun observeTrustedDeviceResponse(): StateFlow<TrustedDeviceResponse> = trustedDeviceResponse

    /**
     * The account's trusted devices last fetched; empty until fetchUserDevices succeeds.
     */
    fun getUserDevices(): StateFlow<UserDevicesResponse> = userDevices

    /**
     * Fetches the account's trusted devices, or, unless [forceRefresh], answers the list already
     * fetched.
     */
    suspend fun fetchUserDevices(forceRefresh: Boolean = false): Either<DomainError, UserDevicesResponse> {
        if (!forceRefresh && userDevicesFetched) return Either.Value(userDevices.value)
        return accountApiService.fetchUserDevices(isTrusted = true).also {
            if (it is Either.Value) {
                userDevices.value = it.value
                userDevicesFetched = true
            }
        }
    }

    /**
     * Links this device to the account as trusted (or not, per [input]), with the PIN token.
     */
    suspend fun linkDevice(pinToken: String, userId: String, input: LinkDeviceInput): Either<DomainError, TrustedDeviceModel> =
        accountApiService.linkDevice(pinToken, userId, input)

    /**
     * Asks for the one-time code that confirms linking this device; answers where it was sent.
     */
    suspend fun sendTrustedDeviceLinkOtp(): Either<DomainError, TrustedDeviceOtpTypeResponse> =
        accountApiService.sendTrustedDeviceLinkOtp()

    suspend fun confirmTrustedDeviceLink(pinToken: String, input: TrustedDeviceOtpInput): Either<DomainError, Unit> =
        accountApiService.confirmTrustedDeviceLink(pinToken, input)

    /**
     * Whether this device stands among the trusted devices last fetched.
     */
    fun isCurrentDeviceTrusted(): Boolean =
        userDevices.value.data.orEmpty().any { it.deviceId == deviceId && it.isTrusted != false }

    suspend fun updateTrustedDeviceStatus(
        id: String,
        input: DeviceStatusInput,
    ): Either<DomainError, TrustedDevicesHistoryResponse> = accountApiService.approveDeviceRequest(id, input)

    /**
     * Fetches the one-tap fuel settings and, on success, stores them with the account.
     */
    suspend fun fetchOneTapFuel(): Either<DomainError, OneTapFuelResponse> =
        accountApiService.fetchOneTapFuelSettings().also {
            if (it is Either.Value) database.withTransaction { saveOneTapFuelTransaction(it.value) }
        }

    /**
     * Saves the one-tap fuel settings and, on success, stores them with the account.
     */
    suspend fun linkOneTapFuel(settings: OneTapFuelDto): Either<DomainError, OneTapFuelResponse> =
        accountApiService.updateOneTapFuelSettings(settings).also {
            if (it is Either.Value) saveOneTapFuelAction(it.value)
        }

    suspend fun redeemPromoCode(code: String): Either<DomainError, PromoCodeOtpResponse> =
        accountApiService.setPromoCode(code)

    /**
     * Sends the account's email address a verification message again.
     */
    suspend fun sendConfirmationEmail(): Either<DomainError, Boolean> = accountApiService.sendConfirmationEmail()

    /**
     * Sends a one-time code to the phone, by SMS or by a voice call.
     */
    suspend fun sendOtp(phone: String, isVoice: Boolean, isResend: Boolean): Either<DomainError, Unit> =
        paymentOtpService.requestOtp(phone, isVoice, isResend)

    suspend fun verifyOtp(phone: String, otpPin: String): Either<DomainError, VerifyOtpOutputDTO> =
        paymentOtpService.confirmOtp(phone, otpPin)

    /**
     * Sends a one-time code to the email address (the email route for a forgotten PIN).
     */
    suspend fun sendEmailOtp(email: String, isResend: Boolean): Either<DomainError, Unit> =
        sessionService.sendEmailOtp(email, isResend)

    suspend fun verifyEmailOtp(email: String, otp: String): Either<DomainError, SessionVerifyOtpOutputDTO> =
        sessionService.verifyEmailOtp(email, otp)

    /**
     * Sends the login one-time code to the phone, by SMS or by a voice call.
     */
    suspend fun sendPhoneOtp(phone: String, isVoice: Boolean, isResend: Boolean): Either<DomainError, Unit> =
        sessionService.sendPhoneOtp(phone, isVoice, isResend)

    suspend fun verifyPhoneOtp(phone: String, otp: String): Either<DomainError, SessionVerifyOtpOutputDTO> =
        sessionService.verifyPhoneOtp(phone, otp)

    suspend fun verifyPin(pin: String): Either<DomainError, EmptyResponse> = accountApiService.verifyPin(pin)

    /**
     * Sets the user's first PIN: the payments service creates the wallet with it and answers a PIN
     * that it refuses with a PaymentsServiceError.
     */
    suspend fun createPin(pin: String): Either<DomainError, Unit> = paymentsService.createWallet(pin)

    /**
     * Moves the account to the new mobile number of [changeMobileNumberDto] (after its OTP was
     * verified).
     */
    suspend fun changeMobileNumber(changeMobileNumberDto: ChangeMobileNumberDto): Either<DomainError, Unit> =
        accountApiService.changeMobileNumber(changeMobileNumberDto)

    /**
     * Checks the account's current number and identity number before the number may be changed.
     */
    suspend fun verifyOldNumberIdentity(changeMobileNumberDto: ChangeMobileNumberDto): Either<DomainError, Unit> =
        accountApiService.verifyOldNumberIdentity(changeMobileNumberDto)

    /**
     * Asks whether the new number of [changeMobileNumberDto] is free to take; a refusal is a failure.
     */
    suspend fun checkMobileNumberAvailability(changeMobileNumberDto: ChangeMobileNumberDto): Either<DomainError, Unit> =
        accountApiService.checkMobileNumberAvailability(changeMobileNumberDto)

    /**
     * Whether the account has used up its changes of mobile number.
     */
    suspend fun changeMobileNumberLimitReached(): Either<DomainError, Boolean> =
        accountApiService.changeMobileNumberLimitReached()

    suspend fun deleteAccount(deleteAccountDto: DeleteAccountDto): Either<DomainError, Unit> =
        accountApiService.deleteAccount(deleteAccountDto)

    /**
     * Creates the account of a new phone user (after its OTP was verified), starts its session
     * and stores the account.
     */
    suspend fun createSessionWithOtp(
        phoneNumber: String,
        email: String?,
        optIntoReceiveMarketingFromZap: Boolean,
        fullName: String?,
        identityToken: String,
        code: String,
        adjustParams: AdjustParams,
        distinctId: String?,
    ): Either<DomainError, AccountAuthOtpWrapper> {
        val created = accountApiService.createAccount(
            phoneNumber, email, optIntoReceiveMarketingFromZap, fullName, identityToken, code, adjustParams, distinctId,
        )
        if (created is Either.Failure) return created
        val session = (created as Either.Value).value
        return startSession(CreateSessionSuccess(session.accessToken, session.refreshToken, session.expiresIn))
            .map { AccountAuthOtpWrapper(it, session.distinctId, session.accountState) }
    }

    /**
     * Starts the session of an existing account with the tokens of its verified OTP and stores the
     * account.
     */
    suspend fun loginWithToken(phone: String, phoneToken: String, otpToken: String): Either<DomainError, AccountAuthWrapper> {
        val created = sessionService.createSession(phone, phoneToken, otpToken)
        if (created is Either.Failure) return created
        val session = (created as Either.Value).value
        return startSession(
            CreateSessionSuccess(session.accessToken, session.refreshToken, session.expiresIn, session.refreshExpiresIn),
        ).map { AccountAuthWrapper(it, session.distinctId) }
    }

    /**
     * Keeps the session's tokens, so that the account can be read with them, then reads and
     * stores the account.
     */
    private suspend fun startSession(session: CreateSessionSuccess): Either<DomainError, Account> {
        sessionManager.saveSession(session)
        return when (val read = accountApiService.readAccount()) {
            is Either.Value -> Either.Value(saveAccount(read.value))
            is Either.Failure -> read
        }
    }

    /**
     * Reads the account from the server; with [store], a successful read is written over the
     * stored row (and the phone hint) in one transaction.
     */
    suspend fun fetchAccount(store: Boolean = true): Either<DomainError, ReadAccountSuccess> =
        accountApiService.readAccount().also {
            if (store && it is Either.Value) saveAccount(it.value)
        }

    /**
     * Reads the account from the server and stores it; null when the read fails.
     */
    suspend fun getAccountState(): Account? =
        (accountApiService.readAccount() as? Either.Value)?.let { saveAccount(it.value) }

    /**
     * The stored account when its phone number is [mobileNumber], else an unknown error.
     */
    fun findAccountByMobile(mobileNumber: String): Either<DomainError, Account> =
        badgeState.value?.takeIf { it.phone == mobileNumber }?.let { Either.Value(it) }
            ?: Either.Failure(DomainError.UnknownError)

    /**
     * Ends the session on the server (whatever it answers) and forgets its tokens.
     */
    suspend fun prepareLogout() {
        sessionService.destroySession(sessionManager.accessToken)
        sessionManager.clearSession()
    }

    /**
     * Empties the database (the stored account and every cached row) and the account state held
     * in memory. Blocking, so call it off the main thread.
     */
    fun clearLocalCache() {
        database.clearAllTables()
        trustedDevicesHistory.value = TrustedDevicesHistoryResponse()
        userDevices.value = UserDevicesResponse()
        userDevicesFetched = false
        trustedDeviceResponse.value = TrustedDeviceResponse()
    }

    /**
     * Reads the account again, or, given a [language], sets it as the account's language first;
     * the answer is stored like [fetchAccount]'s.
     */
    suspend fun refreshAccount(language: AppLanguage? = null): Either<DomainError, ReadAccountSuccess> =
        (if (language == null) accountApiService.readAccount() else accountApiService.updateAccount(appLanguage = language))
            .also { if (it is Either.Value) saveAccount(it.value) }

    /**
     * Sends the given fields (null ones are left as they are) and stores the updated account.
     */
    suspend fun updateAccount(
        identityType: UpdateAccountInput.IdentityTypeEnum? = null,
        identityNumber: String? = null,
        email: String? = null,
        fullName: String? = null,
        phoneNumber: String? = null,
        otpToken: String? = null,
        phoneToken: String? = null,
        appLanguage: AppLanguage? = null,
        dateOfBirth: String? = null,
    ): Either<DomainError, ReadAccountSuccess> =
        accountApiService.updateAccount(
            type = identityType,
            idNumber = identityNumber,
            email = email,
            fullName = fullName,
            phoneNumber = phoneNumber,
            otpToken = otpToken,
            phoneToken = phoneToken,
            appLanguage = appLanguage,
            dateOfBirth = dateOfBirth,
        ).also { if (it is Either.Value) saveAccount(it.value) }

    /**
     * Fetches the user's attributes and, on success, stores them with the account.
     */
    suspend fun fetchUserAttributes(): Either<DomainError, EntityDto> =
        attributesService.fetchAttributes().also {
            if (it is Either.Value) database.withTransaction { saveUserAttributes(it.value.toUserAttributes()) }
        }

    /**
     * Reads the account settings from the server; a successful read is stored with the account.
     */
    suspend fun refreshAccountSettings(): Either<DomainError, AccountSettingsSuccess> =
        accountApiService.readAccountSettings().also { if (it is Either.Value) saveAccountSettings(it.value) }

    /**
     * Turns the fuel subsidy on or off, sending [source] (the screen it was changed on) as the
     * account origin; the updated settings are stored like [refreshAccountSettings]'s.
     */
    suspend fun updateAccountSettings(isSubsidy: Boolean?, source: String?): Either<DomainError, AccountSettingsSuccess> =
        accountApiService.updateSubsidySettings(isSubsidy, source).also { if (it is Either.Value) saveAccountSettings(it.value) }

    /**
     * Records the user's agreement to the fuelling safety guidelines; the PIN preferences keep what
     * the server holds.
     */
    suspend fun updateAccountSettings(isSafetyAgreed: Boolean): Either<DomainError, AccountSettingsSuccess> =
        updatePinless(storePurchase = null, onStreetParking = null, isSafetyAgreed = isSafetyAgreed)

    /**
     * Subscribes the account to the marketing emails, or unsubscribes it; the updated settings are
     * stored like [refreshAccountSettings]'s.
     */
    suspend fun subscribeCommunicationEmail(toSubscribe: Boolean): Either<DomainError, AccountSettingsSuccess> =
        accountApiService.updateSubscription(toSubscribe).also { if (it is Either.Value) saveAccountSettings(it.value) }

    /**
     * Sets whether on-street parking goes without the PIN; the store purchase preference keeps
     * what the server holds.
     */
    suspend fun setPinlessStorePurchase(isPinless: Boolean): Either<DomainError, AccountSettingsSuccess> =
        updatePinless(storePurchase = null, onStreetParking = isPinless)

    /**
     * Sets whether store purchases go without the PIN; the on-street parking preference keeps
     * what the server holds.
     */
    suspend fun syncPinlessStorePurchase(isPinless: Boolean): Either<DomainError, AccountSettingsSuccess> =
        updatePinless(storePurchase = isPinless, onStreetParking = null)

    /**
     * The settings body carries both PIN preferences, so the one left null is read from the
     * server first and sent back as it is.
     */
    private suspend fun updatePinless(
        storePurchase: Boolean?,
        onStreetParking: Boolean?,
        isSafetyAgreed: Boolean? = null
    ): Either<DomainError, AccountSettingsSuccess> {
        val current = accountApiService.readAccountSettings()
        if (current is Either.Failure) return current
        val pins = (current as Either.Value).value.pinPreferences
        return accountApiService.updatePreferences(
            isSafetyAgreed = isSafetyAgreed,
            isPinless = storePurchase ?: (pins?.storePurchase == false),
            isPinlessOnStreetParking = onStreetParking ?: (pins?.onStreetParking == false),
        ).also { if (it is Either.Value) saveAccountSettings(it.value) }
    }

    private suspend fun saveAccountSettings(settings: AccountSettingsSuccess) {
        accountDao.updateUserSettings(
            emailSubscriptionStatus = settings.isEmailSubscriptionStatus ?: false,
            safetyAgreed = settings.isSafetyAgreedV2?.value ?: false,
            oneTapRefuelSettings = settings.oneTapFuel?.toOneTapFuelSettings(),
            isSubsidy = settings.isSubsidy,
        )
    }

    private suspend fun saveAccount(readAccount: ReadAccountSuccess): Account =
        database.withTransaction {
            val stored = accountDao.getLoyalty()
            val account = readAccount.toAccount(stored)
            if (stored == null) accountDao.insertAllSuspend(listOf(account))
            savePhoneHintTransaction(account)
            account
        }

    /**
     * The circles screens' stored choices.
     */
    fun getCirclesPreferences(): CirclesPreferences = CirclesPreferences(preferences)

    class CirclesPreferences(private val preferences: PreferenceManager) {
        /**
         * Whether the offer to turn on auto top-up was already made; false until stored.
         */
        fun isAutoTopUpChecked(): Boolean = preferences.getBoolean("KEY_CIRCLES_AUTO_TOP_UP_CHECKED", false)
    }
}
