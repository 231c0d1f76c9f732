/*
 * Builds an ItemDate for a type, leaving dates unset and selection off.
 */
package com.alsaria.zap.payments.history.selectdate

import com.alsaria.zap.payments.history.selectdate.ItemDate.DateType

fun DateType.createDefaultItemDate(): ItemDate {
    return ItemDate(
        dateType = this,
    )
}
