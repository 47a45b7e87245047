/*
 * Wraps one fixed fragment as a function that returns it on every call.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.fragment.app.Fragment

class CameraFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
