package my.setel.client.model.pelraro

import com.google.gson.annotations.SerializedName

/**
 * Whether the user has turned carbon emission tracking on.
 */
enum class CarbonEmissionUserStatusDto {
    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("INACTIVE")
    INACTIVE,
}
