/*
 * Parcelable record of five nullable text fields; any null field is omitted when shown.
 */
package com.alsaria.zap.loyalty.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MesraDetails(
    val mesraNumber: String?,
    val issuedBy: String?,
    val type: String?,
    val frozenOn: String?,
    val freezeReason: String?
) : Parcelable
