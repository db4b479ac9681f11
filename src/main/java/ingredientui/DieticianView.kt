/*
 * Composable that draws one line of text from ingredient_list_dietician. It is padded 16dp on each
 * side and 8dp above and below.
 */
package ingredientui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal
import org.fenvanix.R

/**
 * The note under the ingredient section that the ratings are a dietician's.
 */
@Composable
fun DieticianView() {
    // The colour and the subtitleS3SemiBold12 style are read from composition locals, so they
    // follow whichever theme provides AppColorsLocal and AppTypographyLocal.
    Text(
        text = stringResource(R.string.ingredient_list_dietician),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = AppColorsLocal.current.baseText,
        style = AppTypographyLocal.current.subtitleS3SemiBold12,
    )
}
