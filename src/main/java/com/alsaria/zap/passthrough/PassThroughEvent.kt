/*
 * Defines the closed set of pass-through events: a wallet entry with its payment method, source
 * and status flags, a DuitNow transfer amount, card-adding and banner actions, and app messages.
 * Because the class is sealed, a when over it can be exhaustive without an else branch.
 */
package com.alsaria.zap.passthrough

import com.alsaria.zap.db.model.PaymentMethod
import com.alsaria.zap.repo.WalletOutageState
import java.math.BigDecimal
import my.setel.client.model.variables.AppMessage

sealed class PassThroughEvent {
    data class Wallet(
        val wallet: com.alsaria.zap.db.model.Wallet,
        val paymentMethod: PaymentMethod? = null,
        val source: PassThroughSource,
        val isSelected: Boolean = false,
        val isPending: Boolean = false,
        val isBlockedFromFlag: Boolean = false,
        val isOutage: Boolean = false,
        val walletOutageState: WalletOutageState,
        val isSetelShareBlocked: Boolean = false,
    ) : PassThroughEvent() {
        /**
         * Derived from source on each read rather than stored, so it always agrees with source;
         * being in the body, it is left out of equals and copy.
         */
        val isDuitNowP2P: Boolean
            get() = source == PassThroughSource.DUIT_NOW_P2P
    }

    data class DuitNowTransfer(val amount: BigDecimal) : PassThroughEvent()

    data object AddCard : PassThroughEvent()

    data object AddCardWithOtherMethod : PassThroughEvent()

    data object Banner : PassThroughEvent()

    data object EkycBanner : PassThroughEvent()

    data class Message(val messageContent: AppMessage) : PassThroughEvent()

    sealed class MessageType {
        data object SmartpayExpiring : MessageType()
        data object SmartpayExpired : MessageType()
    }

    /**
     * Implements AppMessage, not PassThroughEvent, so it reaches this hierarchy only inside a
     * Message; messageType may be null.
     */
    data class FleetCardMessage(
        override val state: String?,
        val messageType: MessageType?,
        val wallet: com.alsaria.zap.db.model.Wallet,
    ) : AppMessage
}
