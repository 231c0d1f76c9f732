/*
 * Wraps an applicant uuid, which is empty when no payload parses.
 */
package com.ixsafen.api.client.token.sdk

data class ApplicantId(val uuid: String)
