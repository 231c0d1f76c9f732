/*
 * Room type converters for vehicle columns: the connector-type list and vehicle colour are stored
 * as Gson JSON text and read back. Null stays SQL NULL on write; on read the colour stays null
 * while the list becomes empty.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import my.setel.client.model.vehicle.ConnectorType
import my.setel.client.model.vehicle.VehicleColor

class VehicleConverters {
    private val gson = Gson()

    @TypeConverter
    fun connectorTypesToString(connectorTypes: List<ConnectorType>?): String? {
        if (connectorTypes != null) {
            return gson.toJson(connectorTypes)
        }
        return null
    }

    @TypeConverter
    fun toConnectorTypeList(string: String?): List<ConnectorType> {
        if (string.isNullOrEmpty()) {
            return listOf()
        }
        // The TypeToken keeps ConnectorType as the list element type so Gson builds typed items.
        val type = object : TypeToken<List<ConnectorType>>() {}.type
        return gson.fromJson(string, type)
    }

    @TypeConverter
    fun vehicleColorToString(vehicleColor: VehicleColor?): String? {
        if (vehicleColor != null) {
            return gson.toJson(vehicleColor)
        }
        return null
    }

    @TypeConverter
    fun toVehicleColor(string: String?): VehicleColor? {
        if (string != null) {
            return gson.fromJson(string, VehicleColor::class.java)
        }
        return null
    }
}
