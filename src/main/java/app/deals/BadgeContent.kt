/*
 * Optional display title of a badge, used as a linked badge's content.
 */
package app.deals

data class BadgeContent(val title: String?)
