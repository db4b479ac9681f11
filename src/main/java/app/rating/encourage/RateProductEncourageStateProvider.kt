package app.rating.encourage

/**
 * State of the encourage-to-rate-a-product dialog for RatingPromptPolicy, which reads none of it
 * (LastSeenEncourageToRateProductUpdater writes it).
 */
class RateProductEncourageStateProvider
