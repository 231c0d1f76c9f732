/*
 * Keeps one instance per plugin descriptor, created by reflection on first request and reused
 * afterwards. getPlugin first requires every listed dependency class to be present. Then, under
 * the shared lock, it returns the cached instance or builds one with the no-argument constructor.
 * A missing class or a failed construction returns null and caches nothing. clearCache unloads
 * every cached plugin before emptying the map, so the next getPlugin builds fresh instances.
 */
package com.ixrerex.core.plugins

import com.ixrerex.core.util.ReflectionUtil

import java.util.EnumMap

/**
 * Default Plugin Registry implementation for handling the different plugins
 */
internal class DefaultPluginRegistry : PluginRegistryInterface {
    private val lock = Any()
    private val pluginCache = EnumMap<PluginDescriptor, Plugin>(PluginDescriptor::class.java)

    override fun clearCache() {
        synchronized(lock) {
            pluginCache.onEach { it.value.unload() }.clear()
        }
    }

    override fun <T : Plugin> getPlugin(pluginModule: PluginDescriptor): T? {
        // test dependencies first
        if (pluginModule.dependencies.isNotEmpty() &&
            pluginModule.dependencies.any { !hasDependency(it) }) {
            return null
        }
        synchronized(lock) {
            // get or create from cache
            return pluginCache[pluginModule] as T? ?: run {
                val clazz = ReflectionUtil.getClass(pluginModule.className) ?: return null
                // reflect; a failed instantiation yields no plugin
                val plugin = try {
                    clazz.getDeclaredConstructor().newInstance() as T
                } catch (e: Exception) {
                    null
                }
                plugin?.apply {
                    // Only a successfully built instance is stored, so a failed creation is
                    // attempted again on the next call.
                    pluginCache[pluginModule] = this
                }
            }
        }
    }

    override fun hasDependency(pluginDependency: PluginDependency): Boolean {
        synchronized(lock) {
            return ReflectionUtil.hasClass(pluginDependency.className)
        }
    }

    override fun hasPlugin(pluginModule: PluginDescriptor): Boolean {
        synchronized(lock) {
            val classPresent = ReflectionUtil.hasClass(pluginModule.className)
            if (!classPresent) {
                return false
            }

            // A present class with any missing dependency class still gives false, and an empty
            // dependency list counts as resolved.
            var allDependenciesResolved = true
            pluginModule.dependencies.forEach {
                allDependenciesResolved = allDependenciesResolved && hasDependency(it)
            }

            return allDependenciesResolved
        }
    }
}
