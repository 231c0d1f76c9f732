/*
 * Gson model for a job's status, whose isShow decides whether the job counts as showable. A
 * completed job returns false once feedback is recorded or once more than 30 minutes have passed
 * since updatedAt. Other jobs return true only for the listed statuses, so CANCELLED,
 * CANCEL_REQUEST, CANCEL_ERROR and a null status all give false.
 */
package my.setel.client.model.autoassistance

import java.util.Date
import java.util.concurrent.TimeUnit
import com.google.gson.annotations.SerializedName

data class AutoAssistanceStatus (
    @SerializedName(value = "jobRequestId", alternate = ["_id"])
    val jobRequestId: String? = null,
    @SerializedName("status")
    val status: StatusEnum? = null,
    @SerializedName("isFeedbacked")
    val isFeedbacked: Boolean? = null,
    @SerializedName("updatedAt")
    val updatedAt: Date? = null,
    @SerializedName("createdAt")
    val createdAt: Date? = null
) {
    fun isShow() : Boolean{
        if (status == StatusEnum.COMPLETED && isFeedbacked == true) {
            return false
        }
        if (status == StatusEnum.COMPLETED && isFeedbacked != true) {
            // A missing updatedAt falls back to now, which gives 0 minutes and keeps the job
            // shown. toMinutes truncates, so 30 minutes 59 seconds counts as 30 and still shows,
            // while 31 minutes hides the job.
            val updatedAt =
                TimeUnit.MILLISECONDS.toMinutes(Date().time - (updatedAt ?: Date()).time)
            if (updatedAt > 30) {
                return false
            }
        }
        return listOf(
            StatusEnum.CREATED,
            StatusEnum.INREVIEWED,
            StatusEnum.CHARGE_SUCCESS,
            StatusEnum.UNASSIGNED,
            StatusEnum.WAITING_CONFIRMATION,
            StatusEnum.ACCEPTED,
            StatusEnum.DISPATCHED,
            StatusEnum.STARTED_ONSITE,
            StatusEnum.CHARGE_FAILED,
            StatusEnum.CHARGE_CANCELLED,
            StatusEnum.COMPLETED
        ).contains(status)
    }

    /**
     * Gson maps these by SerializedName rather than by value, and turns an unknown string into a
     * null status.
     */
    enum class StatusEnum(val value: String) {
        @SerializedName("CREATED") CREATED("CREATED"),
        @SerializedName("INREVIEWED") INREVIEWED("INREVIEWED"),
        @SerializedName("UNASSIGNED") UNASSIGNED("UNASSIGNED"),
        @SerializedName("WAITING_CONFIRMATION") WAITING_CONFIRMATION("WAITING_CONFIRMATION"),
        @SerializedName("ACCEPTED") ACCEPTED("ACCEPTED"),
        @SerializedName("DISPATCHED") DISPATCHED("DISPATCHED"),
        @SerializedName("STARTED_ONSITE") STARTED_ONSITE("STARTED_ONSITE"),
        @SerializedName("COMPLETED") COMPLETED("COMPLETED"),
        @SerializedName("CANCELLED") CANCELLED("CANCELLED"),
        @SerializedName("CANCEL_REQUEST") CANCEL_REQUEST("CANCEL_REQUEST"),
        @SerializedName("CANCEL_ERROR") CANCEL_ERROR("CANCEL_ERROR"),
        @SerializedName("CHARGE_SUCCESS") CHARGE_SUCCESS("CHARGE_SUCCESS"),
        @SerializedName("CHARGE_FAILED") CHARGE_FAILED("CHARGE_FAILED"),
        @SerializedName("CHARGE_CANCELLED") CHARGE_CANCELLED("CHARGE_CANCELLED");
    }

}
