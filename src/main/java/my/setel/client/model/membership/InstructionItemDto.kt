/*
 * Gson-mapped single instruction line: a description, integer diff and percent, and a completion
 * flag.
 */
package my.setel.client.model.membership

import com.google.gson.annotations.SerializedName

data class InstructionItemDto(

    @SerializedName("description")
    val description: String,
    @SerializedName("diff")
    val diff: Int,
    @SerializedName("isCompleted")
    val isCompleted: Boolean,
    @SerializedName("percent")
    val percent: Int

)
