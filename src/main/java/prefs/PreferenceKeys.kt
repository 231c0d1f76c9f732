package prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The data store keys that PreferenceStore reads and writes through the preference manager's
 * data store, one per value type; each is named after the value that PreferenceStore writes to it.
 */
internal object PreferenceKeys {

    fun intKey(): Preferences.Key<Int> = intPreferencesKey("KEY_NIGHT_MODE")

    fun timestampKey(): Preferences.Key<String> = stringPreferencesKey("KEY_BANK_CARD_TIMESTAMP")

    fun stringKey(): Preferences.Key<String> = stringPreferencesKey("KEY_BANK_CARD_TIMESTAMP_TWO")

    fun booleanKey(): Preferences.Key<Boolean> = booleanPreferencesKey("KEY_FIRST_TIME_STATE")
}
