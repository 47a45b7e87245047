package com.zaldelin.scanner.ui.states

import com.zaldelin.scanner.R

/**
 * Every icon stays off unless a constructor or caller turns it on, while the default shows both
 * the logo and the title. When textId is null, the title-and-back constructor shows the logo, so
 * the bar never shows neither.
 */
data class ToolbarState(
    val background: Int = R.color.toolbar_background,
    val contentColor: Int = R.color.toolbar_content,
    val textId: Int? = R.string.toolbar_title,
    val isShowLogo: Boolean = true,
    val isShowHistory: Boolean = false,
    val isShowClear: Boolean = false,
    val isShowAccount: Boolean = false,
    val isShowLogout: Boolean = false,
    val isShowBack: Boolean = false,
    val isShowShare: Boolean = false,
    val isShowFilter: Boolean = false,
    val filterResource: Int = R.drawable.ic_filter,
    val isShowTest: Boolean = false
) {
    // A screen's own toolbar: its title, without the logo, with the back and share icons it asks for
    constructor(titleRes: Int, subtitleRes: Int, isBackVisible: Boolean, isShareVisible: Boolean, isShareEnabled: Boolean) :
        this(textId = titleRes, isShowLogo = false, isShowBack = isBackVisible, isShowShare = isShareVisible && isShareEnabled)

    // A screen's title (none: the logo) and its back icon
    constructor(title: Int?, showBack: Boolean, showSearch: Boolean = false) :
        this(textId = title, isShowLogo = title == null, isShowBack = showBack)

    // The home screen's: the logo with the history and account icons
    constructor(showHistoryAndAccount: Boolean) : this(isShowHistory = showHistoryAndAccount, isShowAccount = showHistoryAndAccount)
}
