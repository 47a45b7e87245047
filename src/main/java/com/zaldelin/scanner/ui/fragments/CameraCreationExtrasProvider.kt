/*
 * Picks the CreationExtras for a view model lookup: an explicit provider wins, then the owner's
 * default extras, then CreationExtras.Empty.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CameraCreationExtrasProvider(
    private val provider: (() -> CreationExtras?)?,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // If the provider is absent or returns null, the owner is used, and the Lazy resolves it
        // only at this point.
        provider?.invoke()?.let { return it }

        val owner = lazyOwner.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
