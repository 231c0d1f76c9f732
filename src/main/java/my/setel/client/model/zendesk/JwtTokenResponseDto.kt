package my.setel.client.model.zendesk

import u5.c_2

/**
 * Wraps the token under a "data" key; a null data means no token was returned.
 */
data class JwtTokenResponseDto(
    @c_2("data")
    val data: JwtTokenDto?
)
