/*
 * Record of an article's uuid paired with its last-edit date.
 */
package app.articles

import java.util.Date

class VisitedArticle(
    val uuid: String,
    val lastEditDate: Date
)
