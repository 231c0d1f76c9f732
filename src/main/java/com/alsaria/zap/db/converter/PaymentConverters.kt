/*
 * Room type converters for payment transaction columns: nested objects and lists become Gson JSON
 * text, enums become their value strings, and each write method has a read method that reverses
 * it. All JSON converters share the one Gson field. Null handling differs by pair: some write SQL
 * NULL for null, others let Gson write the text null, and the transaction type and status
 * converters take no null at all.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alsaria.zap.model.launchdarkly.MultilingualText
import my.setel.client.model.payments.Flags
import my.setel.client.model.payments.IndexTransactionsDto
import my.setel.client.model.payments.PaymentMethodData
import my.setel.client.model.payments.RefundRelatedTransactionDto
import my.setel.client.model.payments.SubMerchant
import my.setel.client.model.payments.TransactionDto

class PaymentConverters {
    private val gson = Gson()

    @TypeConverter
    fun refundRelatedTransactionListToString(
        list: List<RefundRelatedTransactionDto>?,
    ): String? {
        // A null list stays SQL NULL, while an empty list is stored as [].
        if (list != null) {
            return gson.toJson(list)
        }
        return null
    }

    @TypeConverter
    fun toRefundRelatedTransactionList(listData: String?): List<RefundRelatedTransactionDto> {
        // Null and empty text both read as an empty list, so this column never yields a null list.
        if (listData.isNullOrEmpty()) {
            return listOf()
        }
        // The TypeToken keeps the element type through erasure, so Gson builds
        // RefundRelatedTransactionDto items instead of generic maps.
        val type = object : TypeToken<List<RefundRelatedTransactionDto>>() {}.type
        return gson.fromJson(listData, type)
    }

    @TypeConverter
    fun flagsToString(flags: Flags?): String? {
        // Null goes to Gson, which writes the text null; toFlags reads that text back as null.
        return gson.toJson(flags)
    }

    @TypeConverter
    fun toFlags(string: String?): Flags? {
        // Gson itself returns null for null or empty input, so no explicit check is needed.
        return gson.fromJson(string, Flags::class.java)
    }

    @TypeConverter
    fun parkingTypeToString(parkingType: IndexTransactionsDto.ParkingType?): String? {
        if (parkingType != null) {
            // Stores the value string that toParkingType passes to fromValue to get the constant
            // back.
            return parkingType.value
        }
        return null
    }

    @TypeConverter
    fun toParkingType(string: String?): IndexTransactionsDto.ParkingType? {
        if (string != null) {
            return IndexTransactionsDto.ParkingType.fromValue(string)
        }
        return null
    }

    @TypeConverter
    fun referenceTypeToString(referenceType: IndexTransactionsDto.ReferenceType?): String? {
        if (referenceType != null) {
            return referenceType.value
        }
        return null
    }

    @TypeConverter
    fun toReferenceType(string: String?): IndexTransactionsDto.ReferenceType? {
        if (string != null) {
            return IndexTransactionsDto.ReferenceType.fromValue(string)
        }
        return null
    }

    @TypeConverter
    fun paymentMethodDataToString(paymentMethodData: PaymentMethodData?): String? {
        return gson.toJson(paymentMethodData)
    }

    @TypeConverter
    fun toPaymentMethodData(string: String?): PaymentMethodData? {
        return gson.fromJson(string, PaymentMethodData::class.java)
    }

    @TypeConverter
    fun multilingualTextToString(paymentMethodData: MultilingualText?): String? {
        return gson.toJson(paymentMethodData)
    }

    @TypeConverter
    fun toMultilingualText(string: String?): MultilingualText? {
        return gson.fromJson(string, MultilingualText::class.java)
    }

    @TypeConverter
    fun subMerchantToString(subMerchant: SubMerchant?): String? {
        return gson.toJson(subMerchant)
    }

    @TypeConverter
    fun toSubMerchant(string: String?): SubMerchant? {
        return gson.fromJson(string, SubMerchant::class.java)
    }

    @TypeConverter
    fun typeToString(type: TransactionDto.TypeEnum): String {
        return type.value
    }

    @TypeConverter
    fun toTypeEnum(string: String): TransactionDto.TypeEnum {
        return TransactionDto.TypeEnum.valueOf(string)
    }

    @TypeConverter
    fun statusToString(type: TransactionDto.StatusEnum): String {
        // Writes the enum's value string, which toStatusEnum reads with fromValue.
        return type.value
    }

    @TypeConverter
    fun toStatusEnum(string: String): TransactionDto.StatusEnum {
        return TransactionDto.StatusEnum.fromValue(string)
    }
}
