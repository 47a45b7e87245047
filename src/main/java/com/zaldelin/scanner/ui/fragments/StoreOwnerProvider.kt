/*
 * Supplies a ViewModelStoreOwner from an untyped producer.
 */
package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(private val ownerProducer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        // Any other value, including null, makes this cast throw.
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
