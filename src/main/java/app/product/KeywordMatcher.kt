package app.product

import java.util.regex.Pattern

class KeywordMatcher {

    /**
     * Checks if the given text contains any of the comma-separated keywords.
     * A keyword only matches where it starts at a word boundary.
     */
    fun containsKeyword(textLowercase: String, keywords: String): Boolean {
        // Only keywords are lowercased here; the text must arrive already lowercase.
        return keywords.split(",")
            .map { it.trim() }
            .filter { it.isNotBlank() }
            .any { keyword ->
                val pattern = Pattern.quote(keyword.lowercase())
                // Boundary only at the start: "salt" matches "salty" but not "basalt".
                val regex = Regex("\\b$pattern")
                regex.containsMatchIn(textLowercase)
            }
    }
}
