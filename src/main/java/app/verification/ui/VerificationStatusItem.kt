package app.verification.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The verification label as a row of the ingredient list.
 */
@Composable
fun VerificationStatusItem(state: VerificationStatus) {
    VerificationView(state, Modifier.padding(16.dp))
}
