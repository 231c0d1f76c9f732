package com.ixrerex.core.util

/**
 * Looks classes and fields up by name, for the parts of the SDK that only some apps link.
 */
internal object ReflectionUtil {

    /**
     * The class of that name, or null when the app doesn't hold it.
     */
    fun getClass(className: String): Class<*>? = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: LinkageError) {
        null
    }

    fun hasClass(className: String): Boolean = getClass(className) != null

    /**
     * The value of the field [name] that [clazz] declares, read from [instance] (null for a static
     * field); [makeAccessible] opens a field that isn't public.
     */
    fun getMember(clazz: Class<*>, name: String, instance: Any?, makeAccessible: Boolean): Any? {
        val field = clazz.getDeclaredField(name)
        if (makeAccessible) field.isAccessible = true
        return field.get(instance)
    }
}
