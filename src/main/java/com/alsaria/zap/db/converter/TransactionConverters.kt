/*
 * Converters between loyalty transaction enums and their value strings, plus two comma helpers
 * that join and split string lists. Only the enum methods carry @TypeConverter.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import my.setel.client.model.loyalty.TransactionDto

class TransactionConverters {

    /**
     * Appends a comma after every item, so listOf("a", "b") gives "a,b," and null or an empty list
     * gives an empty string.
     */
    fun joinStrings(strings: List<String>?): String {
        val sb = StringBuilder()
        strings?.forEach { sb.append(it).append(",") }

        return sb.toString()
    }

    /**
     * Null gives an empty list; otherwise the text is split at each comma, so "a,b" gives ["a",
     * "b"].
     */
    fun splitStrings(concatenatedStrings: String?): List<String> {
        val list = arrayListOf<String>()
        concatenatedStrings?.split(",")?.forEach { dataString ->
            list.add(dataString)
        }
        return list
    }

    @TypeConverter
    fun typeToString(type: TransactionDto.TypeEnum): String  {
        return type.value
    }

    @TypeConverter
    fun statusToString(type: TransactionDto.StatusEnum): String  {
        return type.value
    }

    @TypeConverter
    fun issuedByToString(type: TransactionDto.IssuedByEnum): String  {
        return type.value
    }

    @TypeConverter
    fun toTypeEnum(string: String): TransactionDto.TypeEnum {
        return TransactionDto.TypeEnum.fromValue(string)
    }

    @TypeConverter
    fun toStatusEnum(string: String): TransactionDto.StatusEnum {
        return TransactionDto.StatusEnum.fromValue(string)
    }

    @TypeConverter
    fun toIssuedByEnum(string: String): TransactionDto.IssuedByEnum {
        return TransactionDto.IssuedByEnum.fromValue(string)
    }
}
