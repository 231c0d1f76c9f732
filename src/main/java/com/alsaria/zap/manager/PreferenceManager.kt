/*
 * Central key-value storage for the app, built once per process. Construction first hashes the
 * app's signing certificate and ends the process unless the digest matches one of three embedded
 * values. Only then does it open a SecurePreferences store, which every getter and setter below
 * reads and writes. Typed getters fall back to defaults on missing or unreadable values. Objects
 * and lists are stored as Gson JSON strings, and string lists as string sets, so order and
 * duplicates are lost. A separate DataStore is also exposed, and migratePreferences snapshots
 * chosen keys, wipes the store and writes them back.
 */
package com.alsaria.zap.manager

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import android.text.TextUtils

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.R
import com.alsaria.zap.fuel.purchase.select.fuelamount.CustomFuelAmountProfile
import com.alsaria.zap.passthrough.PassThroughProfile
import com.alsaria.zap.passthrough.UserTransactionProfile

import logging.Logger

import com.securepreferences.SecurePreferences

import rewards2.RewardViewedBadgeGroups
import rewards2.RewardViewedUnlockedBadges

import java.io.File
import java.security.MessageDigest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

@Suppress("unused", "MemberVisibilityCanBePrivate") @Singleton
class PreferenceManager @Inject constructor(private val context: Context) {

    /**
     * Assigned only at the end of init, after the certificate check has passed.
     */
    private val prefs: SecurePreferences

    /**
     * Resolved from the context on each access and handed to the DataStore factory through
     * produceFile.
     */
    private val dataStoreFile: File
        get() = context.preferencesDataStoreFile("setel_datastore")

