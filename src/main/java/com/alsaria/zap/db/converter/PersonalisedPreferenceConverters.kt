/*
 * Room type converters that store the three personalised preference objects (content feed,
 * fuelling, top-up) as Gson JSON text and read them back. Each write method checks for null so a
 * missing preference stays SQL NULL, and each read method turns a null column back into null
 * without calling Gson.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.experience.PersonalisedContentFeedPreference
import my.setel.client.model.experience.PersonalisedFuellingPreference
import my.setel.client.model.experience.PersonalisedTopupPreference

class PersonalisedPreferenceConverters {
    private val gson = Gson()

    @TypeConverter
    fun contentFeedPreferenceToString(
        personalisedContentFeedPreference: PersonalisedContentFeedPreference?,
    ): String? {
        if (personalisedContentFeedPreference != null) {
            return gson.toJson(personalisedContentFeedPreference)
        }
        return null
    }

    @TypeConverter
    fun toContentFeedPreference(string: String?): PersonalisedContentFeedPreference? {
        if (string != null) {
            // A TypeToken for a non-generic class yields the same Type as the class itself.
            val type = object : TypeToken<PersonalisedContentFeedPreference>() {}.type
            // Gson returns null for empty text, so an empty column also reads as a missing
            // preference.
            return gson.fromJson(string, type)
        }
        return null
    }

    @TypeConverter
    fun fuellingPreferenceToString(
        personalisedFuellingPreference: PersonalisedFuellingPreference?,
    ): String? {
        if (personalisedFuellingPreference != null) {
            return gson.toJson(personalisedFuellingPreference)
        }
        return null
    }

    @TypeConverter
    fun toFuellingPreference(string: String?): PersonalisedFuellingPreference? {
        if (string != null) {
            val type = object : TypeToken<PersonalisedFuellingPreference>() {}.type
            return gson.fromJson(string, type)
        }
        return null
    }

    @TypeConverter
    fun topupPreferenceToString(
        personalisedTopupPreference: PersonalisedTopupPreference?,
    ): String? {
        if (personalisedTopupPreference != null) {
            return gson.toJson(personalisedTopupPreference)
        }
        return null
    }

    @TypeConverter
    fun toTopupPreference(string: String?): PersonalisedTopupPreference? {
        if (string != null) {
            // Malformed text is not caught here, so Gson's parse exception reaches the caller,
            // unlike MultilingualTextConverter.parse.
            val type = object : TypeToken<PersonalisedTopupPreference>() {}.type
            return gson.fromJson(string, type)
        }
        return null
    }
}
