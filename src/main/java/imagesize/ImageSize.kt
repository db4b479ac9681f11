/*
 * Two image size options, each carrying a lowercase string label.
 */
package imagesize

enum class ImageSize(val label: String) {
    DEFAULT("default"),
    BIG("big")
}
