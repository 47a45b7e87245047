package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.ViewModelStore
import q0.o_2

class StoreProvider(private val ownerLazy: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        val owner = o_2.a(ownerLazy)
        return owner.r()
    }
}
