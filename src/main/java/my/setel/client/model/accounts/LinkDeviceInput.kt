package my.setel.client.model.accounts

import com.google.gson.annotations.SerializedName

/**
 * 
 *
 * @param isTrusted Whether this device is to be trusted or not.
 */ 
data class LinkDeviceInput (

    @SerializedName("isTrusted")
    val isTrusted: kotlin.Boolean? = null
    ) {

}
