package my.setel.client.model.rewards

import u5.c_2

data class BadgeGroupAction(
    @c_2("title")
    val title: String? = null,
    @c_2("link")
    val link: String? = null
) {
    /**
     * Both title and link must be present; either being null makes the action invalid.
     */
    fun isValid() = title != null && link != null
}
