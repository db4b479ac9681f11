package imagesize

/**
 * Each constant carries a lowercase label string alongside its name.
 */
internal enum class ImageSize(val label: String) {
    DEFAULT("default"),
    BIG("big")
}