    init {
        // From API 28 on, with several signers the first current signer is used; otherwise the
        // first entry of the signing certificate history is used.
        val signature: Signature? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                ?.let { signingInfo: SigningInfo ->
                    if (signingInfo.hasMultipleSigners()) {
                        signingInfo.apkContentsSigners[0]
                    } else {
                        signingInfo.signingCertificateHistory[0]
                    }
                }
        } else {
            // Older API levels read the first entry of the signatures array; a missing array
            // leaves the signature null.
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.get(0)
        }
        // Hashes the chosen certificate's encoded bytes. A missing signature yields an empty
        // array, which can equal none of the expected values, so the process exits below.
        val packageInfo = signature?.toByteArray()?.let { byteArray ->
            MessageDigest.getInstance(
                byteArrayOf(83, 72, 65, 49).toString(Charsets.UTF_8)
            ).digest(
                byteArray
            ) ?: byteArrayOf()
        } ?: byteArrayOf()
        // Written as ints because values above 127 don't fit byte literals; toByte wraps them, so
        // 180 becomes -76.
        val debugSignature = intArrayOf(
            91, 111, 180, 5, 64, 26, 248, 142, 114, 9, 92, 52, 134, 117, 121,
            15, 201, 133, 112, 45
        ).map { it.toByte() }.toByteArray()
        val uatSignature = intArrayOf(
            124, 245, 148, 47, 77, 84, 160, 8, 140, 15, 125, 122, 67, 87,
            130, 111, 179, 254, 238, 137
        ).map { it.toByte() }.toByteArray()
        val uatPASignature = intArrayOf(
            252, 5, 188, 116, 164, 30, 199, 153, 117, 67, 38, 40, 205, 11,
            150, 234, 216, 84, 165, 110
        ).map { it.toByte() }.toByteArray()
        // Quit when the app is not signed with one of the known certificates
        if (!packageInfo.contentEquals(debugSignature)
            && !packageInfo.contentEquals(uatSignature)
            && !packageInfo.contentEquals(uatPASignature)
        ) {
            // Ends the process at once, so the prefs store is never opened for an unrecognised
            // signature.
            Runtime.getRuntime().exit(0)
        }
        // The file name comes from the app_name string resource, so changing that resource points
        // the store at a different, empty file.
        @Suppress("SpellCheckingInspection")
        prefs = SecurePreferences(context, "PREFS_PASSWORD_PLACEHOLDER", "${context.getString(R.string.app_name)}_prefs")
    }

    /**
     * The IO scope uses a SupervisorJob, so one failed child job does not cancel the scope. A
     * corrupt file is replaced by whatever initDataStore returns.
     */
    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { initDataStore(it) },
        scope = CoroutineScope(Dispatchers.IO + SupervisorJob(null)),
        produceFile = { dataStoreFile }
    )

    /**
     * Reports the corruption and returns empty preferences, so every value in the corrupt file is
     * discarded.
     */
    private fun initDataStore(corruption: CorruptionException): Preferences {
        CrashReporter.logException(corruption) // <-- log data corruption exceptions
        return emptyPreferences()
    }

    /**
     * The order of steps matters: every kept value is read into locals before clearAll, and only
     * afterwards written back. Any key not captured here is lost.
     */
    fun migratePreferences() {
        val keysToMigrate = arrayOf(
            "mixpanel_anon_distinct_id",
            "app_first_init",
            "KEY_DORMANT_NOTIFICATION_SET",
            "KEY_SHOW_CHOOSE_LANGUAGE",
            "KEY_PHONE_HINT",
            "KEY_THEMATIC_SPLASH_SCREEN_FILE_PATH",
            "KEY_USER_LIST_VISITED_NEW_VOUCHERS",
            "KEY_FULL_TANK_LIMIT_SHOWN",
            "KEY_PENDING_TRANSACTION_ID",
            "KEY_ZENDESK_CURRENT_USER_ID",
            "KEY_ZENDESK_LAST_READ_MESSAGE_ID",
            "KEY_SYNC_LAST_USED_PAYMENT_METHOD_E_BELIA",
            "KEY_FINGERPRINT_PROMPTED",
            "KEY_BIOMETRIC_IV",
            "KEY_BIOMETRIC_PIN",
            "KEY_BIOMETRIC_OWNER",
            "KEY_PAY_TAB_V2_TOOLTIP",
            "KEY_DISPLAY_TWO_HOURS_BOTTOM_SHEET",
            "KEY_IS_FIRST_TIME_FUEL_WITH_ONE_TAP",
            "KEY_IS_FIRST_TIME_DISMISS",
            "KEY_MY_VEHICLE_SETTING_CLICKED",
            "duitnow_settings_clicked",
            "KEY_FUEL_CUSTOM_AMOUNT_TOOLTIP_SHOWN",
            "KEY_FUEL_CUSTOM_LITRE_TOOLTIP_SHOWN",
            "KEY_CHANGE_PHONE_NUMBER_LOGOUT",
            "KEY_LAST_SYNC_TIMESTAMP",
            "KEY_LAST_PLACE_SYNC_SUCCESS_TIMESTAMP",
            "KEY_LAST_DELETED_PLACES_SYNC_SUCCESS_TIMESTAMP",
            "KEY_LAST_SYNC_FUEL_PRICES_TIMESTAMP"
        )
        // Index-aligned with keysToMigrate; a missing key reads as "".
        val prefsValueMap = keysToMigrate.map { getString(it) }

        val showNewSafetyGuidelines = getStringList("KEY_SHOW_NEW_SAFETY_GUIDELINES", ArrayList())
        val showLastUsedSubWallet = getStringList("KEY_SYNC_LAST_USED_SUB_WALLET", ArrayList())
        val showPassThroughProfile = getList("KEY_SHOW_PASS_THROUGH_PROFILE",
            PassThroughProfile::class.java)
        val customFuelAmountProfile = getList("KEY_CUSTOM_FUEL_AMOUNT_PROFILE",
            CustomFuelAmountProfile::class.java)
        val userHasCardTransactions = getList("KEY_USER_HAS_CARD_TRANSACTIONS",
            UserTransactionProfile::class.java)
        // Defaults to true when the key is absent, and that default is then written back
        // explicitly.
        val showMesraMembershipInfo = getBoolean("KEY_SHOW_MESRA_MEMBERSHIP_INFO", true)
        val viewedRewardBadgesGroups = getList("KEY_VIEWED_REWARD_BADGE_GROUPS",
            RewardViewedBadgeGroups::class.java)
        val viewedRewardUnlockedBadges = getList("KEY_VIEWED_REWARD_UNLOCKED_BADGES",
            RewardViewedUnlockedBadges::class.java)
        val parkingOnStreetClicked = getList("parking_on_street_clicked",
            String::class.java)
        val parkingOffStreetClicked = getList("parking_off_street_clicked",
            String::class.java)

        val userShownDbklParkingZone = getStringList("KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST", ArrayList())
        // Drops every key, including those captured above, which the following writes restore.
        clearAll()
        putStringList("KEY_SHOW_NEW_SAFETY_GUIDELINES", showNewSafetyGuidelines)
        putStringList("KEY_SYNC_LAST_USED_SUB_WALLET", showLastUsedSubWallet)
        // Lists go back as JSON through putObject, the format getList parses.
        putObject("KEY_SHOW_PASS_THROUGH_PROFILE", showPassThroughProfile)
        putObject("KEY_CUSTOM_FUEL_AMOUNT_PROFILE", customFuelAmountProfile)
        putObject("KEY_USER_HAS_CARD_TRANSACTIONS", userHasCardTransactions)
        // Empty values are skipped, so keys that were absent stay absent instead of being stored
        // as "".
        keysToMigrate.forEachIndexed { index, s ->
            if (!TextUtils.isEmpty(prefsValueMap[index])) {
                // Values are written back as strings whatever type they held before.
                putAsString(s, prefsValueMap[index])
            }
        }
        // These two keys overwrite any value the loop copied for them.
        putBoolean("app_first_init", false)
        putBoolean("KEY_DORMANT_NOTIFICATION_SET", false)
        putBoolean("KEY_SHOW_MESRA_MEMBERSHIP_INFO", showMesraMembershipInfo)
        putObject("KEY_VIEWED_REWARD_BADGE_GROUPS", viewedRewardBadgesGroups)
        putObject("KEY_VIEWED_REWARD_UNLOCKED_BADGES", viewedRewardUnlockedBadges)
        putObject("parking_on_street_clicked", parkingOnStreetClicked)
        putObject("parking_off_street_clicked", parkingOffStreetClicked)
        putStringList("KEY_DBKL_PARKING_ZONE_SHOWN_USER_LIST", userShownDbklParkingZone)
    }

    fun hasKey(key: String): Boolean = prefs.contains(key)

    fun removeKey(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Removes every key in the store, applied asynchronously.
     */
    fun clearAll() {
        prefs.edit().clear().apply()
    }

    /**
     * A missing key or a null result gives "".
     */
    fun getString(key: String): String {
        return prefs.getString(key, "") ?: ""
    }

    fun getStringOrDefault(key: String, defaultValue: String): String {
        return prefs.getString(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    /**
     * Returns the default shared preferences, a store separate from prefs; nothing written through
     * this class appears there.
     */
    fun getSharedPreferences(): SharedPreferences {
        return androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }

    /**
     * Values saved through putAsString are strings, so a stored value that can't be read as a long
     * yields defaultValue instead of throwing.
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            prefs.getLong(key, defaultValue)
        } catch (ex: NumberFormatException) {
            defaultValue
        } catch (ex: ClassCastException) {
            defaultValue
        }
    }

    /**
     * Returns null for an absent key. The fallback string serialises a fresh instance, which needs
     * a no-argument constructor. Any failure is reported to CrashReporter and gives null.
     */
    fun <GenericClass> getObject(preferenceKey: String, classType: Class<GenericClass>): GenericClass? {
        return try {
            if (prefs.contains(preferenceKey)) {
                val gson = Gson()
                gson.fromJson(prefs.getString(preferenceKey, gson.toJson(classType.newInstance())), classType)
            } else {
                null
            }
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    /**
     * The parameterised type makes Gson build elements of classType rather than generic maps.
     * Stored JSON "null" parses to null, and the !! throws; that throw and any other failure give
     * an empty list without logging.
     */
    fun <GenericClass> getList(preferenceKey: String, classType: Class<GenericClass>): ArrayList<GenericClass> {
        return if (prefs.contains(preferenceKey)) {
            try {
                val gson = Gson()
                gson.fromJson<ArrayList<GenericClass>>(prefs.getString(preferenceKey, gson.toJson(classType.newInstance())),
                    TypeToken.getParameterized(ArrayList::class.java, classType).type)!!
            } catch (e: Exception) {
                ArrayList()
            }
        } else {
            ArrayList()
        }
    }

    /**
     * A missing key and an empty set both give defaultValue. The list's order follows the set's
     * iteration order, not the order it was saved in.
     */
    fun getStringList(key: String, defaultValue: ArrayList<String>): ArrayList<String> {
        return try {
            val set = prefs.getStringSet(key, HashSet())
            if (set.isNullOrEmpty()) {
                defaultValue
            } else {
                ArrayList(set)
            }
        } catch (e: Exception) {
            Logger.e(e)
            defaultValue
        }
    }

    /**
     * A null value is stored as the text "null", since Kotlin's toString on null returns that
     * string.
     */
    fun putAsString(key: String, value: Any?) {
        prefs.edit().putString(key, value.toString()).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * commit writes synchronously on the calling thread; its success flag is ignored.
     */
    fun putBooleanSync(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    /**
     * A null value serialises to the JSON literal null.
     */
    fun <T> putObject(key: String, value: T) {
        prefs.edit().putString(key, Gson().toJson(value)).apply()
    }

    /**
     * Duplicates collapse when the list is turned into a set.
     */
    fun putStringList(key: String, value: ArrayList<String>) {
        prefs.edit().putStringSet(key, HashSet(value)).apply()
    }

    /**
     * Same as putStringList but written synchronously with commit.
     */
    fun putStringListSync(key: String, value: ArrayList<String>) {
        prefs.edit().putStringSet(key, HashSet(value)).commit()
    }

}
