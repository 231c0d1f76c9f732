/*
 * Turns each receipt from an upstream flow into an optional badge, made of a string resource and
 * an ARGB colour, and passes it straight to the wrapped collector. Receipt kinds that are not
 * matched produce null, so downstream gets one emission per receipt.
 */
package com.alsaria.zap.receipt

import androidx.compose.ui.graphics.toArgb
import app.model2.BadgeStatus
import com.alsaria.zap.R
import com.alsaria.zap.data.entity.SetelReceipt
import kotlinx.coroutines.flow.FlowCollector
import my.setel.client.model.payments.TransactionDto
import app.theme.Palette

/**
 * A flow collector that maps each received receipt to its badge status, or null, and emits it.
 */
class MessageMappingCollector<T>(private val collector: FlowCollector<BadgeStatus?>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast is unchecked because T is unconstrained, so any upstream value that is not a
        // SetelReceipt throws ClassCastException here.
        val setelReceipt = value as SetelReceipt

        val badgeStatus = when (setelReceipt) {
            // Setel Store order.
            is SetelReceipt.Store -> {
                // A voided store order gets no badge rather than a paid one.
                if (!setelReceipt.isVoided) {
                    BadgeStatus(R.string.paid, Palette.green.toArgb())
                } else {
                    null
                }
            }
            // Topup.
            is SetelReceipt.TopUp -> when (setelReceipt.status) {
                // Only FAILED and SUCCESS top-ups get a badge, and any other status maps to null.
                TransactionDto.StatusEnum.FAILED -> BadgeStatus(R.string.failed, Palette.red500.toArgb())
                TransactionDto.StatusEnum.SUCCESS -> BadgeStatus(R.string.paid, Palette.green.toArgb())
                else -> null
            }
            // Mixed-price deal.
            is SetelReceipt.MixedPriceDeal -> {
                // A refunded mixed-price deal shows no badge.
                if (!setelReceipt.isRefund) {
                    BadgeStatus(R.string.paid, Palette.green.toArgb())
                } else {
                    null
                }
            }
            is SetelReceipt.BillsReloads -> when (setelReceipt.status) {
                // Bills and reloads use the same status-to-badge mapping as top-ups.
                TransactionDto.StatusEnum.FAILED -> BadgeStatus(R.string.failed, Palette.red500.toArgb())
                TransactionDto.StatusEnum.SUCCESS -> BadgeStatus(R.string.paid, Palette.green.toArgb())
                else -> null
            }
            else -> null
        }

        // Null is forwarded as well, so a voided Store receipt, for example, still emits exactly
        // one null value.
        collector.emit(badgeStatus)
    }
}
