package payment2

import my.setel.client.model.payments.MobileAppConfigurationDto
import kotlin.text.StringsKt

fun String.isTopupProcessUrl(): Boolean {
    // Plain substring checks, so a match anywhere in the URL counts, including in query
    // parameters.
    return contains("wallets/wallets/storecard/topup/process/") || contains("wallets/topups/process/")
}

fun String.isIpay88EntryUrl(): Boolean {
    // Both the live entry page and the simulator entry page count as entry URLs.
    return StringsKt.A(this, "epayment/entry_v2.asp", false, 2, null) ||
        StringsKt.A(this, "ipay88-simulator/epayment/entry.asp", false, 2, null)
}

fun String.isTermsUrl(): Boolean {
    return contains("https://www.fuelpay.example/terms")
}

fun String.isWalletRedirectUrl(): Boolean {
    // The entry page is also treated as a wallet redirect, so a URL can match both this check and
    // the entry URL check.
    return StringsKt.A(this, "epayment/entry_v2.asp", false, 2, null) ||
        StringsKt.A(this, "wallets/echo", false, 2, null) ||
        StringsKt.A(this, "tokenization/redirect", false, 2, null)
}

fun MobileAppConfigurationDto.toIpay88Config(): Ipay88Config {
    return Ipay88Config(
        baseIpay88Url = baseUrl,
        merchantCode = merchantCode,
        merchantKey = merchantKey,
    )
}
