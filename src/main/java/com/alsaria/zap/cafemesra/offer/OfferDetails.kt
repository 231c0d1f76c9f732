/*
 * Holds one offer's display texts: title, merchant name and instruction are required, and the
 * other four may be null.
 */
package com.alsaria.zap.cafemesra.offer

data class OfferDetails(
    val title: String,
    val merchantName: String,
    val description: String?,
    val termsAndConditions: String?,
    val iconUrl: String?,
    val useBeforeLabel: String?,
    val instruction: String,
) {
    /**
     * Prints with the CafeMesraOfferDetails label rather than the class name, listing every field
     * in declared order.
     */
    override fun toString(): String {
        return "CafeMesraOfferDetails(title=" + title + ", merchantName=" + merchantName + ", description=" +
            description + ", termsAndConditions=" + termsAndConditions + ", iconUrl=" + iconUrl +
            ", useBeforeLabel=" + useBeforeLabel + ", instruction=" + instruction + ")"
    }
}
