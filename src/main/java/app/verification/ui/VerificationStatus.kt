package app.verification.ui

/**
 * Whether the product's data were checked; the label and the ingredient list show it.
 */
sealed class VerificationStatus {
    object Verified : VerificationStatus()
    object Unverified : VerificationStatus()
}
