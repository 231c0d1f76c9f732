/*
 * Maps Date to and from its epoch-millisecond Long for Room, and passes null through unchanged
 * both ways.
 */
package com.alsaria.zap.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
    @TypeConverter
    fun toDate(value: Long?): Date? = value?.let {
        Date(it)
    }

    @TypeConverter
    fun toTimestamp(date: Date?): Long? = date?.time
}
