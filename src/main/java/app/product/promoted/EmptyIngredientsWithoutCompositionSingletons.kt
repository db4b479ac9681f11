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
import ui.dimension.LabelBorderWidth
import ui.dimension.LabelCornerRadius
import ui.theme.AppColor
import ui.theme.AppTypography

// Bordered label shown in the empty ingredients section without a composition.
internal val EmptyWithoutCompositionTitleLambda: @Composable () -> Unit = {
    Text(
        text = stringResource(id = StringIds.emptyIngredientsWithoutCompositionText),
        modifier = Modifier
            .border(
                width = LabelBorderWidth,
                color = AppColor.current.border,
                shape = RoundedCornerShape(LabelCornerRadius)
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = AppColor.current.primaryText,
        style = AppTypography.current.label
    )
}
