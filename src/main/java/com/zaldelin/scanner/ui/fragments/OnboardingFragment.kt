/*
 * Runs a three-page onboarding pager with a page indicator and logs the user's progress.
 * onViewCreated builds the pages and gives them to the adapter along with a skip callback. It also
 * wires the next button and registers a page-change callback that moves the indicator and logs the
 * swipe direction. Skip, or Next on the last page, calls finishOnboarding on the shared view
 * model.
 */
package com.zaldelin.scanner.ui.fragments

import app.ui.items.OnboardingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.zaldelin.scanner.AnalyticsLogger
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.screenhelper.OnboardingItem
import app.binding.FragmentOnboardingBinding
import delegates.FragmentBindingProperties

class OnboardingFragment : BaseFragment() {
    private var binding: FragmentOnboardingBinding by FragmentBindingProperties.create(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pages = listOf(
            OnboardingItem(getString(R.string.onboarding_text_1), R.drawable.onboarding_image_1),
            OnboardingItem(getString(R.string.onboarding_text_2), R.drawable.onboarding_image_2),
            OnboardingItem(getString(R.string.onboarding_text_3), R.drawable.onboarding_image_3)
        )
        val adapter = OnboardingAdapter(::onSkipClicked)
        adapter.setItems(pages)
        binding.pager.adapter = adapter
        binding.nextButton.setOnClickListener { onNextClicked(pages, it) }
        // The indicator count comes from the same list as the pager, so the dots always match the
        // pages.
        binding.indicator.setCount(pages.size)
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Starts at 0 to match the pager's first page; re-selecting the same position logs
            // nothing.
            private var previousPosition = 0

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.indicator.select(position)
                // Log the swipe direction
                when {
                    // Button-driven moves land here too, so moving 0 to 1 with Next logs "next"
                    // once, through this callback.
                    previousPosition < position -> AnalyticsLogger.instance.logOnboardingNext()
                    previousPosition > position -> AnalyticsLogger.instance.logOnboardingPrevious()
                }
                previousPosition = position
            }

        })
        // Start is logged on each view creation, including recreations.
        AnalyticsLogger.instance.logOnboardingStart()
    }

    private fun onSkipClicked() {
        sharedViewModel().finishOnboarding()
        AnalyticsLogger.instance.logOnboardingSkip()
    }

    private fun onNextClicked(list: List<OnboardingItem?>, view: View) {
        // For three pages the last index is 2; only there does Next finish onboarding and log
        // directly, since no page change follows.
        if (binding.pager.currentItem == list.size - 1) {
            sharedViewModel().finishOnboarding()
            AnalyticsLogger.instance.logOnboardingNext()
        } else {
            // Advancing fires onPageSelected, which moves the indicator and logs the step.
            binding.pager.currentItem = binding.pager.currentItem + 1
        }
    }
}
