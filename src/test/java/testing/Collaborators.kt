package testing

import java.lang.reflect.Proxy

/** A collaborator allocated without its constructor, with the given fields set. */
fun <T> blank(type: Class<T>, vararg fields: Pair<String, Any?>): T {
    val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val instance = type.cast(unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type))
    for ((name, value) in fields) type.getDeclaredField(name).apply { isAccessible = true }.set(instance, value)
    return instance
}

/** An interface whose every call answers what [answer] gives for the method's name. */
inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T
