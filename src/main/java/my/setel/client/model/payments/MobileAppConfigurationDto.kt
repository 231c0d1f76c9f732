package my.setel.client.model.payments

import u5.c_2

data class MobileAppConfigurationDto(
    @c_2("host") val host: String,
    @c_2("merchantKey") val merchantKey: String,
    @c_2("merchantCode") val merchantCode: String
) {

  /**
   * Adds a slash only when missing: "api" becomes "api/", "api/" stays unchanged.
   */
  fun getBaseUrl(): String {
    return if (host.endsWith("/")) {
      host
    } else {
      "$host/"
    }
  }
}
