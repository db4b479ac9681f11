package app.rated

/**
 * A row of `rated_products`: the EAN of a product already offered for rating.
 */
class LanleTroEanRequest(val ean: String)
