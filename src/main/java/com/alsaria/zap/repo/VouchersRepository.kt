/*
 * Declares the voucher operations. The suspending lookups and redemptions answer Either a
 * DomainError or the voucher data. The two listing methods hand back paging sources instead, and a
 * status stream can be observed.
 */
package com.alsaria.zap.repo

import com.alsaria.zap.deals.outlet.OutletVoucherSource
import com.alsaria.zap.deals.vouchers.list.VoucherPagingSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import kotlinx.coroutines.flow.StateFlow
import my.setel.client.model.payments.RuleDto
import my.setel.client.model.vouchers.ListUserVouchersOutputDto
import my.setel.client.model.vouchers.UserVoucherDto

interface VouchersRepository {
    suspend fun redeemVoucher(voucherCode: String): Either<DomainError, List<RuleDto>>

    suspend fun redeemTopupVoucher(codeOrId: String): Either<DomainError, UserVoucherDto>

    suspend fun fetchUserVouchers(): Either<DomainError, ListUserVouchersOutputDto>

    /**
     * The outlet id may be null, while the voucher id is required.
     */
    suspend fun fetchVoucher(
        voucherId: String,
        outletId: String?,
    ): Either<DomainError, UserVoucherDto>

    suspend fun findVoucherByCode(
        codeOrId: String,
        stationId: String?,
    ): Either<DomainError, UserVoucherDto>

    suspend fun getVoucherDetail(voucherId: String): Either<DomainError, UserVoucherDto>

    /**
     * Returns a [VoucherPagingSource] for the given [ListVouchersViewType].
     */
    fun listVouchers(type: ListVouchersViewType): VoucherPagingSource

    /**
     * Neither suspends nor returns a result, so callers learn nothing of success or failure from
     * it.
     */
    fun deleteVoucher(voucherCode: String)

    /**
     * Returns an [OutletVoucherSource] for the given [batchId].
     */
    fun listVouchersByBatch(
        batchId: String,
        query: String?,
    ): OutletVoucherSource

    /**
     * A StateFlow, so a new collector gets the current status at once; null is a possible value.
     */
    fun observeStatus(): StateFlow<String?>

    /**
     * Each list filter carries a lowercase string value.
     */
    enum class ListVouchersViewType(
        val value: String,
    ) {
        ACTIVE("active"),
        PAST("past")
    }
}
