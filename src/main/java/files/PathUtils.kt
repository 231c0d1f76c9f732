/*
 * Private constructor keeps PathUtils from being instantiated outside itself.
 */
package files

class PathUtils
private constructor() : PathUtilsBase()
