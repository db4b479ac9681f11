/*
 * Closed set of content entries; each variant is a data class carrying its own text, link, image
 * URL or follow-up list.
 */
package app.content

sealed class ContentItem {
  data class Paragraph(val header: String, val content: String): ContentItem()
  data class Source(val link: String, val text: String?): ContentItem()
  data class NextItems(val nextItemList: List<NextItem>): ContentItem()
  data class ParagraphWithImage(val header: String, val content: String, val imageUrl: String): ContentItem()
}
