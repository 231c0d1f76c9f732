package my.setel.client.model.ipay88

import com.google.gson.annotations.SerializedName

/**
 * @param id  id
 * @param name  name
 * @param iconUrl  iconUrl
 * @param popular  popular
 */
data class BankDto(
    @SerializedName("id")
    val id : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("iconUrl")
    val iconUrl : String,
    @SerializedName("popular")
    val popular : Boolean
)
