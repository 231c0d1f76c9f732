/*
 * Picks the user-facing title, description, display name and rating support for each SetelReceipt
 * subtype by matching on its type, and resolves string resources through the Context it is given.
 * getDescriptionText and getDisplayName use a when without an else, so a new subtype stops them
 * compiling until it is handled there. The other functions fall back to a default for unlisted
 * subtypes. The functions share no state and can be called in any order.
 */
package com.alsaria.zap.utils

import my.setel.client.model.payments.TransactionDto
import android.content.Context
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import com.alsaria.zap.ui.adapter.TransactionSubType

/**
 * Only these four subtypes get the Setel title, and every other subtype, including any added
 * later, gets the external title.
 */
fun SetelReceipt.getTitleResId(): Int {
    return when (this) {
        is SetelReceipt.TopUp,
        is SetelReceipt.Toll,
        is SetelReceipt.CheckoutOrder,
        is SetelReceipt.BillsReloadsRefund,
            -> R.string.receipt_setel_title

        else -> R.string.receipt_external_title
    }
}

/**
 * Store receipts show the last six characters of orderId, so "ORD12345678" gives "345678", while a
 * shorter id is used whole. Both bills types fill the same help-page argument and use an empty
 * reference when referenceId is missing.
 */
fun SetelReceipt.getTitleText(context: Context): String = when (this) {
    is SetelReceipt.Store -> context.getString(
        R.string.receipt_external_acquiring_bank_title,
        this.orderId?.takeLast(6),
    )

    is SetelReceipt.BillsReloads -> {
        context.getString(
            R.string.receipt_bills_reloads_title,
            "https://help.vendor.example/article/43729052667405/bill-payments",
            this.referenceId ?: "",
        )
    }

    is SetelReceipt.BillsReloadsRefund -> {
        context.getString(
            R.string.receipt_bills_reloads_title,
            "https://help.vendor.example/article/43729052667405/bill-payments",
            this.referenceId ?: "",
        )
    }

    else -> ""
}

/**
 * Only toll and on-street parking receipts offer rating.
 */
fun SetelReceipt.supportsRating(): Boolean = when (this) {
    is SetelReceipt.Toll,
    is SetelReceipt.OnStreetParking,
        -> true

    else -> false
}

