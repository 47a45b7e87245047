package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore
{
    override fun invoke() = lazy.value.viewModelStore
}
