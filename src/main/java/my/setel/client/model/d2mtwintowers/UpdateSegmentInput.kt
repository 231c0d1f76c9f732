package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * Wraps the action string sent as the body of a segment update; no values are checked here.
 */
@Parcelize
data class UpdateSegmentInput(
    @c_2("action") val action: String
) : Parcelable
