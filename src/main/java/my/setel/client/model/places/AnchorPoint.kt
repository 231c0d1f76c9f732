package my.setel.client.model.places

import com.google.gson.annotations.SerializedName

/**
 * Where a marker icon is anchored, as fractions of its width (u) and height (v): 0.5 and 1 is the
 * middle of its bottom edge.
 */
data class AnchorPoint(
    @SerializedName("u") val u: Float,
    @SerializedName("v") val v: Float,
)
