/*
 * Exposes voucher lookup, outlet and user-voucher listing, and three kinds of redemption as
 * suspend functions. Each function runs one VouchersApi call inside eitherNetwork, using the
 * application and jsonConverter inherited from BaseNetworkService, so callers get an Either
 * instead of a raw response.
 */
package com.alsaria.zap.network.services

import com.alsaria.zap.model.eitherNetwork
import com.alsaria.zap.model.Either
import com.alsaria.zap.model.errors.DomainError
import com.alsaria.zap.model.errors.SetelStandardError
import javax.inject.Inject
import my.setel.client.api.payments.VouchersApi
import my.setel.client.model.payments.RuleDto
import my.setel.client.model.vouchers.ListUserVouchersOutputDto
import my.setel.client.model.vouchers.ListVoucherOutletsOutputDto
import my.setel.client.model.vouchers.RedeemVoucherResponseBody
import my.setel.client.model.vouchers.UserVoucherDto

/**
 * Client for the voucher endpoints, wrapping each call into an [Either] result.
 */
class VoucherApiClient @Inject constructor(
    private val vouchersApi: VouchersApi
) : BaseNetworkService() {
    suspend fun getVoucherByCodeOrId(voucherId: String): Either<DomainError, UserVoucherDto> =
        eitherNetwork(application, jsonConverter) {
            vouchersApi.getVoucherByCodeOrId(voucherId)
        }

    suspend fun listVoucherOutlets(
        batchId: String,
        query: String?,
        pageToken: String,
        perPage: Int
    ): Either<DomainError, ListVoucherOutletsOutputDto> =
        eitherNetwork(application, jsonConverter) {
            vouchersApi.listVoucherOutlets(batchId, query, pageToken, perPage)
        }

    /**
     * perPage defaults to 25, but view comes after it, so a caller that skips perPage must pass
     * view by name.
     */
    suspend fun listUserVouchers(
        pageToken: String,
        perPage: Int = 25,
        view: String
    ): Either<DomainError, ListUserVouchersOutputDto> =
        eitherNetwork(application, jsonConverter) {
            vouchersApi.listUserVouchers(pageToken, perPage, view)
        }

    suspend fun redeemVoucherRules(voucherCode: String): Either<DomainError, List<RuleDto>> =
        eitherNetwork(application, jsonConverter) {
            // Only the rules list of the redeem response reaches the caller; the rest of the
            // response is dropped.
            vouchersApi.redeemVoucher(voucherCode = voucherCode).rules
        }

    suspend fun redeemExternalVoucherAtOutlet(
        voucherId: String,
        outletId: String?
    ): Either<DomainError, UserVoucherDto> = eitherNetwork(application, jsonConverter) {
        // The voucherId argument is sent as the endpoint's codeOrId, and only outletId is set in
        // the request body.
        vouchersApi.redeemExternalVoucher(codeOrId = voucherId, body = RedeemVoucherResponseBody(outletId = outletId))
    }

    /**
     * Uses the same endpoint as redeemExternalVoucherAtOutlet, but only stationId is set in the
     * body, so the two calls differ just in which location field they send.
     */
    suspend fun redeemExternalVoucherAtStation(
        codeOrId: String,
        stationId: String?
    ): Either<DomainError, UserVoucherDto> = eitherNetwork(application, jsonConverter) {
        vouchersApi.redeemExternalVoucher(codeOrId, RedeemVoucherResponseBody(stationId = stationId))
    }

    suspend fun redeemTopupVoucher(codeOrId: String): Either<DomainError, UserVoucherDto> =
        eitherNetwork(application, jsonConverter) {
            vouchersApi.redeemTopupVoucher(codeOrId = codeOrId)
        }
}
