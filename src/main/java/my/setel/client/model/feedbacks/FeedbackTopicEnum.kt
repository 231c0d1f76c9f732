/*
 * A fixed set of feedback topics, each carrying the display string that Gson reads and writes in
 * JSON. toString and fromValue convert between a constant and that string, so the same text is
 * used in requests, responses and lookups.
 */
package my.setel.client.model.feedbacks

import com.google.gson.annotations.SerializedName

enum class FeedbackTopicEnum(val value: String) {
    @SerializedName("Fuelling")
    FUELLING("Fuelling"),

    @SerializedName("Petronas station")
    PETRONAS_STATION("Petronas station"),

    @SerializedName("Loyalty")
    LOYALTY("Loyalty"),

    @SerializedName("Deals")
    DEALS("Deals"),

    @SerializedName("Deliver2Me")
    DELIVER2ME("Deliver2Me"),

    @SerializedName("CStore")
    CSTORE("CStore"),

    /**
     * The JSON text can differ a lot from the constant name, e.g. DIRECT_MERCHANT_QR is sent as
     * "Scan Merchant QR Code".
     */
    @SerializedName("Scan Merchant QR Code")
    DIRECT_MERCHANT_QR("Scan Merchant QR Code"),

    @SerializedName("Show QR Code via TPAs")
    SHOW_QR_VIA_TPA("Show QR Code via TPAs"),

    @SerializedName("Scan DuitNow QR Code")
    DUITNOW_QR("Scan DuitNow QR Code"),

    @SerializedName("DuitNow NAD and proxy transfer")
    DUITNOW_TRANSFER("DuitNow NAD and proxy transfer"),

    @SerializedName("EV Charging")
    EV_CHARGING("EV Charging"),

    @SerializedName("QR parking")
    QR_PARKING("QR parking"),

    @SerializedName("Automated parking")
    AUTOMATED_PARKING("Automated parking"),

    @SerializedName("Street parking")
    STREET_PARKING("Street parking"),

    @SerializedName("Cafe Mesra")
    CAFE_MESRA("Cafe Mesra"),

    @SerializedName("Toll")
    TOLL("Toll");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Exact, case-sensitive match on value, returning null for unknown text, so "fuelling" and
         * "FUELLING" both give null.
         */
        fun fromValue(text: String): FeedbackTopicEnum? {
            return entries.firstOrNull { it.value == text }
        }
    }
}
