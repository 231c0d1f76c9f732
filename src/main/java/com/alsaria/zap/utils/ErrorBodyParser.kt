/*
 * Declares conversion of text, read from a String or a Reader, into typed objects, and back again.
 */
package com.alsaria.zap.utils

import java.io.Reader
import java.lang.reflect.Type

interface ErrorBodyParser {
  fun <T> fromJson(json: String, clazz: Class<out T>): T
  fun <T> fromJson(reader: Reader, typeOfT: Type): T
  fun <T> toJson(data: T): String
}
