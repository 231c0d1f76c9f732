package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * Holds the server's message as a non-null string.
 */
@Parcelize
data class UpdateSegmentOutput(
    @c_2("message") val message: String
) : Parcelable
