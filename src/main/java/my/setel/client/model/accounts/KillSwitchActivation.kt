package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * KillSwitchActivation
 */ 
data class KillSwitchActivation (

    @SerializedName("remark")
    val remark: kotlin.String,
    @SerializedName("token")
    val token: kotlin.String
    ) {

}
