package com.zaldelin.scanner.ui.states

import com.zaldelin.scanner.R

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
)
