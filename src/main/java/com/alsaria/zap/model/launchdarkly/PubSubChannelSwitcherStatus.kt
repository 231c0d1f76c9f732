package com.alsaria.zap.model.launchdarkly

import u5.c_2

/**
 * Each constant's serialized name matches its own name, so renaming a constant leaves the config
 * value unchanged.
 */
enum class PubSubChannelSwitcherStatus {
    @c_2(value = "DISABLED")
    DISABLED,

    @c_2(value = "ENABLED")
    ENABLED,

    @c_2(value = "WHITELISTED")
    WHITELISTED,
}
