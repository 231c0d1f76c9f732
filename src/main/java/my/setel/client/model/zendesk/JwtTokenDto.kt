package my.setel.client.model.zendesk

import u5.c_2

/**
 * Every field is nullable, so a response missing any of these keys still parses and callers must
 * check each one.
 */
data class JwtTokenDto(
    @c_2("token")
    val token: String?,
    @c_2("userId")
    val userId: String?,
    @c_2("exp")
    val exp: Long?
)
