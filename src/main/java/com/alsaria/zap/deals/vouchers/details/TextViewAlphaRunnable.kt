/*
 * When run, sets the view's alpha; the view must be a TextView or the cast throws.
 */
package com.alsaria.zap.deals.vouchers.details

import android.view.View
import android.widget.TextView

class TextViewAlphaRunnable(
    private val view: View,
    private val alpha: Float
) : Runnable {
    override fun run() {
        (view as TextView).alpha = alpha
    }
}
