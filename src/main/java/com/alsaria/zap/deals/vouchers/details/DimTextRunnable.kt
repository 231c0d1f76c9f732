/*
 * Sets a TextView to half opacity when run; any other view makes the cast throw.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import android.widget.TextView

class DimTextRunnable(private val view: View) : Runnable {
    override fun run() {
        (view as TextView).alpha = 0.5f
    }
}
