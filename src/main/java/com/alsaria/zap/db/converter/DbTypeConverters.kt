/*
 * Converts between in-app values and flat stored forms: money as whole cents, enums as names or
 * string values, and multilingual text as JSON through one shared Gson instance. Each parse method
 * pairs with an opposite method, and a value only round-trips when both sides use the same key.
 */
package com.alsaria.zap.db.converter

import com.google.gson.Gson
import com.alsaria.zap.model.WalletType
import com.alsaria.zap.model.launchdarkly.MultilingualText
import java.math.BigDecimal
import my.setel.client.model.payments.Card
import my.setel.client.model.payments.SmartpayAccountPlan

class DbTypeConverters {
    private val gson = Gson()

    /**
     * Division by 100 is exact, so 1234 becomes 12.34, and null stays null.
     */
    fun centsToDecimal(value: Long?): BigDecimal? {
        return value?.let { BigDecimal(value).divide(BigDecimal(100)) }
    }

    fun parseFleetCardExpirationStatus(statusEnum: String?): Card.FleetCardExpirationStatus? {
        return statusEnum?.let { status ->
            Card.FleetCardExpirationStatus.entries.firstOrNull { it.name == status }
        }
    }

    /**
     * toLong drops any fraction left after scaling, so 12.345 gives 1234.
     */
    fun decimalToCents(bigDecimal: BigDecimal?): Long? {
        return bigDecimal?.multiply(BigDecimal(100))?.toLong()
    }

    /**
     * Gson yields null for null input, and multilingualTextToJson writes null as the JSON text
     * null, which reads back as null.
     */
    fun parseMultilingualText(value: String?): MultilingualText? {
        return gson.fromJson(value, MultilingualText::class.java)
    }

    fun parseSmartpayAccountPlan(smartpayAccountPlan: String?): SmartpayAccountPlan? {
        return smartpayAccountPlan?.let { plan ->
            SmartpayAccountPlan.entries.firstOrNull { it.name == plan }
        }
    }

    /**
     * Unlike the other parsers, an unknown value throws here instead of giving null.
     */
    fun parseStatusEnum(statusEnum: String): Card.StatusEnum {
        return Card.StatusEnum.fromValue(statusEnum)!!
    }

    fun walletTypeToServerName(walletType: WalletType): String? {
        return walletType.serverName
    }

    fun multilingualTextToJson(multilingualText: MultilingualText?): String? {
        return gson.toJson(multilingualText)
    }

    fun fleetCardExpirationStatusToName(statusEnum: Card.FleetCardExpirationStatus?): String? {
        return statusEnum?.name
    }

    fun statusEnumToValue(statusEnum: Card.StatusEnum): String? {
        return statusEnum.value
    }

    fun smartpayAccountPlanToName(smartpayAccountPlan: SmartpayAccountPlan?): String? {
        return smartpayAccountPlan?.name
    }

    fun parseWalletType(walletType: String): WalletType? = WalletType.fromName(walletType)
}
