/*
 * Gson-mapped help-center article; the JSON "help_center_url" key fills url, and every field
 * defaults to null.
 */
package my.setel.client.model.zendesk

import com.google.gson.annotations.SerializedName

data class SupportArticleModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("help_center_url")
    val url: String? = null
)
