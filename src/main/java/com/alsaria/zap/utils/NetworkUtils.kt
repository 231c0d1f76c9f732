/*
 * Reports whether the device has an active cellular or Wi-Fi connection, using the legacy
 * NetworkInfo API below Android M and network capabilities from M on.
 */
package com.alsaria.zap.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    if (cm == null) return false

    // Other transports, such as Ethernet, count as not connected in both branches.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        val networkInfo = cm.activeNetworkInfo
        return networkInfo != null &&
                networkInfo.isConnected &&
                networkInfo.type in arrayOf(ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI)
    }
    val activeNetwork = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(activeNetwork)
    return capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
}
