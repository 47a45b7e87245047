/*
 * Returns a fragment's arguments Bundle on each call and throws IllegalStateException when the
 * fragment has none.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class CameraArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        check(args != null) { "Fragment $fragment has null arguments" }
        return args
    }
}
