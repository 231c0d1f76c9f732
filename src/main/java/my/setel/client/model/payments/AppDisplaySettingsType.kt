package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Each constant maps to the identical serialized name through SerializedName.
 */
enum class AppDisplaySettingsType {
  @SerializedName("COMPANY_EMBOSSED_NAME")
  COMPANY_EMBOSSED_NAME,

  @SerializedName("ACCOUNT_BALANCE")
  ACCOUNT_BALANCE,

  @SerializedName("DAILY_BALANCE")
  DAILY_BALANCE,

  @SerializedName("MONTHLY_BALANCE")
  MONTHLY_BALANCE
}
