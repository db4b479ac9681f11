/*
 * Lays out the verification sheet as a padded column: the verified label, its explanation, then
 * the unverified label and its explanation. Both explanations share the same vertical padding and
 * the subtitleS3SemiBold12 style read from AppTypographyLocal, so a theme that provides other text
 * styles changes them.
 */
package app.verification.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.AppTypographyLocal
import org.fenvanix.R

/**
 * The verification sheet's text: each label with what it means.
 */
@Composable
fun verificationContent() {
    Column(Modifier.padding(16.dp)) {
        VerificationView(VerificationStatus.Verified)
        Text(stringResource(R.string.verification_verified_info), Modifier.padding(vertical = 8.dp),
            style = AppTypographyLocal.current.subtitleS3SemiBold12)
        VerificationView(VerificationStatus.Unverified)
        Text(stringResource(R.string.verification_unverified_info), Modifier.padding(vertical = 8.dp),
            style = AppTypographyLocal.current.subtitleS3SemiBold12)
    }
}
