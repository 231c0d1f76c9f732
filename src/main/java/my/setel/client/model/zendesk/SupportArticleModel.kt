package my.setel.client.model.zendesk

import u5.c_2

/**
 * All fields default to null, so an article with missing keys still builds.
 */
data class SupportArticleModel(
    @c_2("id")
    val id: String? = null,
    @c_2("title")
    val title: String? = null,
    @c_2("help_center_url")
    val url: String? = null
)
