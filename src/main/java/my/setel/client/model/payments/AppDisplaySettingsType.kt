package my.setel.client.model.payments

import u5.c_2

/**
 * Each constant maps to the identical serialized name through c_2.
 */
enum class AppDisplaySettingsType {
  @c_2("COMPANY_EMBOSSED_NAME")
  COMPANY_EMBOSSED_NAME,

  @c_2("ACCOUNT_BALANCE")
  ACCOUNT_BALANCE,

  @c_2("DAILY_BALANCE")
  DAILY_BALANCE,

  @c_2("MONTHLY_BALANCE")
  MONTHLY_BALANCE
}
