package app.mapping

import coil.request.Options

/**
 * Implementations return null when [data] is not something they handle.
 */
interface Mapper2<T : Any, V : Any> {

    /**
     * Map [data] to an instance of [V].
     */
    fun map(data: T, options: Options): V?
}
