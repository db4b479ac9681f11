/*
 * Empty open class that only inherits ConfigValue; DirectoryLister extends it.
 */
package app.files

internal open class FileSupport : ConfigValue() {
}
