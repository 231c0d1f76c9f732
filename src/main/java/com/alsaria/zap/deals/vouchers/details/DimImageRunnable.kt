/*
 * Sets an ImageView to half opacity when run; any other view makes the cast throw.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import android.widget.ImageView

class DimImageRunnable(private val view: View) : Runnable {
    override fun run() {
        (view as ImageView).alpha = 0.5f
    }
}
