/*
 * A singleton marker that carries no data, only its identity.
 */
package app.model.description

data object HideDescription
