package scanner

/**
 * What the dynamic scanner's cards show: tags and rating (regular, or explore where only the
 * footer opens the full card), or the ingredients (alone, or with the count of alternatives).
 */
enum class DynamicScannerType {
    ScanningRegular,
    ScanningExplore,
    IngredientsListRegular,
    IngredientsListAlternatives,
}
