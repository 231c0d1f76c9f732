/*
 * Identifies which screen opened the station filter: Places with a place type name, or Others. It
 * is Parcelable so it can be passed as a navigation argument.
 */
package com.alsaria.zap.dashboard.stationfilter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

public sealed class StationFilterSourceScreen : Parcelable {
  @Parcelize
  public data class Places(
    public val placeTypeName: String,
  ) : StationFilterSourceScreen()

  @Parcelize
  public object Others : StationFilterSourceScreen()
}
