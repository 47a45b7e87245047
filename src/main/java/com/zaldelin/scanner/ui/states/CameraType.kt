/*
 * Three plain constants, with no fields or methods, that select a camera mode.
 */
package com.zaldelin.scanner.ui.states

enum class CameraType {
	RETURN,

	ACCEPT,

	SCAN_PRODUCT,
}
