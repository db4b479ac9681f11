/*
 * Renders a scrollable category picker with a header, one card per category and a submit button.
 * CategoriesScreen holds the single selected category, and each CategoryItem only reports clicks
 * back to it. That selection decides which card gets the animated border and whether submit is
 * enabled. Submitting passes the chosen category to the caller.
 */
package app.categories.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.noRippleClickable
import app.resources.ColorIds
import app.resources2.DimenIds
import app.resources2.StringIds
import app.ui.typography.AppTypographyLocal
import coil.compose.AsyncImage
import org.fenvanix.R

private val defaultPadding = 16.dp

/**
 * Used both as the gap after the last card and as each card's corner radius.
 */
private val defaultSpacing = 16.dp

@Composable
internal fun CategoriesHeader() {
    Column {
        // Gives 24dp above the title, 8dp between title and description, and 16dp before the first
        // card.
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = LocalContext.current.resources.getString(StringIds.categoriesHeaderTitle),
            style = AppTypographyLocal.current.headingH2ExtraBold18,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = LocalContext.current.resources.getString(StringIds.categoriesHeaderDescription),
            style = AppTypographyLocal.current.subtitleS1Regular14,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun CategoriesScreen(
    list: List<ProductCategory>,
    onCategorySubmit: (ProductCategory) -> Unit
) {
    // Kept with remember, not rememberSaveable, so it is lost if the composition is recreated.
    // Clicking the selected card sets it again, so a card cannot be deselected.
    var selectedCategory: ProductCategory? by remember { mutableStateOf(null) }

    LazyColumn(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .padding(horizontal = defaultPadding)
    ) {
        item {
            CategoriesHeader()
        }
        items(
            items = list,
            key = { category -> category.uuid }
        ) { item ->
            CategoryItem(
                item = item,
                selected = selectedCategory == item,
                onClick = { category -> selectedCategory = category }
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
        item {
            Spacer(modifier = Modifier.height(defaultSpacing))
        }
    }
    Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        GreenFabButton(
            text = stringResource(id = StringIds.categoriesSubmit),
            onClick = { onCategorySubmit(requireNotNull(selectedCategory)) },
            modifier = Modifier.padding(bottom = dimensionResource(id = DimenIds.fabBottomPadding)),
            enabled = selectedCategory != null
        )
    }
}


@Composable
private fun CategoryItem(
    item: ProductCategory,
    selected: Boolean,
    onClick: (ProductCategory) -> Unit,
) {
    // The target switches between the selected colour and transparent, so the 1dp border is always
    // drawn and only its colour fades.
    val borderColor = animateColorAsState(
        targetValue = if (selected)
            colorResource(id = ColorIds.categoryBorderSelected)
        else
            Color.Transparent,
        label = "borderColor"
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(defaultSpacing))
            .background(color = Color.White)
            .border(
                width = 1.dp,
                color = borderColor.value,
                shape = RoundedCornerShape(defaultSpacing)
            )
            .noRippleClickable { onClick(item) }
            .padding(16.dp)
    ) {
        AsyncImage(
            model = item.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .size(20.dp),
            placeholder = painterResource(R.drawable.ic_placeholder),
            error = painterResource(R.drawable.ic_placeholder)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = item.name,
            style = AppTypographyLocal.current.headingH4SemiBold14,
            color = Color.Black
        )
    }
}
