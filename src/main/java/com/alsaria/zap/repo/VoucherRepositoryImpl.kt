/*
 * Wraps a voucher API client behind VouchersRepository, running each suspend call on the
 * provider's main dispatcher. Calls that return a single voucher cache it on success in a keyed
 * state flow, under the code the caller passed. Paged voucher lists share that cache. A separate
 * nullable code flow carries a deletion signal: deleteVoucher sets it, and redeemVoucher clears it
 * once its call returns.
 */
package com.alsaria.zap.repo

import app.dispatch.DispatcherProvider
import com.alsaria.zap.deals.outlet.OutletVoucherSource
import com.alsaria.zap.deals.vouchers.list.VoucherPagingSource
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.network.services.VoucherApiClient
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import my.setel.client.model.payments.RuleDto
import my.setel.client.model.vouchers.ListUserVouchersOutputDto
import my.setel.client.model.vouchers.UserVoucherDto

@Singleton
class VoucherRepositoryImpl @Inject constructor(
    private val voucherService: VoucherApiClient,
    private val dispatchersProvider: DispatcherProvider,
) : VouchersRepository {

    /**
     * Holds the last code passed to deleteVoucher until redeemVoucher resets it to null.
     * observeStatus hands out this same mutable flow, so collectors can also write to it.
     */
    private var voucherCodeState = MutableStateFlow<String?>(null)
    /**
     * Keys are the codes or ids callers passed in, not fields read from the DTO. A voucher looked
     * up once by code and once by id therefore sits under two keys.
     */
    private val vouchersById = MutableStateFlow<Map<String, UserVoucherDto>>(emptyMap())

    // Caches the latest voucher under the given id, replacing the whole map so collectors are notified.
    private fun putVoucher(id: String, voucher: UserVoucherDto) {
        // Assigning a fresh copy gives the flow a new map. StateFlow skips values equal to the
        // current one, so storing an equal voucher again emits nothing.
        val map = vouchersById.value.toMutableMap()
        map[id] = voucher
        vouchersById.value = map
    }

    override suspend fun fetchVoucher(
        voucherCode: String,
        outletId: String?,
    ): Either<DomainError, UserVoucherDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Only an Either.Value result is cached. An error is returned unchanged and leaves the
            // cache untouched.
            voucherService.redeemExternalVoucherAtOutlet(
                voucherCode,
                outletId,
            ).also { result ->
                if (result is Either.Value) putVoucher(voucherCode, result.value)
            }
        }

    override suspend fun findVoucherByCode(
        voucherCode: String,
        stationId: String?,
    ): Either<DomainError, UserVoucherDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            voucherService.redeemExternalVoucherAtStation(
                voucherCode,
                stationId,
            ).also { result ->
                if (result is Either.Value) putVoucher(voucherCode, result.value)
            }
        }

    override fun listVouchersByBatch(batchId: String, query: String?): OutletVoucherSource =
        OutletVoucherSource(voucherService, batchId, query)

    override suspend fun getVoucherDetail(voucherCode: String): Either<DomainError, UserVoucherDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            voucherService.getVoucherByCodeOrId(voucherCode).also { result ->
                if (result is Either.Value) putVoucher(voucherCode, result.value)
            }
        }

    override fun observeStatus(): MutableStateFlow<String?> = voucherCodeState

    /**
     * Each paging source gets the live vouchersById flow, so it sees later putVoucher writes.
     */
    override fun listVouchers(type: VouchersRepository.ListVouchersViewType): VoucherPagingSource = VoucherPagingSource(voucherService, type, vouchersById)

    override fun deleteVoucher(voucherCode: String) {
        // Nothing is sent to the service and nothing is removed from vouchersById. The code is
        // only published to observers.
        observeStatus().value = voucherCode
    }

    override suspend fun fetchUserVouchers(): Either<DomainError, ListUserVouchersOutputDto> =
        withContext(dispatchersProvider.mainDispatcher) {
            // Always requests page "1" of the ACTIVE view, and the result is not cached.
            voucherService.listUserVouchers("1", view = VouchersRepository.ListVouchersViewType.ACTIVE.value)
        }

    override suspend fun redeemTopupVoucher(voucherCode: String): Either<DomainError, UserVoucherDto> {
        return withContext(dispatchersProvider.mainDispatcher) {
            voucherService.redeemTopupVoucher(voucherCode).also { result ->
                if (result is Either.Value) putVoucher(voucherCode, result.value)
            }
        }
    }

    override suspend fun redeemVoucher(voucherCode: String): Either<DomainError, List<RuleDto>> =
        withContext(dispatchersProvider.mainDispatcher) {
            voucherService.redeemVoucherRules(voucherCode).also {
                // Runs after the call returns, whether it succeeded or failed, clearing any
                // pending deletion code.
                observeStatus().value = null
            }
        }
}
