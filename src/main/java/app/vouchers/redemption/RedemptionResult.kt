package app.vouchers.redemption

import com.alsaria.zap.deals.vouchers.VoucherRedemptionStatus
import my.setel.client.model.vouchers.UserVoucherDto

/**
 * One step of a voucher redemption: its start, its success with the redeemed voucher and the
 * formatted top-up amount (empty when it is no top-up), or its failure with the error's code and
 * message.
 */
data class RedemptionResult(
    val status: VoucherRedemptionStatus,
    val voucher: UserVoucherDto? = null,
    val topupAmount: String = "",
    val errorCode: String? = null,
    val errorMessage: String? = null,
)
