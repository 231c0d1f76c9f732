package com.alsaria.zap.payments.history.sendemail

/**
 * Defines history send options.
 */
enum class SendOptions {
    /**
     * Order is not used; options are matched by identity only.
     */
    LAST_180_DAYS,
    CURRENT_SEARCH,
}
