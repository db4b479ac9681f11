package app.rating3

/** The history page's deep link, opened by "Rate". */
class HistoryDeeplinkEvent(val deeplink: String)

/** The product rating page's deep link, opened by "Rate another product". */
class RatingDeeplinkEvent(val deeplink: String)
