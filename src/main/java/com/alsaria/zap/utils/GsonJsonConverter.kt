/*
 * Implements ErrorBodyParser by delegating all JSON parsing and serialization to an injected Gson
 * instance.
 */
package com.alsaria.zap.utils

import com.google.gson.Gson
import java.io.Reader
import java.lang.reflect.Type
import javax.inject.Inject

class GsonJsonConverter @Inject constructor(private val gson: Gson) : ErrorBodyParser {

    override fun <T> fromJson(json: String, clazz: Class<out T>): T = gson.fromJson(json, clazz)

    override fun <T> toJson(data: T): String = gson.toJson(data)

    /**
     * Taking a Type rather than a Class lets callers request generic types such as parameterized
     * lists.
     */
    override fun <T> fromJson(reader: Reader, typeOfT: Type): T =
        gson.fromJson(reader, typeOfT)
}
