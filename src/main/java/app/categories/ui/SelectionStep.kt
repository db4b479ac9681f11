/*
 * Models the category selection steps as a closed set of two variants, each carrying the report
 * category type id.
 */
package app.categories.ui

import org.fenvanix.screens.productcategoryselection.PhotoStep
import org.fenvanix.screens.productcategoryselection.SendStep

sealed class SelectionStep {

  abstract val reportCategoryTypeId: Int

  /**
   * Private subtitle and imageUrl still count in the generated equals, hashCode and toString.
   */
  data class DummyStep(
    val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    override val reportCategoryTypeId: Int,
  ) : SelectionStep()

  data class PhotosStep(
    val title: String,
    private val subtitle: String,
    private val imageUrl: String,
    override val reportCategoryTypeId: Int,
    val photoSteps: List<PhotoStep>,
    val sendStep: SendStep
  ) : SelectionStep()
}
