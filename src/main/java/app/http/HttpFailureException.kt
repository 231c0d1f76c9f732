/*
 * Exception with no message or cause, told apart only by its class.
 */
package app.http

class HttpFailureException : Exception()
