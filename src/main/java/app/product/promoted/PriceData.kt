package app.product.promoted

/** The two parts PriceView draws: the big title and the small subtitle beside it. */
data class PriceData(val title: String, val subtitle: String)
