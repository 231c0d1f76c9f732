/*
 * Pairs a loyalty status with a boolean flag, with the status first.
 */
package com.alsaria.zap.deals.main

import my.setel.client.model.loyalty.StatusEnum

internal class StatusPairer {
    suspend operator fun invoke(status: StatusEnum, flag: Boolean) = status to flag
}
