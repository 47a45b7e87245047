/*
 * Pairs onboarding text with an int resource id, with no parceling.
 */
package com.zaldelin.scanner.models.contract.data.screenhelper

data class OnboardingItem(
    val text: String,
    val resId: Int
)
