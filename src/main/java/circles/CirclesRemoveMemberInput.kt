/*
 * Gson request body listing the IDs of the members to remove.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesRemoveMemberInput(

    @SerializedName("memberIds")
    val memberIds: List<String>

)
