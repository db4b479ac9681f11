/*
 * Maps product categories to a numeric code and a tracking name; both lookups scan every value and
 * return null when none matches.
 */
package app.categories.ui

enum class ProductCategory2(val code: Int, val trackName: String) {

  OTHER (code = 0, trackName = "other"),
  FOOD(code = 1, trackName = "food"),
  COSMETICS(code = 3, trackName = "cosmetic");

  companion object {

    /**
     * Comparison is exact and case-sensitive, so "Food" yields null.
     */
    fun findByTrackName(trackName: String): ProductCategory2? {
      for (category in values()) {
        if (trackName == category.trackName) {

          return category
        }
      }
      return null
    }

    /**
     * Codes skip 2, so findByCode(2) yields null.
     */
    fun findByCode(code: Int): ProductCategory2? {
      for (category in values()) {
        if (code == category.code) {

          return category
        }
      }
      return null
    }

  }
}
