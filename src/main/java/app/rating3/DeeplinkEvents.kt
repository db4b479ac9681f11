package app.rating3

/** The history page's deep link, opened by "Rate another product" (through the view model's onRateAnotherClicked). */
class HistoryDeeplinkEvent(val deeplink: String)

/** The product rating page's deep link, opened by "Rate" (through onRateClicked). */
class RatingDeeplinkEvent(val deeplink: String)
