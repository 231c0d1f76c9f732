package my.setel.client.model.payments

import u5.c_2

/**
 * Every field is nullable with a null default, so absent JSON keys leave it null.
 */
data class DuitNowAccountDto(
    @c_2("targetId")
    val userId: String? = null,

    @c_2("targetType")
    val type: String? = null,

    @c_2("id")
    val id: String? = null,

    @c_2("accountId")
    val accountId: String? = null,

    @c_2("targetName")
    val name: String? = null,

    @c_2("createdAt")
    val createdAt: String? = null,

    @c_2("updatedAt")
    val updatedAt: String? = null
)
