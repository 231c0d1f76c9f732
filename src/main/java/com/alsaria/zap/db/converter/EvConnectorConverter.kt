/*
 * Room converters for EV station fields. Connector statuses go to and from a JSON array through
 * Gson, and vendor type and station status go to and from their value strings through the enums'
 * fromValue lookups. Null passes through in each direction, except that reading connector statuses
 * yields an empty list.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Collections
import my.setel.client.model.ev_charging.ConnectorAggregatedStatus
import my.setel.client.model.stations.EvVendorTypeEnum
import my.setel.client.model.stations.StationStatusEnum

class EvConnectorConverter {
    private val gson = Gson()

    /**
     * This TypeToken subclass keeps the generic element type at runtime, so Gson builds
     * ConnectorAggregatedStatus objects rather than maps.
     */
    class ConnectorStatusListType : TypeToken<List<ConnectorAggregatedStatus>?>()

    @TypeConverter
    fun toConnectorStatusJson(connectorStatuses: List<ConnectorAggregatedStatus>?): String? {
        return connectorStatuses?.let {
            gson.toJson(connectorStatuses)
        }
    }

    @TypeConverter
    fun fromConnectorStatusJson(listData: String?): List<ConnectorAggregatedStatus> {
        // Both SQL NULL and an empty string read back as an empty list, so this path never hands
        // the entity a null connector list.
        if (listData.isNullOrEmpty()) return Collections.emptyList()

        val type = ConnectorStatusListType().type
        return gson.fromJson(listData, type)
    }

    @TypeConverter
    fun vendorTypeToString(vendor: EvVendorTypeEnum?): String? {
        return vendor?.value
    }

    @TypeConverter
    fun toVendorType(vendor: String?): EvVendorTypeEnum? {
        return vendor?.let {
            // Only null is handled here; a string with no matching constant is left to fromValue.
            EvVendorTypeEnum.fromValue(vendor)
        }
    }

    @TypeConverter
    fun stationStatusToString(status: StationStatusEnum?): String? {
        return status?.value
    }

    @TypeConverter
    fun toStationStatus(status: String?): StationStatusEnum? {
        return status?.let {
            StationStatusEnum.fromValue(status)
        }
    }
}
