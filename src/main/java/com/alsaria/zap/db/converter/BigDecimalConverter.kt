/*
 * Converts between amounts and whole cents. A stored 1250 reads back as 12.5, while writing 12.345
 * multiplies to 1234.5, which toLong truncates to 1234.
 */
package com.alsaria.zap.db.converter

import androidx.room.TypeConverter
import java.math.BigDecimal

class BigDecimalConverter {
    @TypeConverter
    fun centsToAmount(value: Long?): BigDecimal? = value?.let {
        BigDecimal(value).divide(BigDecimal(100))
    }

    @TypeConverter
    fun amountToCents(bigDecimal: BigDecimal?): Long? = bigDecimal?.multiply(BigDecimal(100))?.toLong()
}
