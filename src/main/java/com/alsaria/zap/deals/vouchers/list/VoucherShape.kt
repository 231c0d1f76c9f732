/*
 * Card outline contract: rebuildPath recomputes it for a size; getPath returns it.
 */
package com.alsaria.zap.deals.vouchers.list

import android.graphics.Path

abstract class VoucherShape {
    abstract fun rebuildPath(
        containerWidthPx: Int,
        containerHeightPx: Int,
        anchorPx: Int = 0,
    ): Path
    abstract fun getPath(): Path
}
