/*
 * Holds the iPay88 host and merchant credentials, and derives the payment URLs from fixed values
 * decoded through StringDecoder.
 */
package payment2

import app.codec.StringDecoder

data class Ipay88Config(
    val baseIpay88Url: String,
    val merchantCode: String,
    val merchantKey: String,
) {
    /**
     * Computed once at construction from baseIpay88Url plus a decoded suffix, so copy() with a new
     * base yields a new URL.
     */
    val entryUrl = "$baseIpay88Url${StringDecoder.decode(396540662935885169L)}"

    val returnUrl = StringDecoder.decode(396540568446604657L)

    /**
     * Joins decoded fragments with all three properties, merchantKey included, then closes with a
     * parenthesis.
     */
    override fun toString(): String =
        StringDecoder.decode(396540211964319089L) + baseIpay88Url +
            StringDecoder.decode(396540057345496433L) + merchantCode +
            StringDecoder.decode(396539988626019697L) + merchantKey + ")"
}
