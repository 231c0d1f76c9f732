/*
 * Pairs a lookup key with the content fetched for that app variable.
 */
package app.model

import my.setel.client.model.variables.AppVariableContent

data class AppVariable(
    val key: String,
    val appVariableContent: AppVariableContent
)
