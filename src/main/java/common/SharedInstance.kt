/*
 * Declares an empty singleton object with no members of its own.
 */
package common

object SharedInstance