fun SetelReceipt.getDescriptionText(context: Context): String {
    return when (this) {
        is SetelReceipt.Store -> {
            this.location?.let { location ->
                context.getString(R.string.receipt_setel_desc_prefix, location.name)
            } ?: ""
        }

        is SetelReceipt.TopUp -> {
            // A subType that fromValue does not match drops through to the else branch below.
            when (TransactionSubType.fromValue(this.subType)) {
                TransactionSubType.AUTO_TOPUP -> context.getString(R.string.receipt_setel_auto_reload_title)

                TransactionSubType.TOPUP_REFUND_CREDIT_CARD,
                TransactionSubType.TOPUP_REFUND_BANK_ACCOUNT,
                TransactionSubType.TOPUP_REFUND_DIGITAL_WALLET,
                -> context.getString(R.string.wallet_transactions_reload_refund_label)

                TransactionSubType.TOPUP_CASH -> {
                    // Cash reloads name the station when one is set, and otherwise use the default
                    // description.
                    if (!this.stationName.isNullOrEmpty()) {
                        context.getString(R.string.reload_cash_title, this.stationName)
                    } else {
                        context.getString(R.string.receipt_setel_desc_default)
                    }
                }

                else -> {
                    // A pending top-up always shows the pending text, even if it has a descriptor.
                    // Otherwise a blank descriptor falls back to the default description.
                    if (this.status == TransactionDto.StatusEnum.PENDING) {
                        context.getString(R.string.receipt_setel_desc_top_up_pending)
                    } else {
                        this.descriptor?.takeIf { it.isNotEmpty() }
                            ?: context.getString(R.string.receipt_setel_desc_default)
                    }
                }
            }
        }

        is SetelReceipt.Toll -> {
            context.getString(R.string.receipt_setel_desc_toll, this.plazaName)
        }

        is SetelReceipt.MixedPriceDeal -> {
            context.getString(R.string.receipt_setel_desc_mixed_price_deal)
        }

        is SetelReceipt.AutoAssistance -> {
            context.getString(R.string.receipt_setel_desc_auto_assistance, this.serviceName)
        }

        is SetelReceipt.OffStreetParking -> {
            context.getString(R.string.receipt_setel_desc_off_street_parking, this.location?.name)
        }

        is SetelReceipt.OnStreetParking -> {
            val location = when {
                // Monthly passes describe the council with its name word-capitalised, and other
                // sessions use the parking location name. A missing value becomes an empty string.
                this.isMonthlyPass() -> this.council?.name?.capitalizeWords() ?: ""
                else -> this.parkingLocationName ?: ""
            }
            context.getString(R.string.receipt_setel_desc_on_street_parking, location)
        }

        is SetelReceipt.QRParking -> {
            context.getString(R.string.receipt_setel_desc_qr_parking, this.merchantName)
        }

        is SetelReceipt.OPTOrder -> {
            val location = this.location?.name
            // With no location name, the description is empty instead of a template with a blank
            // argument.
            if (location.isNullOrEmpty()) {
                ""
            } else {
                context.getString(R.string.receipt_setel_desc_opt_order, this.location?.name)
            }
        }

        is SetelReceipt.PosCdsOrder -> {
            this.location?.name ?: ""
        }

        is SetelReceipt.CheckoutOrder -> {
            // Checkout orders show their raw orderId, and e-commerce checkouts their referenceId,
            // without any template.
            this.orderId
        }

        is SetelReceipt.EcomCheckoutOrder -> {
            this.referenceId
        }

        is SetelReceipt.PosOrder -> {
            val merchantName = this.merchant?.name ?: ""
            // all() is true for an empty list, so an order with zero products uses the fuel
            // wording. A null product list or any non-fuel item uses the prefix wording.
            if (this.products?.all { it.isFuel } == true) {
                return context.getString(R.string.receipt_setel_desc_opt_order, merchantName)
            } else {
                return context.getString(R.string.receipt_setel_desc_prefix, merchantName)
            }
        }

        is SetelReceipt.BillsReloads -> {
            // The merchant name is preferred, then the sub-merchant name, then empty text.
            val billerName = this.merchantName ?: this.subMerchantName ?: ""
            context.getString(R.string.bills_reloads_biller_recharge_title, billerName)
        }

        is SetelReceipt.BillsReloadsRefund -> {
            val billerName = this.merchantName ?: this.subMerchantName ?: ""
            context.getString(R.string.bills_reloads_biller_recharge_refund_title, billerName)
        }
    }
}

/**
 * These four subtypes use the voucher title, and all other order receipts use the payment-details
 * title.
 */
fun SetelReceipt.OrderReceipt.getOrderTitleResId(): Int {
    return when (this) {
        is SetelReceipt.AutoAssistance,
        is SetelReceipt.OffStreetParking,
        is SetelReceipt.OnStreetParking,
        is SetelReceipt.MixedPriceDeal,
            -> R.string.receipt_order_voucher_title

        else -> R.string.receipt_order_payment_details_title
    }
}

/**
 * Most subtypes show their descriptor, or a default placeholder when it is null. Checkout orders,
 * top-ups and bills refunds always show the unknown placeholder and ignore any descriptor.
 */
fun SetelReceipt.getDisplayName(context: Context): String = when (this) {
    is SetelReceipt.Store,
    is SetelReceipt.Toll,
    is SetelReceipt.MixedPriceDeal,
    is SetelReceipt.AutoAssistance,
    is SetelReceipt.OffStreetParking,
    is SetelReceipt.OnStreetParking,
    is SetelReceipt.QRParking,
    is SetelReceipt.OPTOrder,
    is SetelReceipt.PosCdsOrder,
    is SetelReceipt.EcomCheckoutOrder,
    is SetelReceipt.PosOrder,
    is SetelReceipt.BillsReloads,
        -> this.descriptor ?: context.getString(R.string.receipt_placeholder_default)

    is SetelReceipt.CheckoutOrder,
    is SetelReceipt.TopUp,
    is SetelReceipt.BillsReloadsRefund,
        -> context.getString(R.string.receipt_placeholder_unknown)
}
