package com.zaldelin.scanner.ui.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment
{
    override fun invoke() = fragment
}
