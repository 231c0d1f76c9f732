/*
 * Room type converters for station store columns: operating-hour and store-trigger lists are
 * stored as Gson JSON text and station status as its enum value string. List readers return an
 * empty list for null or empty text, so a null list does not survive a round trip; the status
 * converters keep null as null.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.stores.StoreTrigger

class StationStoreConverters {
    private val gson = Gson()

    @TypeConverter
    fun operatingHourListToString(list: List<OperatingHour>?): String? {
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }

    @TypeConverter
    fun toOperatingHourList(listData: String?): List<OperatingHour> {
        if (listData.isNullOrEmpty()) {
           return listOf()
        }
        val type = object : TypeToken<List<OperatingHour>>() {}.type
        return gson.fromJson(listData, type)
    }

    @TypeConverter
    fun storeTriggerListToString(list: List<StoreTrigger>?): String? {
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }

    @TypeConverter
    fun toStoreTriggerList(listData: String?): List<StoreTrigger> {
        if (listData.isNullOrEmpty()) {
            return listOf()
        }
        // The TypeToken carries StoreTrigger as the element type so Gson builds typed items rather
        // than generic maps.
        val type = object : TypeToken<List<StoreTrigger>>() {}.type
        return gson.fromJson(listData, type)
    }

    @TypeConverter
    fun stationStatusToString(status: StationStatusEnum?): String? {
        if (status != null) {
            return status.value
        }
        return null
    }

    @TypeConverter
    fun toStationStatus(string: String?): StationStatusEnum? {
        if (string != null) {
            // fromValue turns the stored value string back into its constant.
            return StationStatusEnum.fromValue(string)
        }
        return null
    }
}
