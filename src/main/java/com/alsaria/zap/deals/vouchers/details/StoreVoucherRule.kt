/*
 * Pairs an optional current station with an optional user voucher; both default to null.
 */
package com.alsaria.zap.deals.vouchers.details

import my.setel.client.model.vouchers.UserVoucherDto
import app.dashboard.home.StationRow

data class StoreVoucherRule(
    val currentStation: StationRow? = null,
    val voucher: UserVoucherDto? = null
)
