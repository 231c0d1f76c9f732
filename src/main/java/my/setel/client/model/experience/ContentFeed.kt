/*
 * Describes one content card mapped by Gson: names, card category and type, media links and
 * duration, text held in string-to-string maps, an action link, an order number, a rewards label
 * and a background colour.
 */
package my.setel.client.model.experience

import java.util.HashMap

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; an object lacking
 * rewardsLabel then gets an empty string, while an explicit JSON null still gives null. title,
 * description, actionTitle and dismissToast map string keys to text.
 */
data class ContentFeed(
    @SerializedName("campaignName")
    val campaignName: String? = null,
    @SerializedName("experienceName")
    val experienceName: String? = null,
    @SerializedName("variantName")
    val variantName: String? = null,
    @SerializedName("cardCategory")
    val cardCategory: String? = null,
    @SerializedName("contentCardType")
    val contentCardType: ContentCardType? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("videoUrl")
    val videoUrl: String? = null,
    @SerializedName("mediaDuration")
    val mediaDuration: String? = null,
    @SerializedName("title")
    val title: HashMap<String,String>? = null,
    @SerializedName("description")
    val description: HashMap<String,String>? = null,
    @SerializedName("actionTitle")
    val actionTitle: HashMap<String,String>? = null,
    @SerializedName("actionUrl")
    val actionUrl: String? = null,
    @SerializedName("dismissToast")
    val dismissToast: HashMap<String,String>? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("rewardsLabel")
    val rewardsLabel: String? = "",
    @SerializedName("backgroundColorHex")
    val backgroundColorHex: String? = null,
)
