package com.zaldelin.scanner.ui.states

/**
 * A toast hides itself by default, and the icon and image stay null unless given.
 */
data class ToastState(
    val message: String,
    val whiteIconResId: Int? = null,
    val imageResId: Int? = null,
    val isAutoHide: Boolean = true,
) {
    // A toast of a text alone
    constructor(text: String) : this(message = text, whiteIconResId = null)
}
