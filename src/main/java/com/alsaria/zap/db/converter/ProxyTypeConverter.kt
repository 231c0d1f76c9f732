/*
 * Reads a stored proxy type through ProxyType.fromValue and falls back to MOBILE_NUMBER when the
 * column is null or fromValue yields null. Writes the enum constant's name.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import my.setel.client.model.payments.ProxyType

class ProxyTypeConverter {

    @TypeConverter
    fun toProxyType(proxyTypeStr: String?): ProxyType {
        return proxyTypeStr?.let {
            ProxyType.fromValue(it)
        } ?: ProxyType.MOBILE_NUMBER
    }

    @TypeConverter
    fun fromProxyType(proxyType: ProxyType?): String? {
        return proxyType?.name
    }
}
