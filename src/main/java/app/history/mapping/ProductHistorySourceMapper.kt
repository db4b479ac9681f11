/*
 * Converts a deserialized AddItemToHistoryData into a SendProductToHistoryData by translating its
 * source string into a ProductHistorySource value, and gives back nothing when that string is not
 * recognised.
 */
package app.history.mapping

import app.producthistory.SendProductToHistoryData
import org.fenvanix.history.ProductHistorySource
import org.fenvanix.screens.universal.javascript.deserializers.AddItemToHistoryData

class ProductHistorySourceMapper {

    fun toProductHistoryItem(data: AddItemToHistoryData): SendProductToHistoryData? {
        // Matching is exact and case-sensitive, so "search" or any unlisted string yields null and
        // the whole item is dropped rather than recorded with a default source.
        val source = when (data.source) {
            "SEARCH" -> ProductHistorySource.Search
            "ARTICLE" -> ProductHistorySource.Article
            "NONE" -> ProductHistorySource.None
            "SCAN" -> ProductHistorySource.Scan
            "OTHER" -> ProductHistorySource.Other
            "ALTERNATIVES" -> ProductHistorySource.Alternatives
            "DYNAMIC_CONTENT" -> ProductHistorySource.DynamicContent
            else -> null
        } ?: return null
        return SendProductToHistoryData(data.id, source)
    }

}
