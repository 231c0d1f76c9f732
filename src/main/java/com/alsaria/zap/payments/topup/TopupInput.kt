/*
 * Models a wallet top-up the user has chosen as a parcelable sealed hierarchy with one subclass
 * per payment method. Each valid subclass holds the preset amount and a source, and turns itself
 * into its own client request type. Callers branch on the subclass and call that subclass's
 * conversion method, since no shared conversion method exists. Invalid holds an error code instead
 * and throws if its amount is read.
 */
package com.alsaria.zap.payments.topup

import android.os.Parcel
import android.os.Parcelable
import com.alsaria.zap.dashboard.model.UserLocation
import kotlinx.parcelize.Parcelize
import my.setel.client.model.payments.BankAccountTopupInput
import my.setel.client.model.payments.CreateTopupInput
import my.setel.client.model.payments.CreateWalletTopupInput
import my.setel.client.model.payments.GrabPayTopupInput
import my.setel.client.model.payments.ShopeePayTopupInput
import my.setel.client.model.payments.TopupVersion

sealed class TopupInput : Parcelable {
    abstract val topupAmount: TopupPresetAmount

    /**
     * True only for the Card subclass. Every other subclass, Invalid included, gives false.
     */
    val isCard: Boolean
        get() = this is Card

    @Parcelize
    data class Card(
        val topupMethod: TopupPaymentMethod.Card,
        override val topupAmount: TopupPresetAmount,
        private val userLocation: UserLocation,
        val source: TopupSource = TopupSource.DEFAULT,
        private val topupVersion: TopupVersion = TopupVersion.V1,
    ) : TopupInput() {
        /**
         * Sends the card id, the amount and the location as text. It is the only conversion that
         * passes topupVersion, which defaults to V1, into toSourceMeta.
         */
        fun toCreateWalletTopupInput(): CreateWalletTopupInput {
            return CreateWalletTopupInput(
                creditCardId = topupMethod.card.id,
                amount = topupAmount.amount,
                latitude = userLocation.latitudeText,
                longitude = userLocation.longitudeText,
                meta = source.toSourceMeta(topupVersion),
            )
        }
    }

    @Parcelize
    data class GrabPay(
        private val topupMethod: TopupPaymentMethod.GrabPay,
        override val topupAmount: TopupPresetAmount,
        private val userLocation: UserLocation,
        val source: TopupSource,
    ) : TopupInput() {
        /**
         * The arguments are positional, so their order must match the parameter order of the
         * GrabPayTopupInput constructor.
         */
        fun toGrabPayTopupInput(): GrabPayTopupInput {
            return GrabPayTopupInput(
                topupAmount.amount,
                userLocation.latitudeText,
                userLocation.longitudeText,
                source.toSourceMeta()
            )
        }
    }

    @Parcelize
    data class ShopeePay(
        private val topupMethod: TopupPaymentMethod.ShopeePay,
        override val topupAmount: TopupPresetAmount,
        val source: TopupSource,
    ) : TopupInput() {
        fun toShopeePayTopupInput(): ShopeePayTopupInput {
            return ShopeePayTopupInput(
                topupAmount.amount,
                "walletapp://shopee/${topupAmount.amount}",
                source.toSourceMeta()
            )
        }
    }

    @Parcelize
    data class Boost(
        private val topupMethod: TopupPaymentMethod.Boost,
        override val topupAmount: TopupPresetAmount,
        val source: TopupSource,
    ) : TopupInput() {
        /**
         * Uses the same request type as Tng. The two differ only in the third argument,
         * "wallet_boost" here, and in the source meta that Boost adds.
         */
        fun toCreateTopupInput(): CreateTopupInput {
            return CreateTopupInput(
                topupAmount.amount,
                "wallet",
                "wallet_boost",
                source.toSourceMeta()
            )
        }
    }

    @Parcelize
    data class Bank constructor(
        val topupMethod: TopupPaymentMethod.Bank,
        override val topupAmount: TopupPresetAmount,
        private val userLocation: UserLocation,
        val source: TopupSource,
    ) : TopupInput() {
        fun toBankAccountTopupInput(): BankAccountTopupInput {
            return BankAccountTopupInput().also { input ->
                input.amount = topupAmount.amount
                input.latitude = userLocation.latitudeText
                input.longitude = userLocation.longitudeText
                input.meta = source.toSourceMeta()
                // bankKeySelected is set only when both bank and its bankKey are non-null.
                // Otherwise it keeps the value the BankAccountTopupInput constructor gave it.
                topupMethod.bank?.bankKey?.let { input.bankKeySelected = it }
            }
        }
    }

    @Parcelize
    data class Tng(
        private val topupMethod: TopupPaymentMethod.Tng,
        override val topupAmount: TopupPresetAmount,
        private val source: TopupSource,
    ) : TopupInput() {
        /**
         * Builds the request from the amount and the "wallet" and "wallet_tng" strings alone.
         */
        fun toCreateTopupInput(): CreateTopupInput {
            return CreateTopupInput(
                topupAmount.amount,
                "wallet",
                "wallet_tng",
            )
        }
    }

    @Parcelize
    data class Invalid(
        private val errorCode: Int,
        private val source: TopupSource = TopupSource.DEFAULT
    ) : TopupInput() {
        /**
         * Reading the amount on Invalid always throws UnsupportedOperationException. Code that
         * reads topupAmount through the base type must first rule out Invalid.
         */
        override val topupAmount: TopupPresetAmount
            get() = throw UnsupportedOperationException("Method not allowed")
    }
}
