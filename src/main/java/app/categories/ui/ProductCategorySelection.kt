/*
 * Empty singleton with no state or behaviour.
 */
package app.categories.ui

object ProductCategorySelection
