/*
 * Supplies the ViewModelStore of an owner.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The owner is resolved on first invoke, not when the provider is built.
        val owner = ownerLazy.value
        return owner.viewModelStore
    }
}
