/*
 * Carries a list of variable key strings serialized as variableKeys.
 */
package my.setel.client.model.maintenance

import com.google.gson.annotations.SerializedName

data class VariableScheduleDto(

    @SerializedName("variableKeys")
    val variableKeys: List<String>

)
