package com.alsaria.zap.ewallet

/**
 * One-off effects of the receipt PDF download that the transaction detail screen acts on.
 */
sealed interface PdfDownloadSideEffect {
    /**
     * The receipt has been written to a temporary file; the screen asks where to save it.
     */
    data object RequireUri : PdfDownloadSideEffect
}
