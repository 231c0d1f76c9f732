package com.alsaria.zap.utils

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] in a short toast over the fragment's activity. */
fun Fragment.showToast(message: String) {
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
}
