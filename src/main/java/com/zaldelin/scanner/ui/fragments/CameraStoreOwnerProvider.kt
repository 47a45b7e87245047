/*
 * Casts whatever the wrapped provider returns to ViewModelStoreOwner; any other object throws
 * ClassCastException.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class CameraStoreOwnerProvider(private val provider: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
