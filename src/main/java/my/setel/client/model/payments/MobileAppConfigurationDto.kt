/*
 * Holds the host, merchant key and merchant code from JSON, and derives a base URL from the host.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

data class MobileAppConfigurationDto(
    @SerializedName("host") val host: String,
    @SerializedName("merchantKey") val merchantKey: String,
    @SerializedName("merchantCode") val merchantCode: String
) {

  /**
   * Adds a slash only when one is missing: "x" gives "x/", and "x/" stays as it is.
   */
  fun getBaseUrl(): String {
    return if (host.endsWith("/")) {
      host
    } else {
      "$host/"
    }
  }
}
