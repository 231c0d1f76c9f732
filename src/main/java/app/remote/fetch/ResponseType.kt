package app.remote.fetch

/**
 * The shape of the data that an [ApiRequest] expects: one object of a class, or an array of
 * objects of a class.
 */
sealed class ResponseType<T>

class ObjectType<T>(val clazz: Class<T>) : ResponseType<T>()

class ArrayType<E>(val clazz: Class<E>) : ResponseType<List<E>>()
