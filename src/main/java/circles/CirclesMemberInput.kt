/*
 * One invitee's full name and phone, serialized by Gson within member lists.
 */
package circles

import com.google.gson.annotations.SerializedName

data class CirclesMemberInput(

    @SerializedName("fullName")
    val fullName: String,

    @SerializedName("phone")
    val phone: String

)
