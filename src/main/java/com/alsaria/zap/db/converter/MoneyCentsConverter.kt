/*
 * Uses the same arithmetic as BigDecimalConverter. 199 cents reads as 1.99, 1.999 writes as 199,
 * and -1.999 writes as -199, because toLong drops the fraction toward zero.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import java.math.BigDecimal

/**
 * Converts money stored in cents
 */
class MoneyCentsConverter {
    @TypeConverter
    fun centsToAmount(value: Long?): BigDecimal? = value?.let {
        BigDecimal(value).divide(BigDecimal(100))
    }

    @TypeConverter
    fun amountToCents(bigDecimal: BigDecimal?): Long? = bigDecimal?.multiply(BigDecimal(100))?.toLong()
}
