/*
 * Holds how a progress indicator shows: its background color resource, visibility, back control
 * and full-screen mode.
 */
package com.zaldelin.scanner.ui.states

import com.zaldelin.scanner.R

data class ProgressState(
    val background: Int = R.color.progress_background,
    val isShow: Boolean = true,
    val isShowBack: Boolean = false,
    val isFullScreen: Boolean = false
) {
    /**
     * Sets only visibility; background, back and full-screen keep their defaults.
     */
    constructor(isVisible: Boolean) : this(isShow = isVisible)
}
