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
    backgroundColor: Int? = null,
    contentColor: Int = R.color.toolbar_content,
    showLogo: Boolean = true,
    showTitle: Boolean = true,
    homeAsUpEnabled: Boolean = false,
    navigationIcon: Int? = null,
    // The toolbar has no hidden state: it is always shown
    showToolbar: Boolean = true,
    isVisible: Boolean = true,
) = ToolbarState(
    background = backgroundColor ?: backgroundColorResId,
    contentColor = contentColor,
    textId = if (showTitle) title ?: titleRes ?: titleResId ?: R.string.toolbar_title else null,
    isShowLogo = isLogoVisible && showLogo,
    isShowBack = showBackButton || isBackVisible || isHomeAsUp || homeAsUpEnabled || navigationIcon != null,
)

// A sheet's toolbar: its label, with the back or the close icon (both go back)
fun ToolbarState(showClose: Boolean, labelId: Int, showBack: Boolean = false) =
    ToolbarState(textId = labelId, isShowLogo = false, isShowBack = showBack || showClose)
