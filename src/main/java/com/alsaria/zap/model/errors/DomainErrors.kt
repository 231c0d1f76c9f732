/*
 * Negative string codes for failures raised on the client; the network codes match the branches of
 * DomainError.NetworkException.errorCode.
 */
package com.alsaria.zap.model.errors

const val ERRORCODE_UNKNOWN = "-109"
/**
 * Shared by SystemException and UnknownError, so the two cannot be told apart by code alone.
 */
const val ERRORCODE_SYSTEM = "-100"
const val ERRORCODE_STRING = "-110"

/**
 * The value used as `errorCode` issued by [DomainError.NetworkException].
 */
const val ERRORCODE_NETWORK_DNS = "-101"
const val ERRORCODE_NETWORK_CONNECTION_TIMED_OUT = "-102"
const val ERRORCODE_NETWORK_SOCKET_TIMED_OUT = "-103"
const val ERRORCODE_NETWORK_SOCKET = "-104"
const val ERRORCODE_NETWORK_SSL_HANDSHAKE = "-105"
const val ERRORCODE_NETWORK_SSL_PEER_UNVERIFIED = "-106"
const val ERRORCODE_NETWORK_NO_NETWORK = "-107"
const val ERRORCODE_NETWORK_EXPIRED_SECURITY_TOKEN = "-108"
