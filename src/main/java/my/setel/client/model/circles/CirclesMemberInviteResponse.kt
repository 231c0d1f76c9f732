/*
 * Carries the name and phone of one invited circle member, both declared non-null.
 */
package my.setel.client.model.circles

import com.google.gson.annotations.SerializedName

data class CirclesMemberInviteResponse(
    @SerializedName("fullName")
    val fullName: String,
    @SerializedName("phone")
    val phone: String)
