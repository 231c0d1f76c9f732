/*
 * Stores a ScreenName as its value string and maps it back with ScreenName.fromValue. Both methods
 * take non-null arguments, so null columns are not handled here.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import my.setel.client.model.payments.ScreenName

class ScreenNameConverter {

    @TypeConverter
    fun toScreenName(screenName: String): ScreenName? = ScreenName.fromValue(screenName)

    @TypeConverter
    fun fromScreenName(screenName: ScreenName): String = screenName.value
}
