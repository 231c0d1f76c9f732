package my.setel.client.model.d2mtwintowers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import y8.c_2

/**
 * The annotation names the JSON key, so renaming the property keeps the wire format unchanged.
 */
@Parcelize
data class CreateMobileSessionInput(
    @c_2("accessToken") val accessToken: String,
) : Parcelable
