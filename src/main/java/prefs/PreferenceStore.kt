/*
 * Persists app settings through two backends on the injected preferenceManager: synchronous
 * get/put calls on string keys, and its DataStore (dataStore), which is read as Flows and written
 * by suspend edits. Several values are also mirrored in lazily created MutableStateFlows. Each
 * flow starts from the stored value on first access, and its setter updates it after writing, so
 * collectors see changes made through this instance. Byte-array secrets are kept as Base64
 * strings, and passing null removes the key. Theme changes are written to DataStore before
 * AppCompatDelegate applies them.
 */
package prefs

import android.os.Build
import android.util.Base64
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountProfile
import com.alsaria.zap.manager.PreferenceManager
import com.alsaria.zap.manager.SessionManagerImpl
import com.alsaria.zap.payments.topup.v2.RevalidateCardPromptSchedule
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import my.setel.client.model.payments.AddCardEncryptResponse
import javax.inject.Inject

/**
 * Implements AppSharedPreference by forwarding every call to preferenceManager. The only state
 * this instance holds is the lazily built state flows, so two instances would each hold their own
 * copies of those flows.
 */
class PreferenceStore @Inject constructor(
        private val preferenceManager: PreferenceManager
) : AppSharedPreference {

    // Stores the night mode in the data store, then applies it to the app.
    private suspend fun applyNightMode(mode: Int) {
        // DataStore edit suspends until the write finishes. If it throws, the night mode below is
        // never applied, so the stored and applied modes cannot drift apart that way.
        preferenceManager.dataStore.edit {
            // This is the same entry that loggedInOsVersion maps, so that flow emits the last
            // night-mode constant written here.
            it[PreferenceKeys.intKey()] = mode
        }
        // Runs only after the edit returns, so the mode shown on screen is one that has already
        // been saved.
        AppCompatDelegate.setDefaultNightMode(mode)
    }

    override fun getGuestDistinctId(): String {
        return preferenceManager.getString(KEY_GUEST_DISTINCT_ID)
    }

    override fun setGuestIsGuestMode(value: Boolean) {
        preferenceManager.putBoolean(KEY_GUEST_IS_GUEST_MODE, value)
    }

    override fun isGuestIsGuestMode(): Boolean {
        return preferenceManager.getBoolean(KEY_GUEST_IS_GUEST_MODE, false)
    }

    /**
     * A stored access token that has not expired, as SessionManager reads it.
     */
    override fun isLoggedIn(): Boolean = SessionManagerImpl(preferenceManager).isLoggedIn()

    /**
     * Removes all three guest keys. Afterwards isGuestIsGuestMode reads its false default, and
     * getGuestDistinctId returns whatever preferenceManager.getString gives for an absent key.
     */
    override fun clearGuestUser() {
        preferenceManager.removeKey(KEY_GUEST_USER_ID)
        preferenceManager.removeKey(KEY_GUEST_DISTINCT_ID)
        preferenceManager.removeKey(KEY_GUEST_IS_GUEST_MODE)
    }

    override fun setContactInvitations(value: String) {
        preferenceManager.putAsString(KEY_CONTACT_INVITATION_LINK, value)
    }

    override fun getContactInvitations(): String {
        return preferenceManager.getString(KEY_CONTACT_INVITATION_LINK)
    }

    override fun setFirstTimeFuelWithOneTap(value: Boolean) {
        preferenceManager.putBoolean(KEY_IS_FIRST_TIME_FUEL_WITH_ONE_TAP, value)
    }

    override fun isFirstTimeFuelWithOneTap(): Boolean {
        // The default is true, so the flag counts as "first time" until
        // setFirstTimeFuelWithOneTap(false) is stored.
        return preferenceManager.getBoolean(KEY_IS_FIRST_TIME_FUEL_WITH_ONE_TAP, true)
    }

    override suspend fun setDarkTheme() = applyNightMode(MODE_NIGHT_YES)

    override suspend fun setLightTheme() = applyNightMode(MODE_NIGHT_NO)



    override suspend fun setSystemDefaultTheme() = applyNightMode(MODE_NIGHT_FOLLOW_SYSTEM)

    /**
     * Each access builds a new Flow over dataStore.data. It emits -1 while PreferenceKeys.intKey()
     * holds nothing, otherwise the stored int, which is written by applyNightMode.
     */
    override val loggedInOsVersion: Flow<Int>
        get() = preferenceManager.dataStore.data.map {
            it[PreferenceKeys.intKey()] ?: -1
        }

    /**
     * Shares PreferenceKeys.timestampKey() with saveBankCardTimestamp, so it emits that saved
     * timestamp string, or "" while none exists.
     */
    override val loggedInOsVersionTwo: Flow<String>
        get() = preferenceManager.dataStore.data.map {
            it[PreferenceKeys.timestampKey()] ?: ""
        }

    /**
     * Pins the OS version at first read. If nothing is stored (read as -1), the current SDK_INT is
     * saved and returned. For example, a first call on API 33 stores 33, and after the device
     * updates to 34 this still returns 33 until setLoggedInOsVersion is called.
     */
    override fun getLoggedInOsVersion(): Int {
        val cachedValue = preferenceManager.getInt(KEY_LOGGED_IN_OS_VERSION, -1)
        // A stored value of -1 is treated the same as a missing one, so it is overwritten with the
        // current SDK level.
        if (cachedValue == -1) {
            val currentVersion = Build.VERSION.SDK_INT
            setLoggedInOsVersion(currentVersion)
            return currentVersion
        }
        return cachedValue
    }

    override fun setLoggedInOsVersion(value: Int) {
        preferenceManager.putInt(KEY_LOGGED_IN_OS_VERSION, value)
    }

    /**
     * The caller's fallback is returned as is when the key has never been written.
     */
    override fun getLoggedInSupportedVersion(fallback: Int): Int {
        return preferenceManager.getInt(KEY_LOGGED_IN_SUPPORTED_VERSION, fallback)
    }

    override fun setLoggedInSupportedVersion(value: Int) {
        preferenceManager.putInt(KEY_LOGGED_IN_SUPPORTED_VERSION, value)
    }

    override val isWalletBalanceHidden: Flow<Boolean>
        get() = preferenceManager.dataStore.data.map {
            // The key is built by name on each emission; entries with equal names and type address
            // the same slot, and false is used while it is absent.
            it[booleanPreferencesKey("KEY_WALLET_BALANCE_HIDDEN")] ?: false
        }

    override fun isUserOsVersionUnsupported(): Boolean {
        return preferenceManager.getBoolean(KEY_USER_OS_VERSION_UNSUPPORTED, false)
    }

    /**
     * Writes go through putAsString while isUserOsVersionUnsupported reads with getBoolean, so any
     * change to either side must keep the stored form readable by the other.
     */
    override fun setUserOsVersionUnsupported(value: Boolean) {
        preferenceManager.putAsString(KEY_USER_OS_VERSION_UNSUPPORTED, value)
    }

    override fun getLastVariablesSuccessAppVersion(): String =
        preferenceManager.getString(KEY_LAST_VARIABLES_SUCCESS_APP_VERSION)

    override fun setLastVariablesSuccessAppVersion(value: String) {
        preferenceManager.putAsString(KEY_LAST_VARIABLES_SUCCESS_APP_VERSION, value)
    }

    override fun setKycStatus(value: String) {
        preferenceManager.putAsString(KEY_KYC_STATUS, value)
    }


    /**
     * Null deletes the entry rather than storing an empty string; getBiometricIv then sees "" and
     * returns null.
     */
    override fun setBiometricIv(value: ByteArray?) {
        if(value == null) {
            preferenceManager.removeKey(KEY_BIOMETRIC_IV)
        }else {
            // Encoded with Base64.DEFAULT, the same flag getBiometricIv decodes with, so the bytes
            // round-trip.
            preferenceManager.putAsString(KEY_BIOMETRIC_IV, Base64.encodeToString(value, Base64.DEFAULT))
        }
    }

    /**
     * A missing key reads as "". takeIf turns that into null, so decode runs only on a non-empty
     * string.
     */
    override fun getBiometricIv(): ByteArray? {
        return preferenceManager.getStringOrDefault(KEY_BIOMETRIC_IV,"")
            .takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }

    }

    /**
     * Same null-removes / Base64-encode scheme as setBiometricIv, under the fingerprint IV key.
     */
    override fun setFingerprintIv(value: ByteArray?) {
        if(value == null) {
            preferenceManager.removeKey(KEY_FINGERPRINT_IV)
        }else {
            preferenceManager.putAsString(KEY_FINGERPRINT_IV, Base64.encodeToString(value, Base64.DEFAULT))
        }
    }

    /**
     * Returns null when the key is absent or empty, otherwise the Base64-decoded bytes.
     */
    override fun getFingerprintIv(): ByteArray? {
        return preferenceManager.getStringOrDefault(KEY_FINGERPRINT_IV,"")
                .takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }

    }

    /**
     * Same scheme for the fingerprint PIN bytes. These fingerprint keys are untouched by
     * clearBiometricIfKeyChanged.
     */
    override fun setFingerprintPin(value: ByteArray?) {
        if(value == null) {
            preferenceManager.removeKey(KEY_FINGERPRINT_PIN)
        }else {
            preferenceManager.putAsString(KEY_FINGERPRINT_PIN, Base64.encodeToString(value, Base64.DEFAULT))
        }
    }

    override fun getFingerprintPin(): ByteArray? {
        return preferenceManager.getStringOrDefault(KEY_FINGERPRINT_PIN,"")
                .takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }

    }


    /**
     * Null removes KEY_BIOMETRIC_PIN. clearBiometricIfKeyChanged passes null here when the owner
     * no longer matches.
     */
    override fun setBiometricPin(value: ByteArray?) {
        if(value == null) {
            preferenceManager.removeKey(KEY_BIOMETRIC_PIN)
        }else {
            preferenceManager.putAsString(KEY_BIOMETRIC_PIN, Base64.encodeToString(value, Base64.DEFAULT))
        }
    }

    /**
     * Decodes on every call, so each check in clearBiometricIfKeyChanged performs its own read and
     * decode.
     */
    override fun getBiometricPin(): ByteArray? {
        return preferenceManager.getStringOrDefault(KEY_BIOMETRIC_PIN, "")
            .takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }
    }

    /**
     * Null removes the owner key, and getBiometricOwner then returns null.
     */
    override fun setBiometricOwner(value: String?) {
        if (value == null) {
            preferenceManager.removeKey(KEY_BIOMETRIC_OWNER)
        } else {
            preferenceManager.putAsString(KEY_BIOMETRIC_OWNER, value)
        }
    }

    /**
     * An empty stored string is reported as null, so "" and an absent key look the same to
     * callers.
     */
    override fun getBiometricOwner(): String? =
        preferenceManager.getStringOrDefault(KEY_BIOMETRIC_OWNER, "")
            .takeIf { it.isNotEmpty() }

    /**
     * Keeps the biometric PIN, IV and owner consistent with keyName. The two checks run in order
     * and read fresh values each time.
     */
    override fun clearBiometricIfKeyChanged(keyName: String) {
        // First step: if neither PIN nor IV is stored but the fingerprint-prompted flag is true,
        // the flag is reset to false. If only one of PIN or IV exists, this step does nothing.
        if(getBiometricPin() == null &&
            getBiometricIv() == null &&
            preferenceManager.getBoolean(KEY_FINGERPRINT_PROMPTED, false)) {
            preferenceManager.putBoolean(KEY_FINGERPRINT_PROMPTED, false)
        }
        // Second step: both PIN and IV must be present, and the owner must differ from keyName,
        // including when no owner is stored (null != keyName). For example, owner "a" with keyName
        // "b" clears all three entries; keyName "a" leaves them in place.
        if (getBiometricPin() != null && getBiometricIv() != null &&
            getBiometricOwner() != keyName) {
                // All three are removed together, so a later call sees PIN and IV as null and
                // takes only the first branch.
                setBiometricPin(null)
                setBiometricIv(null)
                setBiometricOwner(null)
        }
    }

    override fun setKycVerificationStarted(value: Boolean) {
        preferenceManager.putAsString(KEY_KYC_VERIFICATION_STARTED, value)
    }

    override fun setKycShowStatusFail(value: Boolean) {
        preferenceManager.putAsString(KEY_KYC_SHOW_STATUS_FAIL, value)
    }

    override fun isKycShowStatusFail(): Boolean {
        // The default is true, so the fail status counts as showable until false is stored.
        return preferenceManager.getBoolean(KEY_KYC_SHOW_STATUS_FAIL, true)
    }

    override fun getKycStatus(): String {
        return preferenceManager.getString(KEY_KYC_STATUS)
    }

    override fun clearKycStatus() {
        preferenceManager.removeKey(KEY_KYC_STATUS)
    }

    override fun setDeviceLinkedToOtherAccountShown(value: Boolean) {
        preferenceManager.putAsString(KEY_DEVICE_LINKED_TO_OTHER_ACCOUNT_SHOWN, value)
    }

    override fun isDeviceLinkedToOtherAccountShown(): Boolean {
        return preferenceManager.getBoolean(KEY_DEVICE_LINKED_TO_OTHER_ACCOUNT_SHOWN, false)
    }

    override fun setPendingSuccessSnackbar(value: Boolean) {
        preferenceManager.putBoolean(KEY_PENDING_SUCCESS_SNACKBAR, value)
    }

    override fun hasPendingSuccessSnackbar(): Boolean {
        return preferenceManager.getBoolean(KEY_PENDING_SUCCESS_SNACKBAR, false)
    }

    override fun isCashTopupGuideDisplayed(): Boolean {
        return preferenceManager.getBoolean(KEY_IS_CASH_TOPUP_GUIDE_DISPLAYED, false)
    }

    override fun setCashTopupGuideDisplayed(value: Boolean) {
        preferenceManager.putAsString(KEY_IS_CASH_TOPUP_GUIDE_DISPLAYED, value)
    }

    override fun getLightImageFilePath(): String {
        return preferenceManager.getString(KEY_METHODS_ACCEPTED_LIGHT_IMAGE_FILE_PATH)
    }

    /**
     * The value is persisted before the state flow is touched. If this is the first access, the
     * lazy flow initialises from the new stored value and the assignment below changes nothing.
     */
    override fun setLightImageFilePath(value: String) {
        preferenceManager.putAsString(KEY_METHODS_ACCEPTED_LIGHT_IMAGE_FILE_PATH, value)
        // Only writes made through this setter reach collectors; a change to the same key made
        // elsewhere is not seen by the flow.
        lightImagePathState.value = value
    }
    /**
     * Created on first use, either by this setter or by getAutoAssistanceFlow, with the value
     * stored at that moment.
     */
    private val lightImagePathState by lazy { MutableStateFlow(getLightImageFilePath()) }
    private val lightImagePathFlow by lazy { lightImagePathState }

    /**
     * Returns lightImagePathFlow, so collectors receive the light image file path and each update
     * made by setLightImageFilePath.
     */
    override fun getAutoAssistanceFlow(): Flow<String> = lightImagePathFlow

    override fun getDarkImageFilePath(): String {
        return preferenceManager.getString(KEY_METHODS_ACCEPTED_DARK_IMAGE_FILE_PATH)
    }
    /**
     * Lazily seeded from the stored dark path; setDarkImageFilePath updates it after persisting.
     */
    private val darkImagePathState by lazy { MutableStateFlow(getDarkImageFilePath()) }
    private val darkImagePathFlow by lazy { darkImagePathState }

    /**
     * Exposes the mutable state typed as Flow<String>, so callers see the current path at once and
     * each later change.
     */
    override fun getDarkImagePathFlow(): Flow<String> = darkImagePathFlow

    override fun setDarkImageFilePath(value: String) {
        preferenceManager.putAsString(KEY_METHODS_ACCEPTED_DARK_IMAGE_FILE_PATH, value)
        darkImagePathState.value = value
    }

    override fun getOnlineBankingImageFilePath(): String {
        return preferenceManager.getString(KEY_ONLINE_BANKING_IMAGE_FILE_PATH)
    }
    /**
     * Seeded from the stored online banking path on first access and updated by
     * setOnlineBankingImageFilePath.
     */
    private val onlineBankingPathState by lazy { MutableStateFlow(getOnlineBankingImageFilePath()) }
    private val onlineBankingPathFlow by lazy { onlineBankingPathState }

    /**
     * Emits the current online banking path, then every value set through
     * setOnlineBankingImageFilePath; an equal value does not re-emit.
     */
    override fun getOnlineBankingPathFlow(): Flow<String> = onlineBankingPathFlow

    override fun setOnlineBankingImageFilePath(value: String) {
        preferenceManager.putAsString(KEY_ONLINE_BANKING_IMAGE_FILE_PATH, value)
        onlineBankingPathState.value = value
    }

    /**
     * Returns "" when no id is stored, through the explicit default.
     */
    override fun getZendeskCurrentUserId(): String {
        return preferenceManager.getStringOrDefault(KEY_ZENDESK_CURRENT_USER_ID,"")
    }

    /**
     * Reads the DataStore entry under PreferenceKeys.stringKey(), which saveBankCardTimestampTwo
     * writes. setZendeskCurrentUserId writes through putAsString, the other backend, so values set
     * there do not appear in this flow.
     */
    override fun getZendeskCurrentUserIdFlow(): Flow<String> {
        return preferenceManager.dataStore.data.map {
            it[PreferenceKeys.stringKey()] ?: ""
        }
    }
    /**
     * Writes PreferenceKeys.timestampKey(), the entry that loggedInOsVersionTwo emits.
     */
    override suspend fun saveBankCardTimestamp(timestamp: String) {
        preferenceManager.dataStore.edit {
            it[PreferenceKeys.timestampKey()] = timestamp
        }
    }

    /**
     * Writes PreferenceKeys.stringKey(), the entry that getZendeskCurrentUserIdFlow emits.
     */
    override suspend fun saveBankCardTimestampTwo(timestamp: String) {
        preferenceManager.dataStore.edit {
            it[PreferenceKeys.stringKey()] = timestamp
        }
    }

    /**
     * The Cafe Mesra store sync timestamp; emits "" while none is stored.
     */
    override val lastSyncedTimestampFlow: Flow<String>
        get() = preferenceManager.dataStore.data.map {
            // Read and write both build the key from the same constant, so they address one entry;
            // the flow emits "" until saveLastSyncedTimestamp runs.
            it[stringPreferencesKey(KEY_CAFE_MESRA_STORES_LAST_SYNCED_TIMESTAMP)] ?: ""
        }

    /**
     * Suspends until the DataStore write completes; the write then reaches every collector of
     * lastSyncedTimestampFlow.
     */
    override suspend fun saveLastSyncedTimestamp(timestamp: String) {
        preferenceManager.dataStore.edit {
            it[stringPreferencesKey(KEY_CAFE_MESRA_STORES_LAST_SYNCED_TIMESTAMP)] = timestamp
        }
    }

    /**
     * The place groups sync timestamp; emits "" while none is stored.
     */
    override fun getPlaceGroupsSyncTimestampFlow(): Flow<String> =
        preferenceManager.dataStore.data.map {
            // A new Flow is built on each call, and each one emits the stored timestamp or "" when
            // none exists.
            it[stringPreferencesKey(KEY_PLACE_GROUPS_LAST_SYNCED_TIMESTAMP)] ?: ""
        }

    /**
     * Paired with getPlaceGroupsSyncTimestampFlow through the same string key.
     */
    override suspend fun setPlaceGroupsSyncTimestamp(timestamp: String) {
        preferenceManager.dataStore.edit {
            it[stringPreferencesKey(KEY_PLACE_GROUPS_LAST_SYNCED_TIMESTAMP)] = timestamp
        }
    }

    /**
     * Stores under PreferenceKeys.booleanKey(); no read of that key is made from this class.
     */
    override suspend fun saveFirstTimeState(value: Boolean) {
        preferenceManager.dataStore.edit {
            it[PreferenceKeys.booleanKey()] = value
        }
    }


    override fun setZendeskCurrentUserId(value: String) {
        preferenceManager.putAsString(KEY_ZENDESK_CURRENT_USER_ID, value)
    }

    override fun getZendeskLastReadMessageId(): String {
        return preferenceManager.getStringOrDefault(KEY_ZENDESK_LAST_READ_MESSAGE_ID,"")
    }

    override fun setZendeskLastReadMessageId(value: String) {
        preferenceManager.putAsString(KEY_ZENDESK_LAST_READ_MESSAGE_ID, value)
    }

    override fun getZendeskJwtTokenExpireTime(): Long {
        // A default of -1 marks "no expiry stored".
        return preferenceManager.getLong(KEY_ZENDESK_JWT_TOKEN_EXPIRE_TIME, -1)
    }

    override fun setZendeskJwtTokenExpireTime(value: Long) {
        // The Long goes through putAsString while the getter reads with getLong, so the stored
        // form must stay readable as a long.
        preferenceManager.putAsString(KEY_ZENDESK_JWT_TOKEN_EXPIRE_TIME, value)
    }

    override fun isFirstTimeDismiss(): Boolean {
        // The default is true, so the first-time state holds until false is saved.
        return preferenceManager.getBoolean(KEY_IS_FIRST_TIME_DISMISS, true)
    }

    override fun setFirstTimeDismiss(value: Boolean) {
        preferenceManager.putBoolean(KEY_IS_FIRST_TIME_DISMISS, value)
    }

    override fun setChangePhoneNumberLogout(value: Boolean) {
        preferenceManager.putBoolean(KEY_CHANGE_PHONE_NUMBER_LOGOUT, value)
    }

    override fun isChangePhoneNumberLogout(): Boolean {
        return preferenceManager.getBoolean(KEY_CHANGE_PHONE_NUMBER_LOGOUT, false)
    }

    // fuel custom fuel amount
    override fun setCustomFuelAmountProfile(value: List<CustomFuelAmountProfile>) {
        // The list goes through putObject. getCustomFuelAmountProfile reads it back with getList
        // and the element class.
        preferenceManager.putObject(KEY_CUSTOM_FUEL_AMOUNT_PROFILE, value)
    }

    /**
     * The element class is passed explicitly so getList can rebuild CustomFuelAmountProfile items
     * despite erased generics.
     */
    override fun getCustomFuelAmountProfile(): List<CustomFuelAmountProfile> {
        return preferenceManager.getList(KEY_CUSTOM_FUEL_AMOUNT_PROFILE, CustomFuelAmountProfile::class.java)
    }
    /**
     * The default is true, so video onboarding counts as enabled until false is stored.
     */
    override fun isRegistrationAlroVioEnabled(): Boolean {
        return preferenceManager.getBoolean(KEY_IS_REGISTRATION_VIDEO_ONBOARDING_ENABLED, true)
    }

    override fun setRegistrationAlroVioEnabled(value: Boolean) {
        preferenceManager.putAsString(KEY_IS_REGISTRATION_VIDEO_ONBOARDING_ENABLED, value)
    }

    override fun getLastSyncFuelPricesTimestamp(): Long {
        // 0 means no sync has been recorded.
        return preferenceManager.getLong(KEY_LAST_SYNC_FUEL_PRICES_TIMESTAMP, 0)
    }

    override fun setLastSyncFuelPricesTimestamp(value: Long) {
        preferenceManager.putAsString(KEY_LAST_SYNC_FUEL_PRICES_TIMESTAMP, value)
    }

    override fun isPermissionLocationDenied(): Boolean {
        return preferenceManager.getBoolean(KEY_PERMISSION_LOCATION_DENIED, false)
    }

    override fun setPermissionLocationDenied(value: Boolean) {
        preferenceManager.putBoolean(KEY_PERMISSION_LOCATION_DENIED, value)
    }

    override fun setDisplayTwoHoursBottomSheet(value: Boolean) {
        preferenceManager.putBoolean(KEY_DISPLAY_TWO_HOURS_BOTTOM_SHEET, value)
    }

    override fun isDisplayTwoHoursBottomSheet(): Boolean {
        // The default is true, so the bottom sheet stays displayable until false is saved.
        return preferenceManager.getBoolean(KEY_DISPLAY_TWO_HOURS_BOTTOM_SHEET, true)
    }

    override fun setPinlessOnStreetParking(value: Boolean) {
        preferenceManager.putAsString(KEY_PINLESS_ON_STREET_PARKING, value)
    }

    override fun isPinlessOnStreetParking(): Boolean {
        return preferenceManager.getBoolean(KEY_PINLESS_ON_STREET_PARKING, false)
    }

    override fun setPinCreated(value: Boolean) {
        preferenceManager.putBoolean(KEY_IS_PIN_CREATED, value)
    }

    /**
     * The cast only relabels the erased generic type and checks no elements; an absent key yields
     * the empty default list.
     */
    override fun getOffStreetParkingNotificationTimerIds(): ArrayList<String?>  {
        @Suppress("UNCHECKED_CAST")
        return preferenceManager.getStringList(KEY_OFF_STREET_PARKING_NOTIFICATION_TIMER_IDS, arrayListOf()) as ArrayList<String?>
    }

    /**
     * The cast to ArrayList<String> performs no element check, so null entries pass to
     * putStringList as they are.
     */
    override fun setOffStreetParkingNotificationTimerIds(value: ArrayList<String?>) {
        @Suppress("UNCHECKED_CAST")
        preferenceManager.putStringList(KEY_OFF_STREET_PARKING_NOTIFICATION_TIMER_IDS, value as ArrayList<String>)
    }

    /**
     * An absent key returns the empty ArrayList default.
     */
    override fun getActiveParkingSessionIds(): ArrayList<String> {
        return preferenceManager.getStringList(KEY_ACTIVE_PARKING_SESSION_IDS, arrayListOf())
    }

    override fun saveActiveParkingSessionIds(value: ArrayList<String>) {
        preferenceManager.putStringList(KEY_ACTIVE_PARKING_SESSION_IDS, value)
    }

    override fun isHasOffStreetParkingProfile(): Boolean {
        // The default is true, so a profile is assumed until the key is written.
        return preferenceManager.getBoolean(KEY_HAS_OFF_STREET_PARKING_PARKING_PROFILE, true)
    }

    /**
     * Same unchecked relabel as the timer ids: null entries are passed on without inspection.
     */
    override fun setDbklParkingZoneShownUserList(value: ArrayList<String?>) {
        @Suppress("UNCHECKED_CAST")
        preferenceManager.putStringList(KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST, value as ArrayList<String>)
    }

    /**
     * The getter returns the stored list, or an empty one. The setter copies into a new ArrayList
     * because putStringList takes that type.
     */
    override var shownUserIds: List<String>
        get() = preferenceManager.getStringList(KEY_SHOWN_USER_IDS, arrayListOf())
        set(value) = preferenceManager.putStringList(KEY_SHOWN_USER_IDS, ArrayList(value))

    /**
     * The unchecked cast mirrors the setter, so callers receive the list typed with nullable
     * elements.
     */
    override fun getDbklParkingZoneShownUserList(): ArrayList<String?> {
        @Suppress("UNCHECKED_CAST")
        return preferenceManager.getStringList(KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST, arrayListOf()) as ArrayList<String?>
    }

    override fun setNavigateDeeplinkFromViewAllTile(value: Boolean) {
        preferenceManager.putAsString(KEY_IS_NAVIGATE_DEEPLINK_FROM_VIEW_ALL_TILE, value)
    }

    override fun isNavigateDeeplinkFromViewAllTile(): Boolean {
        return preferenceManager.getBoolean(KEY_IS_NAVIGATE_DEEPLINK_FROM_VIEW_ALL_TILE, false)
    }

    override fun setPayTabV2Tooltip(value: Boolean) {
        preferenceManager.putBoolean(KEY_PAY_TAB_V2_TOOLTIP, value)
    }

    override fun isPayTabV2Tooltip(): Boolean {
        // The default is true, so the tooltip counts as pending until false is stored.
        return preferenceManager.getBoolean(KEY_PAY_TAB_V2_TOOLTIP, true)
    }

    /**
     * Persists first, then pushes the value to duitnowSettingsState. The first access to the lazy
     * state reads the freshly stored value.
     */
    override fun setDuitnowSettingsClicked(value: Boolean) {
        preferenceManager.putBoolean(KEY_DUITNOW_SETTINGS_CLICKED, value)
        duitnowSettingsState.value = value
    }

    override fun isDuitnowSettingsClicked(): Boolean {
        return preferenceManager.getBoolean(KEY_DUITNOW_SETTINGS_CLICKED, false)
    }

    /**
     * Declared after its users; the lazy delegate initialises on first access, whichever of the
     * setter or getDuitnowSettingsFlow runs first.
     */
    private val duitnowSettingsState by lazy { MutableStateFlow(isDuitnowSettingsClicked()) }
    private val duitnowSettingsFlow by lazy { duitnowSettingsState}

    /**
     * Being a StateFlow underneath, it replays the current flag to new collectors, and setting an
     * equal value emits nothing new.
     */
    override fun getDuitnowSettingsFlow(): Flow<Boolean> = duitnowSettingsFlow

    override fun setMyVehicleSettingClicked(value: Boolean) {
        preferenceManager.putBoolean(KEY_MY_VEHICLE_SETTING_CLICKED, value)
        myVehicleSettingState.value = value
    }

    override fun isMyVehicleSettingClicked(): Boolean {
        return preferenceManager.getBoolean(KEY_MY_VEHICLE_SETTING_CLICKED, false)
    }


    private val myVehicleSettingState by lazy { MutableStateFlow(isMyVehicleSettingClicked()) }
    private val myVehicleSettingFlow by lazy { myVehicleSettingState }
    /**
     * Exposes myVehicleSettingState, seeded from the stored flag and updated by
     * setMyVehicleSettingClicked.
     */
    override fun getMyVehicleSettingFlow(): Flow<Boolean> = myVehicleSettingFlow


    /**
     * Stores the flag and then updates autoAssistanceState. That state is separate from the flow
     * returned by getAutoAssistanceFlow.
     */
    override fun setAutoAssistanceFeatureClicked(value: Boolean) {
        preferenceManager.putBoolean(KEY_AUTO_ASSISTANCE_FEATURE_CLICKED, value)
        autoAssistanceState.value = value
    }

    override fun isAutoAssistanceFeatureClicked(): Boolean {
        return preferenceManager.getBoolean(KEY_AUTO_ASSISTANCE_FEATURE_CLICKED, false)
    }
    /**
     * Seeded on first access from the stored auto-assistance flag.
     */
    private val autoAssistanceState by lazy { MutableStateFlow(isAutoAssistanceFeatureClicked()) }
    private val autoAssistanceFlow by lazy { autoAssistanceState }

    /**
     * Reads with a default of false. This method is not part of the overridden interface.
     */
    fun isParkingFeatureClicked(): Boolean {
        return preferenceManager.getBoolean(KEY_PARKING_FEATURE_CLICKED, false)
    }

    /**
     * Seeded from isParkingFeatureClicked when first accessed.
     */
    private val parkingFeatureState by lazy { MutableStateFlow(isParkingFeatureClicked()) }
    private val parkingFeatureFlow by lazy { parkingFeatureState }

    /**
     * Persists the list with putObject, then replaces the state value. StateFlow compares with
     * equals, so writing a list equal to the current one, for example ["a"] over ["a"], emits
     * nothing.
     */
    override fun setParkingOffStreetClicked(value: List<String>) {
        preferenceManager.putObject(KEY_PARKING_OFF_STREET_CLICKED, value)
        parkingOffStreetState.value = value
    }

    override fun getParkingOffStreetClicked(): List<String> {
        return preferenceManager.getList(KEY_PARKING_OFF_STREET_CLICKED, String::class.java)
    }

    /**
     * The type argument is given explicitly so the flow holds List<String> even though getList's
     * result type drives the inference.
     */
    private val parkingOffStreetState by lazy { MutableStateFlow<List<String>>(getParkingOffStreetClicked()) }
    private val parkingOffStreetFlow by lazy { parkingOffStreetState }

    /**
     * Returned as a read-only StateFlow, so callers can read .value at once without collecting.
     */
    override fun getParkingOffStreetFlow(): StateFlow<List<String>> = parkingOffStreetFlow

    override fun setParkingOnStreetClicked(value: List<String>) {
        preferenceManager.putObject(KEY_PARKING_ON_STREET_CLICKED, value)
        parkingOnStreetState.value = value
    }

    override fun getParkingOnStreetClicked(): List<String> {
        return preferenceManager.getList(KEY_PARKING_ON_STREET_CLICKED, String::class.java)
    }
    private val parkingOnStreetState by lazy { MutableStateFlow<List<String>>(getParkingOnStreetClicked()) }
    private val parkingOnStreetFlow by lazy { parkingOnStreetState }
    /**
     * Returns parkingOnStreetFlow, so collectors receive the on-street clicked list written by
     * setParkingOnStreetClicked.
     */
    override fun getMyVehicleSettingFlowTwo(): StateFlow<List<String>> = parkingOnStreetFlow

    override fun setBadgeIconPayHomeTab(value: List<String>) {
        preferenceManager.putObject(KEY_BADGE_ICON_PAY_HOME_TAB, value)
        // The state update follows the write, so the flow never shows a list that was not
        // persisted.
        badgeIconState.value = value
    }

    override fun getBadgeIconPayHomeTab(): List<String> {
        return preferenceManager.getList(KEY_BADGE_ICON_PAY_HOME_TAB, String::class.java)
    }
    /**
     * Initialised on first access from the stored badge list, or from whatever getList returns for
     * an absent key.
     */
    private val badgeIconState by lazy { MutableStateFlow<List<String>>(getBadgeIconPayHomeTab()) }
    private val badgeIconFlow by lazy { badgeIconState }

    override fun getBadgeIconStateFlow(): StateFlow<List<String>> = badgeIconFlow

    override fun setPayParkingClicked(value: List<String>) {
        preferenceManager.putObject(KEY_PAY_PARKING_CLICKED, value)
        payParkingState.value = value
    }

    override fun getPayParkingClicked(): List<String> {
        return preferenceManager.getList(KEY_PAY_PARKING_CLICKED, String::class.java)
    }

    /**
     * Seeded from getPayParkingClicked and kept in step by setPayParkingClicked.
     */
    private val payParkingState by lazy { MutableStateFlow<List<String>>(getPayParkingClicked()) }
    private val payParkingFlow by lazy { payParkingState }

    override fun getPayParkingFlow(): StateFlow<List<String>> = payParkingFlow


    /**
     * The Long is written through putAsString and read back with getLong.
     */
    override fun setLastRevalidateCardPromptTimestamp(value: Long) {
        preferenceManager.putAsString(KEY_LAST_REVALIDATE_CARD_PROMPT_TIMESTAMP, value)
    }

    override fun getLastRevalidateCardPromptTimestamp(): Long {
        // 0 means no prompt timestamp has been stored.
        return preferenceManager.getLong(KEY_LAST_REVALIDATE_CARD_PROMPT_TIMESTAMP, 0)
    }

    /**
     * The schedule list is stored with putObject and read back with getList for
     * RevalidateCardPromptSchedule elements.
     */
    override fun setRevalidateCardPromptSchedule(value: List<RevalidateCardPromptSchedule>) {
        preferenceManager.putObject(KEY_REVALIDATE_CARD_PROMPT_SCHEDULE, value)
    }

    /**
     * Passing the element class lets getList rebuild typed schedule entries.
     */
    override fun getRevalidateCardPromptSchedule(): List<RevalidateCardPromptSchedule> {
        return preferenceManager.getList(KEY_REVALIDATE_CARD_PROMPT_SCHEDULE, RevalidateCardPromptSchedule::class.java)
    }

    /**
     * Same putAsString write / getLong read pairing, with 0 returned when absent.
     */
    override fun setPersonalisedNbaLastEndpointSyncedSuccessTimestamp(value: Long) {
        preferenceManager.putAsString(KEY_PERSONALISED_NBA_LAST_ENDPOINT_SYNCED_SUCCESS_TIMESTAMP, value)
    }

    override fun getPersonalisedNbaLastEndpointSyncedSuccessTimestamp(): Long {
        return preferenceManager.getLong(KEY_PERSONALISED_NBA_LAST_ENDPOINT_SYNCED_SUCCESS_TIMESTAMP, 0)
    }

    override fun setPersonalisedNbaContentFirstServedAt(value: Long) {
        preferenceManager.putAsString(KEY_PERSONALISED_NBA_CONTENT_FIRST_SERVED_AT, value)
    }

    override fun getPersonalisedNbaContentFirstServedAt(): Long {
        return preferenceManager.getLong(KEY_PERSONALISED_NBA_CONTENT_FIRST_SERVED_AT, 0)
    }

    override fun setLinkTrustedDeviceShowedTime(value: Long) {
        preferenceManager.putAsString(KEY_LINK_TRUSTED_DEVICE_SHOWED_TIME, value)
    }

    override fun getLinkTrustedDeviceShowedTime(): Long {
        return preferenceManager.getLong(KEY_LINK_TRUSTED_DEVICE_SHOWED_TIME, 0)
    }

    /**
     * The getter defaults to 0, and the setter stores through putAsString.
     */
    override var otpRequestTime: Long
        get() = preferenceManager.getLong(KEY_OTP_REQUEST_TIME, 0)
        set(value) = preferenceManager.putAsString(KEY_OTP_REQUEST_TIME, value)

    /**
     * Wraps the value in a one-element list so the list-based putObject/getList pair can carry a
     * single object; null still produces a one-element list.
     */
    override fun setAddCardEncrypt(value: AddCardEncryptResponse?) {
        preferenceManager.putObject(KEY_ADD_CARD_ENCRYPT, listOf(value))
    }

    /**
     * Deserialises the stored list using the AddCardEncryptResponse class.
     */
    override fun getAddCardEncrypt(): AddCardEncryptResponse? {
        val list =  preferenceManager.getList(KEY_ADD_CARD_ENCRYPT, AddCardEncryptResponse::class.java)
        // Returns null when the list is empty; otherwise the first element, which is the one value
        // stored by setAddCardEncrypt.
        return list.firstOrNull()
    }

    override fun setFuelCustomAmountTooltipShown(value: Boolean) {
        preferenceManager.putBoolean(KEY_FUEL_CUSTOM_AMOUNT_TOOLTIP_SHOWN, value)
    }

    override fun isFuelCustomAmountTooltipShown(): Boolean {
        return preferenceManager.getBoolean(KEY_FUEL_CUSTOM_AMOUNT_TOOLTIP_SHOWN, false)
    }

    override fun setFuelCustomLitreTooltipShown(value: Boolean) {
        preferenceManager.putBoolean(KEY_FUEL_CUSTOM_LITRE_TOOLTIP_SHOWN, value)
    }

    override fun isFuelCustomLitreTooltipShown(): Boolean {
        return preferenceManager.getBoolean(KEY_FUEL_CUSTOM_LITRE_TOOLTIP_SHOWN, false)

    }

    override fun isCirclesMonthlyLimitTooltipShown(): Boolean {
        return preferenceManager.getBoolean(KEY_CIRCLES_MONTHLY_LIMIT_TOOLTIP_SHOWN, false)
    }

    override fun setCirclesMonthlyLimitTooltipShown(value: Boolean) {
        preferenceManager.putBoolean(KEY_CIRCLES_MONTHLY_LIMIT_TOOLTIP_SHOWN, value)
    }

    override fun isCirclesMemberMonthlyLimitTooltipShown(): Boolean {
        return preferenceManager.getBoolean(KEY_CIRCLES_MEMBER_MONTHLY_LIMIT_TOOLTIP_SHOWN, false)
    }

    override fun setCirclesMemberMonthlyLimitTooltipShown(value: Boolean) {
        preferenceManager.putBoolean(KEY_CIRCLES_MEMBER_MONTHLY_LIMIT_TOOLTIP_SHOWN, value)
    }

    override fun isShopInCarShowIntrusive(): Boolean {
        return preferenceManager.getBoolean(KEY_SHOP_IN_CAR_SHOW_INTRUSIVE, false)
    }

    /**
     * Read-only here; it reports false until something else writes KEY_IS_TUTORIAL_SHOWN.
     */
    override val isTutorialShown: Boolean
        get() = preferenceManager.getBoolean(KEY_IS_TUTORIAL_SHOWN, false)

    /**
     * The string values, not the constant names, address the stored data. Changing a value orphans
     * entries already on the device, and two constants sharing a value would overwrite each other.
     */
    companion object {
        const val KEY_CHANGE_PHONE_NUMBER_LOGOUT = "KEY_CHANGE_PHONE_NUMBER_LOGOUT"
        const val KEY_LOGGED_IN_OS_VERSION = "KEY_LOGGED_IN_OS_VERSION"
        const val KEY_LOGGED_IN_SUPPORTED_VERSION = "KEY_LOGGED_IN_SUPPORTED_VERSION"
        const val KEY_USER_OS_VERSION_UNSUPPORTED = "KEY_USER_OS_VERSION_UNSUPPORTED"
        const val KEY_LAST_VARIABLES_SUCCESS_APP_VERSION = "KEY_LAST_VARIABLES_SUCCESS_APP_VERSION"
        const val KEY_BIOMETRIC_IV = "KEY_BIOMETRIC_IV"
        const val KEY_BIOMETRIC_PIN = "KEY_BIOMETRIC_PIN"
        const val KEY_BIOMETRIC_OWNER = "KEY_BIOMETRIC_OWNER"
        const val KEY_FINGERPRINT_IV = "KEY_FINGERPRINT_IV"
        const val KEY_FINGERPRINT_PIN = "KEY_FINGERPRINT_PIN"
        const val KEY_FINGERPRINT_PROMPTED = "KEY_FINGERPRINT_PROMPTED"
        const val KEY_KYC_STATUS = "KEY_KYC_STATUS"
        const val KEY_KYC_SHOW_STATUS_FAIL = "KEY_KYC_SHOW_STATUS_FAIL"
        const val KEY_KYC_VERIFICATION_STARTED = "KEY_KYC_VERIFICATION_STARTED"
        const val KEY_DEVICE_LINKED_TO_OTHER_ACCOUNT_SHOWN = "KEY_DEVICE_LINKED_TO_OTHER_ACCOUNT_SHOWN"
        const val KEY_PENDING_SUCCESS_SNACKBAR = "KEY_PENDING_SUCCESS_SNACKBAR"
        const val KEY_IS_CASH_TOPUP_GUIDE_DISPLAYED = "KEY_IS_CASH_TOPUP_GUIDE_DISPLAYED"
        const val KEY_METHODS_ACCEPTED_LIGHT_IMAGE_FILE_PATH = "KEY_METHODS_ACCEPTED_LIGHT_IMAGE_FILE_PATH"
        const val KEY_METHODS_ACCEPTED_DARK_IMAGE_FILE_PATH = "KEY_METHODS_ACCEPTED_DARK_IMAGE_FILE_PATH"
        const val KEY_ONLINE_BANKING_IMAGE_FILE_PATH = "KEY_ONLINE_BANKING_IMAGE_FILE_PATH"
        const val KEY_ZENDESK_CURRENT_USER_ID = "KEY_ZENDESK_CURRENT_USER_ID"
        const val KEY_ZENDESK_LAST_READ_MESSAGE_ID = "KEY_ZENDESK_LAST_READ_MESSAGE_ID"
        const val KEY_ZENDESK_JWT_TOKEN_EXPIRE_TIME = "KEY_ZENDESK_JWT_TOKEN_EXPIRE_TIME"
        const val KEY_IS_FIRST_TIME_DISMISS = "KEY_IS_FIRST_TIME_DISMISS"
        const val KEY_CUSTOM_FUEL_AMOUNT_PROFILE = "KEY_CUSTOM_FUEL_AMOUNT_PROFILE"
        const val KEY_IS_REGISTRATION_VIDEO_ONBOARDING_ENABLED =
            "KEY_IS_REGISTRATION_VIDEO_ONBOARDING_ENABLED"
        const val KEY_LAST_SYNC_FUEL_PRICES_TIMESTAMP = "KEY_LAST_SYNC_FUEL_PRICES_TIMESTAMP"
        const val KEY_OTP_REQUEST_TIME = "KEY_OTP_REQUEST_TIME"

        const val KEY_PERMISSION_LOCATION_DENIED = "KEY_PERMISSION_LOCATION_DENIED"
        const val KEY_DISPLAY_TWO_HOURS_BOTTOM_SHEET = "KEY_DISPLAY_TWO_HOURS_BOTTOM_SHEET"
        const val KEY_PINLESS_ON_STREET_PARKING = "KEY_PINLESS_ON_STREET_PARKING"
        const val KEY_IS_PIN_CREATED = "KEY_IS_PIN_CREATED"
        const val KEY_OFF_STREET_PARKING_NOTIFICATION_TIMER_IDS =
            "KEY_OFF_STREET_PARKING_NOTIFICATION_TIMER_IDS"
        const val KEY_HAS_OFF_STREET_PARKING_PARKING_PROFILE =
            "KEY_HAS_OFF_STREET_PARKING_PARKING_PROFILE"
        const val KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST = "KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST"
        const val KEY_SHOWN_USER_IDS = "KEY_SHOWN_USER_IDS"
        const val KEY_IS_NAVIGATE_DEEPLINK_FROM_VIEW_ALL_TILE =
            "KEY_IS_NAVIGATE_DEEPLINK_FROM_VIEW_ALL_TILE"
        const val KEY_PERSONALISED_NBA_LAST_ENDPOINT_SYNCED_SUCCESS_TIMESTAMP =
            "KEY_PERSONALISED_NBA_LAST_ENDPOINT_SYNCED_SUCCESS_TIMESTAMP"
        const val KEY_PERSONALISED_NBA_CONTENT_FIRST_SERVED_AT =
            "KEY_PERSONALISED_NBA_CONTENT_FIRST_SERVED_AT"
        const val KEY_ADD_CARD_ENCRYPT = "KEY_ADD_CARD_ENCRYPT"

        const val KEY_FUEL_CUSTOM_AMOUNT_TOOLTIP_SHOWN = "KEY_FUEL_CUSTOM_AMOUNT_TOOLTIP_SHOWN"
        const val KEY_FUEL_CUSTOM_LITRE_TOOLTIP_SHOWN = "KEY_FUEL_CUSTOM_LITRE_TOOLTIP_SHOWN"

        const val KEY_CIRCLES_MONTHLY_LIMIT_TOOLTIP_SHOWN = "KEY_CIRCLES_MONTHLY_LIMIT_TOOLTIP_SHOWN"
        const val KEY_CIRCLES_MEMBER_MONTHLY_LIMIT_TOOLTIP_SHOWN =
            "KEY_CIRCLES_MEMBER_MONTHLY_LIMIT_TOOLTIP_SHOWN"

        const val KEY_SHOP_IN_CAR_SHOW_INTRUSIVE = "KEY_SHOP_IN_CAR_SHOW_INTRUSIVE"
        // The stored name is lowercase and differs from the constant name. Keep it as is so
        // existing entries stay readable.
        const val KEY_DUITNOW_SETTINGS_CLICKED = "duitnow_settings_clicked"
        const val KEY_MY_VEHICLE_SETTING_CLICKED = "KEY_MY_VEHICLE_SETTING_CLICKED"
        const val KEY_AUTO_ASSISTANCE_FEATURE_CLICKED = "auto_assistance_feature_clicked"
        const val KEY_PARKING_OFF_STREET_CLICKED = "parking_off_street_clicked"
        const val KEY_PARKING_ON_STREET_CLICKED = "parking_on_street_clicked"
        const val KEY_BADGE_ICON_PAY_HOME_TAB = "badge_icon_pay_home_tab"
        const val KEY_PAY_PARKING_CLICKED = "pay_parking_clicked"
        const val KEY_PARKING_FEATURE_CLICKED = "parking_feature_clicked"

        const val KEY_REVALIDATE_CARD_PROMPT_SCHEDULE = "KEY_REVALIDATE_CARD_PROMPT_SCHEDULE"
        const val KEY_LINK_TRUSTED_DEVICE_SHOWED_TIME = "KEY_LINK_TRUSTED_DEVICE_SHOWED_TIME"
        const val KEY_LAST_REVALIDATE_CARD_PROMPT_TIMESTAMP =
            "KEY_LAST_REVALIDATE_CARD_PROMPT_TIMESTAMP"

        const val KEY_IS_FIRST_TIME_FUEL_WITH_ONE_TAP = "KEY_IS_FIRST_TIME_FUEL_WITH_ONE_TAP"
        const val KEY_PAY_TAB_V2_TOOLTIP = "KEY_PAY_TAB_V2_TOOLTIP"

        // The stored name is "contact_invitations"; setContactInvitations and
        // getContactInvitations both use it.
        const val KEY_CONTACT_INVITATION_LINK = "contact_invitations"

        const val KEY_GUEST_USER_ID = "KEY_GUEST_USER_ID"
        const val KEY_GUEST_DISTINCT_ID = "KEY_GUEST_DISTINCT_ID"
        const val KEY_GUEST_IS_GUEST_MODE = "KEY_GUEST_IS_GUEST_MODE"

        // Used through stringPreferencesKey in DataStore, unlike most keys here, which go through
        // the synchronous preferenceManager calls.
        const val KEY_CAFE_MESRA_STORES_LAST_SYNCED_TIMESTAMP =
            "KEY_CAFE_MESRA_STORES_LAST_SYNCED_TIMESTAMP"
        const val KEY_PLACE_GROUPS_LAST_SYNCED_TIMESTAMP = "KEY_PLACE_GROUPS_LAST_SYNCED_TIMESTAMP"
        const val KEY_ACTIVE_PARKING_SESSION_IDS = "KEY_ACTIVE_PARKING_SESSION_IDS"
        const val KEY_IS_TUTORIAL_SHOWN = "KEY_IS_TUTORIAL_SHOWN"
    }
}
