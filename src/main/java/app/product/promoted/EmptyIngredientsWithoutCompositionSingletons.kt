package app.product.promoted

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.StringIds
import app.ui.dimens.LabelBorderWidth
import app.ui.dimens.LabelCornerRadius
import app.ui.typography.AppColorsLocal
import app.ui.typography.AppTypographyLocal

// Bordered label shown in the empty ingredients section without a composition.
internal val EmptyWithoutCompositionTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = StringIds.emptyIngredientsWithoutCompositionText),
        modifier = Modifier
            .border(
                width = LabelBorderWidth,
                color = AppColorsLocal.current.baseSeparator,
                shape = RoundedCornerShape(LabelCornerRadius)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppColorsLocal.current.baseText,
        style = AppTypographyLocal.current.labelL1SemiBold12
    )
}
