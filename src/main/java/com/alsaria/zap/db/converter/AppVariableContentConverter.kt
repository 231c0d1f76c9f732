/*
 * Stores AppVariableContent as a Gson JSON string and parses it back, using a TypeToken subclass
 * to give Gson the target type.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.variables.AppVariableContent

class AppVariableContentConverter {
    private val gson = Gson()

    @TypeConverter
    fun fromJsonString(appVariableContentString: String?): AppVariableContent? {
        // A null column becomes a null value without calling Gson.
        appVariableContentString ?: return null
        val type = AppVariableContentType().type
        return gson.fromJson(appVariableContentString, type)
    }

    @TypeConverter
    fun toJsonString(appVariableContent: AppVariableContent?): String? {
        // A null value is written as an empty string rather than SQL NULL. Reading that back
        // passes "" to Gson, which returns null.
        appVariableContent ?: return ""
        return gson.toJson(appVariableContent)
    }

    class AppVariableContentType : TypeToken<AppVariableContent>()
}
