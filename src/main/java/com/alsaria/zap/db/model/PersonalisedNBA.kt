/*
 * Immutable value holder whose key and type are required, while every other field may be null.
 */
package com.alsaria.zap.db.model

data class PersonalisedNBA(
    val key: String,
    val description: String?,
    val imageUrl: String?,
    val actionUrl: String?,
    val isHighlight: Boolean?,
    val type: String,
) {
    companion object
}
