package com.alsaria.zap.cstore.purchase

/**
 * Where a store transaction issue report was started from; the receipt card is the only source
 * that the callers name.
 */
enum class IssueReportingSource {
    RECEIPT,
}
