/*
 * URL classifiers that use plain substring checks, plus a mapper from the app configuration DTO to
 * Ipay88Config.
 */
package payment2

import my.setel.client.model.payments.MobileAppConfigurationDto

/**
 * contains matches anywhere in the string, including query parameters, not only in the path.
 */
fun String.isTopupProcessUrl(): Boolean {
    return contains("wallets/wallets/storecard/topup/process/") || contains("wallets/topups/process/")
}

fun String.isIpay88EntryUrl(): Boolean {
    return contains("epayment/entry_v2.asp") ||
        contains("ipay88-simulator/epayment/entry.asp")
}

fun String.isTermsUrl(): Boolean {
    return contains("https://www.fuelpay.example/terms")
}

/**
 * The entry_v2.asp path also satisfies isIpay88EntryUrl, so a URL containing it matches both
 * checks.
 */
fun String.isWalletRedirectUrl(): Boolean {
    return contains("epayment/entry_v2.asp") ||
        contains("wallets/echo") ||
        contains("tokenization/redirect")
}

/**
 * The DTO's host becomes the base that entryUrl is appended to.
 */
fun MobileAppConfigurationDto.toIpay88Config(): Ipay88Config {
    return Ipay88Config(
        baseIpay88Url = host,
        merchantCode = merchantCode,
        merchantKey = merchantKey,
    )
}
