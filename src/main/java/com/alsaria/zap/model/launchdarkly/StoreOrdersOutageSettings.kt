package com.alsaria.zap.model.launchdarkly

import u5.c_2

data class StoreOrdersOutageSettings(
    @c_2("isOutage") val isMaintenance: Boolean = false,
    @c_2("labelText") val labelText: MultilingualText? = null,
)
