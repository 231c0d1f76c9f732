package com.alsaria.zap.model.errors

import java.math.BigDecimal
import my.setel.client.model.blacklist.AccumulationDto
import u5.c_2

data class CustomerChargeLimitError(
    @c_2("errorCode")
    val errorCode: String = "",
    @c_2("message")
    val message: String? = "",
    @c_2("details")
    val details: Details,
) : BackendTypedError {
    data class Details(
        @c_2("accumulation")
        val accumulation: AccumulationDto?,
        @c_2("defaultLimit")
        val defaultLimit: BigDecimal?,
        @c_2("limit")
        val limit: BigDecimal?
    ) {
        fun isShowButtonManageLimit(): Boolean {
            // Shown only when a limit is set below the default; if either value is null the button
            // stays hidden. A limit of 500 against a default of 1000 returns true.
            return limit != null && defaultLimit != null && limit.compareTo(defaultLimit) == -1
        }
    }
}
