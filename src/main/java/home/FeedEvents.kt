package home

/** One-off events of the home feed; value is the product code, link or image url they carry. */
data class ProductEvent(val value: String)

data class LinkEvent(val value: String)

data class UrlEvent(val value: String)
