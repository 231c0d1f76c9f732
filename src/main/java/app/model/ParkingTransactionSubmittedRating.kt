/*
 * Pairs a parking session id with the rating given for it.
 */
package app.model

data class ParkingTransactionSubmittedRating(val sessionId: String, val rating: Int)
