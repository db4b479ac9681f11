package app.home

/** Opens the personalization "my profile" page at this deep link. */
data class MyProfileDeeplink(val value: String)

/** Opens the info menu (ProfileActivity). */
object HeaderPanelBinding
