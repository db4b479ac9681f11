package ingredient

import androidx.compose.ui.unit.dp

// The outline of an ingredient entry.
val ingredientBorderWidth = 1.dp
val ingredientCornerRadius = 12.dp
