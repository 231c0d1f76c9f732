package com.alsaria.zap.deals.vouchers.list.model

import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.utils.formatDateOnly
import java.util.Locale
import my.setel.client.model.vouchers.UserVoucherDto

/**
 * Turns a voucher of the user into its row in the voucher lists.
 */
object VoucherItemMapper {

    fun map(voucher: UserVoucherDto, context: Context): MyVoucher.VoucherPresentationModel =
        MyVoucher.VoucherPresentationModel(
            id = voucher.id,
            title = voucher.batch.content.title,
            logoUrl = voucher.batch.content.thumbNail?.url,
            subtitle = null,
            expirationInfo = expirationInfo(voucher, context),
            name = voucher.batch.merchant?.name,
        )

    // An unused voucher tells until when it can be used, an expired one when it expired.
    private fun expirationInfo(voucher: UserVoucherDto, context: Context): String? {
        val expiryDate = voucher.expiryDate?.formatDateOnly(locale = Locale.UK, includeYear = true) ?: return null
        return when (voucher.status) {
            UserVoucherDto.VoucherStatusEnum.LINKED -> context.getString(R.string.vouchers_use_before_date, expiryDate)
            UserVoucherDto.VoucherStatusEnum.EXPIRED -> "${context.getString(R.string.vouchers_expired_on)} $expiryDate"
            else -> null
        }
    }
}
