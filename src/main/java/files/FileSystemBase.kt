package files

/**
 * Root of the file helpers' class chain; the path helpers extend it.
 */
open class FileSystemBase
