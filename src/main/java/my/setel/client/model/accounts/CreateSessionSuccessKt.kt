/*
 * Converts an AuthCreateSessionSuccess into a CreateSessionSuccess by copying its tokens and
 * expiries in constructor order.
 */
@file:JvmName("CreateSessionSuccessKt")

package my.setel.client.model.accounts

public fun AuthCreateSessionSuccess.toCreateSessionSuccess(): CreateSessionSuccess =
  CreateSessionSuccess(accessToken, refreshToken, expiresIn, refreshExpiresIn)
