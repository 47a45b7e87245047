package com.zaldelin.scanner.ui.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import q0.o_2
import v0.a_2

class ExtrasProvider(
    private val extrasProducer: (() -> a_2?)?,
    private val ownerLazy: Lazy<*>
) :
    () -> a_2 {
    override fun invoke(): a_2 {
        extrasProducer?.invoke()?.let { return it }
        val owner = o_2.a(ownerLazy)
        return if (owner is HasDefaultViewModelProviderFactory) owner.k() else a_2.a_3.b
    }
}
