/*
 * Room type converters for place columns: the advertising pin and list fields are stored as Gson
 * JSON text, and the place status as its value string. List readers treat null or empty text as an
 * empty list, and the status reader always yields a constant.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.places.AdvertisingPin
import my.setel.client.model.places.PlaceStatusEnum
import my.setel.client.model.stations.OperatingHour

class PlaceConverters {
    private val gson = Gson()

    @TypeConverter
    fun advertisingPinToString(advertisingPin: AdvertisingPin?): String? {
        if (advertisingPin != null) {
            return gson.toJson(advertisingPin)
        }
        return null
    }

    @TypeConverter
    fun toAdvertisingPin(string: String?): AdvertisingPin? {
        if (string != null) {
            val type = object : TypeToken<AdvertisingPin>() {}.type
            return gson.fromJson(string, type)
        }
        return null
    }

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
        // The TypeToken keeps OperatingHour as the element type, which a raw List class would lose
        // to erasure.
        val type = object : TypeToken<List<OperatingHour>>() {}.type
        return gson.fromJson(listData, type)
    }

    @TypeConverter
    fun placeStatusToString(status: PlaceStatusEnum?): String? {
        if (status != null) {
            return status.value
        }
        return null
    }

    @TypeConverter
    fun toPlaceStatus(string: String?): PlaceStatusEnum {
        // A null column or a value that fromValue does not match both become INACTIVE, so this
        // reader never returns null even though placeStatusToString can write null.
        if (string != null) {
            val station = PlaceStatusEnum.fromValue(string)
            if (station != null) {
                return station
            }
        }
        return PlaceStatusEnum.INACTIVE
    }

    @TypeConverter
    fun stringListToString(list: List<String>?): String? {
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }

    @TypeConverter
    fun toStringList(listData: String?): List<String> {
        if (listData.isNullOrEmpty()) {
            return listOf()
        }
        // Arrays keep their element type at runtime, so decoding to Array<String> needs no
        // TypeToken; for example ["a","b"] becomes listOf("a", "b").
        return gson.fromJson(listData, Array<String>::class.java).toList()
    }
}
