/*
 * Registration actions that travel as four-letter codes; each @SerializedName tells Gson which
 * code maps to which constant.
 */
package my.setel.client.model.payments

import com.google.gson.annotations.SerializedName

enum class RegistrationType {
    @SerializedName("NEWR")
    NEW_REGISTRATION,

    @SerializedName("PORT")
    TRANSFER_TO_SETEL,

    @SerializedName("DEAC")
    DEACTIVATE,

    @SerializedName("SUSP")
    SUSPEND,

    @SerializedName("ACTV")
    ACTIVATE,

    @SerializedName("AMND")
    MODIFY
}
