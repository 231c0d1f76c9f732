/*
 * Builds the PayWithQRAmountInputRule from the selected wallet's balance and type, plus the label,
 * payment method, amount and latest event. A selected wallet with a null balance yields a balance
 * of BigDecimal.ZERO, so the rule never receives a null balance.
 */
package com.alsaria.zap.ewallet

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.db.model.Wallet
import payqr.PayWithQRAmountInputRule
import payqr.PayWithQRResult
import java.math.BigDecimal

internal class PayWithQRAmountInputViewModelPaymentStateBuilder : suspend (Wallet, Wallet, String, PaymentMethod?, BigDecimal, PayWithQRResult?) -> PayWithQRAmountInputRule {
  override suspend fun invoke(
    wallet: Wallet,
    selectedWallet: Wallet,
    label: String,
    paymentMethod: PaymentMethod?,
    amount: BigDecimal,
    event: PayWithQRResult?,
  ): PayWithQRAmountInputRule {
    // Balance and type are taken from the second wallet; the first one is not used
    val balance: BigDecimal = selectedWallet.balance ?: BigDecimal.ZERO
    val type = selectedWallet.type
    return PayWithQRAmountInputRule(balance, label, type, paymentMethod, amount, event)
  }
}
