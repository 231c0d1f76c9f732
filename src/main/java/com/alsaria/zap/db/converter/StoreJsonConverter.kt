/*
 * Room converters for store rows. Operating hours and store triggers are stored as Gson JSON
 * arrays and read back through TypeToken list types, and store status is stored as its value
 * string. A null list is written as SQL NULL, and NULL or empty text reads back as an empty list.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.StoreStatusEnum
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stores.StoreTrigger

class StoreJsonConverter {
    private val gson = Gson()

    /**
     * Keeps List<OperatingHour?> available at runtime so Gson builds OperatingHour objects. Null
     * entries in the array come back as null elements.
     */
    class OperatingHourListType : TypeToken<List<OperatingHour?>>()

    @TypeConverter
    fun toOperatingHoursJson(operatingHours: List<OperatingHour?>?): String? {
        return operatingHours?.let {
            gson.toJson(operatingHours)
        }
    }

    @TypeConverter
    fun fromOperatingHoursJson(listData: String?): List<OperatingHour?> {
        // Both SQL NULL and "" give an empty list, so Gson only sees non-empty text.
        if (listData.isNullOrEmpty()) return emptyList()

        val type = OperatingHourListType().type
        return gson.fromJson(listData, type)
    }

    /**
     * StoreDao2 filters and ranks stores by comparing this stored string with literal status
     * names. A status only gets its rank when value produces exactly those strings.
     */
    @TypeConverter
    fun statusToString(status: StoreStatusEnum?): String? {
        return status?.value
    }

    @TypeConverter
    fun stringToStoreStatus(status: String?): StoreStatusEnum? {
        return status?.let {
            StoreStatusEnum.fromValue(status)
        }
    }

    /**
     * Keeps List<StoreTrigger?> available at runtime so Gson builds StoreTrigger elements instead
     * of maps.
     */
    class StoreTriggerListType : TypeToken<List<StoreTrigger?>>()

    @TypeConverter
    fun toStoreTriggersJson(storeTriggers: List<StoreTrigger?>?): String? {
        return storeTriggers?.let {
            gson.toJson(storeTriggers)
        }
    }

    @TypeConverter
    fun fromStoreTriggersJson(listData: String?): List<StoreTrigger?> {
        // Null or empty text gives an empty list, the same rule the operating-hours reader uses.
        if (listData.isNullOrEmpty()) return emptyList()

        val type = StoreTriggerListType().type
        return gson.fromJson(listData, type)
    }
}
