/*
 * Tells the screen whether the uploaded photos add a product or improve one.
 */
package org.fenvanix.screens.addproductphotos

sealed class ModifyAction {
    object AddAction : ModifyAction()
    object ImproveAction : ModifyAction()
}
