/*
 * Parcelable holder mapping integer zone ids to display names.
 */
package my.setel.client.model.parking.streetparking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZoneMapping(val zoneIdToName: Map<Int, String>) : Parcelable
