/*
 * Shared contract for voucher models exposing an optional redeem type.
 */
package my.setel.client.model.vouchers

interface Voucher {
    val redeemType: VoucherRedeemTypeEnum?
}
