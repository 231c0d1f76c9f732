/*
 * Room type converters for station columns: the operating-hour list is stored as Gson JSON text,
 * and the station status and vendor type as their enum value strings, each read back through the
 * enum's fromValue. Null values stay SQL NULL on write and null on read, except the hour list,
 * which reads back empty.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.stations.OperatingHour
import my.setel.client.model.stations.StationStatusEnum
import my.setel.client.model.stations.VendorTypeEnum

class StationConverters {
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
        // Example: a column written from a null list is SQL NULL and comes back as listOf(); []
        // also comes back empty.
        if (listData.isNullOrEmpty()) {
           return listOf()
        }
        val type = object : TypeToken<List<OperatingHour>>() {}.type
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
    fun vendorTypeToString(status: VendorTypeEnum?): String? {
        if (status != null) {
            return status.value
        }
        return null
    }

    @TypeConverter
    fun toVendorType(string: String?): VendorTypeEnum? {
        if (string != null) {
            return VendorTypeEnum.fromValue(string)
        }
        return null
    }

    @TypeConverter
    fun toStationStatus(string: String?): StationStatusEnum? {
        if (string != null) {
            return StationStatusEnum.fromValue(string)
        }
        return null
    }
}
