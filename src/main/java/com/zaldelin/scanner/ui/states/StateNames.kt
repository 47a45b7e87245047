package com.zaldelin.scanner.ui.states

import com.zaldelin.scanner.R

// The payment screens name the toolbar state's parameters otherwise: this gives those names to its own.
// A call without arguments or with the background alone stays the constructor's.
fun ToolbarState(
    title: Int? = null,
    titleRes: Int? = null,
    titleResId: Int? = null,
    subtitle: Int? = null,
    backgroundColorResId: Int = R.color.toolbar_background,
    isLogoVisible: Boolean = true,
    showBackButton: Boolean = false,
    isBackVisible: Boolean = false,
    isHomeAsUp: Boolean = false,
    showMenu: Boolean = false,
    showRefresh: Boolean = false,
    divider: Boolean = false,
) = ToolbarState(
    background = backgroundColorResId,
    textId = title ?: titleRes ?: titleResId ?: R.string.toolbar_title,
    isShowLogo = isLogoVisible,
    isShowBack = showBackButton || isBackVisible || isHomeAsUp,
)
