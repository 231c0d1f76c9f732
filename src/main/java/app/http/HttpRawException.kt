/*
 * Message-less exception, recognised only by its type.
 */
package app.http

class HttpRawException : Exception()
