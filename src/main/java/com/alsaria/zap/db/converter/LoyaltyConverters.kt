/*
 * Room converters for loyalty data. The status, freeze reason and failed-activation reason enums
 * are stored as their value strings and read back through fromValue, with null staying null.
 * OneTapFuelSettings and UserAttributes are stored as Gson JSON: writing null stores an empty
 * string and reading null gives null. JSON that Gson cannot parse is reported to CrashReporter and
 * read as null rather than failing the query.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import app.model.OneTapFuelSettings
import app.model.UserAttributes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.manager.CrashReporter
import my.setel.client.model.loyalty.FailedActivationReasonEnum
import my.setel.client.model.loyalty.FreezeReasonEnum
import my.setel.client.model.loyalty.StatusEnum

class LoyaltyConverters {

    private val gson = Gson()

    @TypeConverter
    fun statusToString(status: StatusEnum?): String? = status?.value

    @TypeConverter
    fun toStatus(status: String?): StatusEnum? = status?.let {
        StatusEnum.fromValue(it)
    }

    @TypeConverter
    fun freezeReasonToString(freezeReason: FreezeReasonEnum?): String? = freezeReason?.value

    @TypeConverter
    fun toFreezeReason(freezeReason: String?): FreezeReasonEnum? = freezeReason?.let {
        FreezeReasonEnum.fromValue(it)
    }

    @TypeConverter
    fun failedActivationReasonToString(
        failedActivationReason: FailedActivationReasonEnum?,
    ): String? = failedActivationReason?.value

    @TypeConverter
    fun toFailedActivationReason(freezeReason: String?): FailedActivationReasonEnum? =
        freezeReason?.let {
            FailedActivationReasonEnum.fromValue(it)
        }

    /**
     * This TypeToken subclass supplies the OneTapFuelSettings type to Gson for parsing.
     */
    class OneTapRefuelSettingsType : TypeToken<OneTapFuelSettings>()

    @TypeConverter
    fun oneTapRefuelSettingsToString(oneTapRefuelSettings: OneTapFuelSettings?): String? {
        /**
         * An empty string stored here reads back as null, because Gson returns null for empty
         * input without throwing.
         */
        oneTapRefuelSettings ?: return ""
        return gson.toJson(oneTapRefuelSettings)
    }

    @TypeConverter
    fun toOneTapRefuelSettings(oneTapRefuelSettings: String?): OneTapFuelSettings? {
        oneTapRefuelSettings ?: return null
        // Malformed JSON makes Gson throw. Catching it logs the error to CrashReporter and returns
        // null, so one bad column does not abort the whole read.
        return try {
            val type = OneTapRefuelSettingsType().type
            gson.fromJson(oneTapRefuelSettings, type)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }

    @TypeConverter
    fun userAttributesToString(userAttributes: UserAttributes?): String? {
        userAttributes ?: return ""
        return gson.toJson(userAttributes)
    }

    /**
     * This TypeToken subclass supplies the UserAttributes type to Gson for parsing.
     */
    class UserAttributesType : TypeToken<UserAttributes>()

    @TypeConverter
    fun toUserAttributes(userAttributes: String?): UserAttributes? {
        userAttributes ?: return null
        /**
         * Parse errors are handled as in toOneTapRefuelSettings: they are logged and the field
         * reads as null.
         */
        return try {
            val type = UserAttributesType().type
            gson.fromJson(userAttributes, type)
        } catch (e: Exception) {
            CrashReporter.logException(e)
            null
        }
    }
}
