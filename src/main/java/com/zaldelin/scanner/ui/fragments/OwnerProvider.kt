/*
 * Adapts any supplier into a ViewModelStoreOwner supplier by casting its result on each call.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val function: () -> Any) : () -> ViewModelStoreOwner
{
    override fun invoke() = function() as ViewModelStoreOwner
}
