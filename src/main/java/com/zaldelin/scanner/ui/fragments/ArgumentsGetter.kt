/*
 * Supplies a fragment's argument Bundle when called, throwing IllegalStateException if the
 * fragment has none.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsGetter(private val fragment: Fragment) : () -> Bundle
{
    override fun invoke() =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
