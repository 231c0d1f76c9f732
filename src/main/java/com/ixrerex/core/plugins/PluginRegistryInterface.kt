package com.ixrerex.core.plugins

import com.ixrerex.core.Injected

@Injected
internal interface PluginRegistryInterface {

    fun clearCache()

    fun getAvailablePluginNames(): List<String> {
        return getAvailablePlugins().map { it.name }
    }

    fun getAvailablePlugins(): List<PluginDescriptor> {
        // Results follow enum declaration order; BARCODE_NATIVE maps to BARCODE and distinct
        // removes the duplicate when both are present.
        return PluginDescriptor.values()
            .filter { it.className != "com.ixrerex.invalid" }
            .filter { it != PluginDescriptor.EMULATOR }
            .filter { hasPlugin(it) }
            .map {
                // native barcode plugin is reported as barcode
                if (it == PluginDescriptor.BARCODE_NATIVE) {
                    PluginDescriptor.BARCODE
                } else {
                    it
                }
            }
            .distinct()
    }

    fun getLinkedModulesCode(): String {
        // One character per plugin then per dependency, in enum order: "1" if present, "0" if not.
        // Adding or reordering enum entries changes the meaning of each position.
        var linked = ""

        for (q in PluginDescriptor.values()) {
            // Uses hasPlugin, so a plugin counts as linked only when its class and all its
            // dependencies are present.
            linked += if (hasPlugin(q)) "1" else "0"
        }
        for (q in PluginDependency.values()) {
            linked += if (hasDependency(q)) "1" else "0"
        }
        return linked
    }

    /**
     * Get instance of given plugin and cache it for future retrieval
     *
     * @param pluginModule plugin to get instance for
     * @return correct reference to given plugin
     */
    fun <T : Plugin> getPlugin(pluginModule: PluginDescriptor): T?

    fun hasDependency(pluginDependency: PluginDependency): Boolean

    fun hasPlugin(pluginModule: PluginDescriptor): Boolean
}
