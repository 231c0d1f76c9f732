/*
 * Gson maps the JSON fields "contactId" and "date" onto this invitation record, with the date read
 * as an Int timestamp.
 */
package app.model2

import com.google.gson.annotations.SerializedName

data class ContactInvitationDto(
    @SerializedName("contactId") val contactId: String,
    @SerializedName("date") val invitationTimestamp: Int
)
