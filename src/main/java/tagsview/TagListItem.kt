package tagsview

/**
 * The tags section's single item on the product card; its content comes from the tags state.
 */
object TagListItem
