/*
 * Pairs a voucher with an animation flag and a details-tracked flag.
 */
package com.alsaria.zap.deals.vouchers.details

import my.setel.client.model.vouchers.UserVoucherDto

data class VoucherState(
    val voucher: UserVoucherDto,
    val anim: Boolean,
    val isVoucherDetailsTracked: Boolean = true,
)
