package com.alsaria.zap.topup.voucher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VoucherInput(
    val voucherCode: String = "",
    val voucherError: Int = 0
) : Parcelable {

    // A code counts as valid when it has between 1 and 100 characters.
    fun isVoucherCodeValid(): Boolean {
        // An empty code fails this check, and so does a code of 101 characters or more.
        return voucherCode.length in 1..100
    }
}
