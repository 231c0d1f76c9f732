package my.setel.client.model.feedbacks

import u5.c_2

/**
 * Each annotation repeats the value string, so the wire name and fromValue match only while the
 * two are edited together.
 */
enum class FeedbackTopicEnum(val value: String) {
    @c_2("Fuelling")
    FUELLING("Fuelling"),

    @c_2("Petronas station")
    PETRONAS_STATION("Petronas station"),

    @c_2("Loyalty")
    LOYALTY("Loyalty"),

    @c_2("Deals")
    DEALS("Deals"),

    @c_2("Deliver2Me")
    DELIVER2ME("Deliver2Me"),

    @c_2("CStore")
    CSTORE("CStore"),

    @c_2("Scan Merchant QR Code")
    DIRECT_MERCHANT_QR("Scan Merchant QR Code"),

    @c_2("Show QR Code via TPAs")
    SHOW_QR_VIA_TPA("Show QR Code via TPAs"),

    @c_2("Scan DuitNow QR Code")
    DUITNOW_QR("Scan DuitNow QR Code"),

    @c_2("DuitNow NAD and proxy transfer")
    DUITNOW_TRANSFER("DuitNow NAD and proxy transfer"),

    @c_2("EV Charging")
    EV_CHARGING("EV Charging"),

    @c_2("QR parking")
    QR_PARKING("QR parking"),

    @c_2("Automated parking")
    AUTOMATED_PARKING("Automated parking"),

    @c_2("Street parking")
    STREET_PARKING("Street parking"),

    @c_2("Cafe Mesra")
    CAFE_MESRA("Cafe Mesra"),

    @c_2("Toll")
    TOLL("Toll");

    /**
     * Returns the display value rather than the constant name.
     */
    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Matches the value string exactly and case-sensitively, so "fuelling" or the name
         * "FUELLING" gives null.
         */
        fun fromValue(text: String): FeedbackTopicEnum? {
            return entries.firstOrNull { it.value == text }
        }
    }
}
