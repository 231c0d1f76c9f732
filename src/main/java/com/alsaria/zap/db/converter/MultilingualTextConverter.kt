/*
 * Room type converter storing MultilingualText as Gson JSON text; unreadable stored text is
 * reported to CrashReporter and read as null instead of throwing.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.alsaria.zap.manager.CrashReporter
import com.alsaria.zap.model.launchdarkly.MultilingualText

class MultilingualTextConverter {

    private val gson = Gson()

    @TypeConverter
    fun serialize(multilingualText: MultilingualText?): String? {
        // Returning null keeps SQL NULL; Gson would write the text null.
        if (multilingualText == null) return null
        return gson.toJson(multilingualText)
    }

    @TypeConverter
    fun parse(string: String?): MultilingualText? {
        if (string == null) return null
        return try {
            gson.fromJson(string, MultilingualText::class.java)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }
}
