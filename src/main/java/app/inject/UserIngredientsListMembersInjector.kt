/*
 * Declares one inject method that takes a UserIngredientsListActivity, leaving what it does to
 * implementers.
 */
package app.inject

import org.fenvanix.screens.user.ingredients.list.UserIngredientsListActivity

interface UserIngredientsListMembersInjector {

    fun inject(activity: UserIngredientsListActivity)
}
