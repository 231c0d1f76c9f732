/*
 * Picks the export option offered for the current history view from its date selection and filter.
 */
package com.alsaria.zap.payments.history

import com.alsaria.zap.payments.history.filter.TransactionFilter
import com.alsaria.zap.payments.history.selectdate.ItemDate
import com.alsaria.zap.payments.history.sendemail.SendOptions

internal class SendOptionsLambda {

    suspend operator fun invoke(
        itemDate: ItemDate,
        transactionFilter: TransactionFilter,
    ): SendOptions {
        return when {
            // Any filter other than None wins, so a filtered 180-day search still yields
            // CURRENT_SEARCH.
            transactionFilter !is TransactionFilter.None -> SendOptions.CURRENT_SEARCH
            itemDate.dateType == ItemDate.DateType.LAST_180_DAYS -> { SendOptions.LAST_180_DAYS }
            else -> SendOptions.CURRENT_SEARCH
        }
    }
}
