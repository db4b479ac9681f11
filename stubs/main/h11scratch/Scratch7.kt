// Temporary, issue 11's branch only: a plain stand-in for a class that issues 7, 9 or 12 bring in.
// Delete stubs/main/h11scratch/ when those branches merge.
package app.ingredients

import org.fenvanix.api.model.IngredientDetails

internal fun IngredientDetails.detailsLabelRes(): Int = app.resources2.DrawableIds.levelOne
