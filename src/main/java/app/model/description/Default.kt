/*
 * A stateless singleton marker with value equality and readable toString.
 */
package app.model.description

data object Default
