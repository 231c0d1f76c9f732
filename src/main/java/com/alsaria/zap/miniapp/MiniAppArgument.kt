package com.alsaria.zap.miniapp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a mini app screen opens: the page, its header and where it was opened from. Passed as a
 * fragment argument, so it is Parcelable.
 */
@Parcelize
data class MiniAppArgument(
    val url: String,
    val title: String? = null,
    val logoUrl: String? = null,
    val helpUrl: String? = null,
    val isNative: Boolean = false,
    val isShowWebPageTitle: Boolean = false,
    val headerActionUrl: String? = null,
    val source: MiniAppSource = MiniAppSource.DEFAULT,
    val receiptUrl: String? = null,
    val withAuthentication: Boolean = false,
) : Parcelable
