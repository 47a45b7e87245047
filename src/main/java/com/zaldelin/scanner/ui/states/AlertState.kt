package com.zaldelin.scanner.ui.states

/**
 * The [AlertState] data allow to show an alert with [title] and [message]
 */
data class AlertState(
    val title: String = "",
    val message: String,
    val result: Boolean = true,
)
