/*
 * Contract for reading and writing stored app values. Most values have a synchronous getter and
 * setter pair. Some also expose a Flow or StateFlow for observation. The theme, timestamp and
 * first-time writes are suspend functions and must be called from a coroutine.
 */
package prefs

import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountProfile
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.payments.AddCardEncryptResponse

/**
 * The app's stored settings and one-time states; PreferenceStore keeps them.
 */
interface AppSharedPreference {
    fun getGuestDistinctId(): String
    /**
     * Guest mode has its own setter and getter. clearGuestUser is a separate reset step.
     */
    fun setGuestIsGuestMode(value: Boolean)
    fun isGuestIsGuestMode(): Boolean
    fun clearGuestUser()
    /**
     * Read-only here; this interface declares no setter for the logged-in state.
     */
    fun isLoggedIn(): Boolean
    fun setContactInvitations(value: String)
    fun getContactInvitations(): String
    fun setFirstTimeFuelWithOneTap(value: Boolean)
    fun isFirstTimeFuelWithOneTap(): Boolean
    /**
     * The three theme setters are suspend functions with no parameters; each one selects its mode
     * by itself.
     */
    suspend fun setDarkTheme()
    suspend fun setLightTheme()
    suspend fun setSystemDefaultTheme()
    /**
     * The same stored value is exposed as a Flow<Int>, a Flow<String>, and a synchronous getter
     * and setter pair.
     */
    val loggedInOsVersion: Flow<Int>
    val loggedInOsVersionTwo: Flow<String>
    fun getLoggedInOsVersion(): Int
    fun setLoggedInOsVersion(value: Int)
    /**
     * Unlike the other getters, this one takes its default from the caller, so each call site
     * picks the value to use.
     */
    fun getLoggedInSupportedVersion(fallback: Int): Int
    fun setLoggedInSupportedVersion(value: Int)
    /** Whether the user hid the wallet balance on the home screen; false until set. */
    val isWalletBalanceHidden: Flow<Boolean>
    fun isUserOsVersionUnsupported(): Boolean
    fun setUserOsVersionUnsupported(value: Boolean)
    fun getLastVariablesSuccessAppVersion(): String
    fun setLastVariablesSuccessAppVersion(value: String)
    /**
     * KYC status has a setter, a getter and clearKycStatus. setKycVerificationStarted has no
     * matching getter here.
     */
    fun setKycStatus(value: String)
    fun setKycVerificationStarted(value: Boolean)
    /**
     * The IV, PIN and owner values are nullable in both directions, so readers must handle an
     * absent value.
     */
    fun setBiometricIv(value: ByteArray?)
    fun getBiometricIv(): ByteArray?
    fun setFingerprintIv(value: ByteArray?)
    fun getFingerprintIv(): ByteArray?
    fun setFingerprintPin(value: ByteArray?)
    fun getFingerprintPin(): ByteArray?
    fun setBiometricPin(value: ByteArray?)
    fun getBiometricPin(): ByteArray?
    fun setBiometricOwner(value: String?)
    fun getBiometricOwner(): String?
    fun clearBiometricIfKeyChanged(keyName: String)
    fun setKycShowStatusFail(value: Boolean)
    fun isKycShowStatusFail(): Boolean
    fun getKycStatus(): String
    fun clearKycStatus()
    fun setDeviceLinkedToOtherAccountShown(value: Boolean)
    fun isDeviceLinkedToOtherAccountShown(): Boolean
    /**
     * The pending snackbar flag is read through hasPendingSuccessSnackbar rather than an
     * is-getter.
     */
    fun setPendingSuccessSnackbar(value: Boolean)
    fun hasPendingSuccessSnackbar(): Boolean
    fun isCashTopupGuideDisplayed(): Boolean
    fun setCashTopupGuideDisplayed(value: Boolean)
    fun getLightImageFilePath(): String
    fun setLightImageFilePath(value: String)
    /**
     * Exposed only as a Flow; no synchronous getter or setter is declared for it.
     */
    fun getAutoAssistanceFlow(): Flow<String>
    fun getDarkImageFilePath(): String
    fun getDarkImagePathFlow(): Flow<String>
    fun setDarkImageFilePath(value: String)
    fun getOnlineBankingImageFilePath(): String
    fun getOnlineBankingPathFlow(): Flow<String>
    fun setOnlineBankingImageFilePath(value: String)
    /**
     * The user id has a synchronous getter, a Flow and the setter declared further down.
     */
    fun getZendeskCurrentUserId(): String
    fun getZendeskCurrentUserIdFlow(): Flow<String>
    /**
     * Both bank card timestamp writes are suspend functions, and neither has a reader in this
     * interface.
     */
    suspend fun saveBankCardTimestamp(timestamp: String)
    suspend fun saveBankCardTimestampTwo(timestamp: String)
    /**
     * The last synced timestamp is read as a Flow and written by the suspend function that
     * follows.
     */
    val lastSyncedTimestampFlow: Flow<String>
    suspend fun saveLastSyncedTimestamp(timestamp: String)
    fun getPlaceGroupsSyncTimestampFlow(): Flow<String>
    suspend fun setPlaceGroupsSyncTimestamp(timestamp: String)
    suspend fun saveFirstTimeState(value: Boolean)
    fun setZendeskCurrentUserId(value: String)
    fun getZendeskLastReadMessageId(): String
    fun setZendeskLastReadMessageId(value: String)
    /**
     * The expiry time is a Long, unlike the String timestamps above.
     */
    fun getZendeskJwtTokenExpireTime(): Long
    fun setZendeskJwtTokenExpireTime(value: Long)
    fun isFirstTimeDismiss(): Boolean
    fun setFirstTimeDismiss(value: Boolean)
    fun setChangePhoneNumberLogout(value: Boolean)
    fun isChangePhoneNumberLogout(): Boolean
    /**
     * The custom fuel amount profiles are stored and returned as a whole list.
     */
    fun setCustomFuelAmountProfile(value: List<CustomFuelAmountProfile>)
    fun getCustomFuelAmountProfile(): List<CustomFuelAmountProfile>
    fun isRegistrationAlroVioEnabled(): Boolean
    fun setRegistrationAlroVioEnabled(value: Boolean)
    fun getLastSyncFuelPricesTimestamp(): Long
    fun setLastSyncFuelPricesTimestamp(value: Long)
    fun isPermissionLocationDenied(): Boolean
    fun setPermissionLocationDenied(value: Boolean)
    fun setDisplayTwoHoursBottomSheet(value: Boolean)
    fun isDisplayTwoHoursBottomSheet(): Boolean
    fun setPinlessOnStreetParking(value: Boolean)
    /**
     * setPinCreated has no getter in this interface.
     */
    fun setPinCreated(value: Boolean)
    fun isPinlessOnStreetParking(): Boolean
    /**
     * ArrayList<String?> allows null elements, so readers must check each entry.
     */
    fun getOffStreetParkingNotificationTimerIds(): ArrayList<String?>
    fun setOffStreetParkingNotificationTimerIds(value: ArrayList<String?>)
    /**
     * Getter only; this interface has no setter for it.
     */
    fun isHasOffStreetParkingProfile(): Boolean
    fun setDbklParkingZoneShownUserList(value: ArrayList<String?>)
    fun getDbklParkingZoneShownUserList(): ArrayList<String?>
    /**
     * A mutable property rather than a get and set pair.
     */
    var shownUserIds: List<String>
    fun setNavigateDeeplinkFromViewAllTile(value: Boolean)
    fun isNavigateDeeplinkFromViewAllTile(): Boolean
    fun setPayTabV2Tooltip(value: Boolean)
    fun isPayTabV2Tooltip(): Boolean
    fun setDuitnowSettingsClicked(value: Boolean)
    fun isDuitnowSettingsClicked(): Boolean
    fun getDuitnowSettingsFlow(): Flow<Boolean>
    fun setMyVehicleSettingClicked(value: Boolean)
    fun isMyVehicleSettingClicked(): Boolean
    fun getMyVehicleSettingFlow(): Flow<Boolean>
    fun setAutoAssistanceFeatureClicked(value: Boolean)
    fun isAutoAssistanceFeatureClicked(): Boolean
    fun setParkingOffStreetClicked(value: List<String>)
    fun getParkingOffStreetClicked(): List<String>
    /**
     * A StateFlow always holds a current value, so callers can read .value synchronously or
     * collect it for updates.
     */
    fun getParkingOffStreetFlow(): StateFlow<List<String>>
    fun setParkingOnStreetClicked(value: List<String>)
    fun getParkingOnStreetClicked(): List<String>
    /**
     * Despite the name, this returns StateFlow<List<String>>, while getMyVehicleSettingFlow
     * returns Flow<Boolean>.
     */
    fun getMyVehicleSettingFlowTwo(): StateFlow<List<String>>
    fun setBadgeIconPayHomeTab(value: List<String>)
    fun getBadgeIconPayHomeTab(): List<String>
    /**
     * The pay home tab badge list can be set, read once, or observed as a StateFlow.
     */
    fun getBadgeIconStateFlow(): StateFlow<List<String>>
    fun setPayParkingClicked(value: List<String>)
    fun getPayParkingClicked(): List<String>
    /**
     * The pay parking list follows the same three-part pattern as the badge list.
     */
    fun getPayParkingFlow(): StateFlow<List<String>>
    fun setLastRevalidateCardPromptTimestamp(value: Long)
    fun getLastRevalidateCardPromptTimestamp(): Long
    /**
     * The prompt schedule is replaced as a whole list. The last prompt time above is a separate
     * Long.
     */
    fun setRevalidateCardPromptSchedule(value: List<RevalidateCardPromptSchedule>)
    fun getRevalidateCardPromptSchedule(): List<RevalidateCardPromptSchedule>
    fun setPersonalisedNbaLastEndpointSyncedSuccessTimestamp(value: Long)
    fun getPersonalisedNbaLastEndpointSyncedSuccessTimestamp(): Long
    fun setPersonalisedNbaContentFirstServedAt(value: Long)
    fun getPersonalisedNbaContentFirstServedAt(): Long
    fun setLinkTrustedDeviceShowedTime(value: Long)
    fun getLinkTrustedDeviceShowedTime(): Long
    /**
     * Mutable Long property rather than a get and set pair.
     */
    var otpRequestTime: Long
    /**
     * Nullable, so null is a value that can be stored and returned.
     */
    fun setAddCardEncrypt(value: AddCardEncryptResponse?)
    fun getAddCardEncrypt(): AddCardEncryptResponse?
    fun setFuelCustomAmountTooltipShown(value: Boolean)
    fun isFuelCustomAmountTooltipShown(): Boolean
    fun setFuelCustomLitreTooltipShown(value: Boolean)
    fun isFuelCustomLitreTooltipShown(): Boolean
    fun isCirclesMonthlyLimitTooltipShown(): Boolean
    fun setCirclesMonthlyLimitTooltipShown(value: Boolean)
    fun isCirclesMemberMonthlyLimitTooltipShown(): Boolean
    fun setCirclesMemberMonthlyLimitTooltipShown(value: Boolean)
    /**
     * Read-only here; this interface declares no setter.
     */
    fun isShopInCarShowIntrusive(): Boolean
    /**
     * A read-only property with no setter in this interface.
     */
    val isTutorialShown: Boolean
    /**
     * The active parking session ids are saved and read as a whole mutable list.
     */
    fun getActiveParkingSessionIds(): ArrayList<String>
    fun saveActiveParkingSessionIds(value: ArrayList<String>)
}
