/*
 * Hosts a subclass's content view inside a bottom sheet, with an optional title toolbar and clear
 * button, and drives the sheet through BottomSheetBehavior. Subclasses shape it by overriding the
 * open flags. onCreateView inflates the frame and installs the content, then onViewCreated sets up
 * dragging, expansion and a state callback. Hiding always sets STATE_HIDDEN, and reaching that
 * state asks the contract view model to dismiss and navigates back, while full-height sheets also
 * recolor the status bar by state.
 */
package com.zaldelin.scanner.ui.fragments.contract

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import base.BaseFragment
import com.zaldelin.scanner.R
import app.binding.FragmentBottomSheetBinding
import com.zaldelin.scanner.ui.states.ToolbarState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import delegates.FragmentBindingProperties
import kotlin.math.pow

abstract class BaseBottomSheetFragment() : BaseFragment() {
	private var binding: FragmentBottomSheetBinding by FragmentBindingProperties.create(this)
	/**
	 * Measured height of the title toolbar; it stays 0 until measured, so onSlide before then
	 * leaves the toolbar at translation 0.
	 */
	var toolbarHeight = 0
	open fun isDismissible() = true

	open fun isFullHeight() = false

	open fun isSwipeEnabled() = true

	open fun isClearVisible() = false

	open fun onClearClick() {
	}

	open fun getTitleResId(): Int? = null

	/**
	 * Null leaves the behavior's draggable setting untouched; true or false overrides it in
	 * onViewCreated.
	 */
	open fun isDraggable(): Boolean? = null

	open fun isExpanded() = true

	override fun getBackgroundRes(): Int? =
		if (isFullHeight()) R.color.background_main else super.getBackgroundRes()

	override fun isWrapHeight() = !isFullHeight()

	override fun getToolbarState(): ToolbarState? = null

	/**
	 * Looked up from the frame container on every access, not cached.
	 */
	private val behavior:
        BottomSheetBehavior<out View>
		get() = BottomSheetBehavior.from(binding.frameContainer)

	abstract fun createContentView(): ViewGroup

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentBottomSheetBinding.inflate(inflater, container, false)
		val view = createContentView()
		// Clears the frame before adding, so it holds only the newly created content view.
		binding.frameContainer.removeAllViews()
		binding.frameContainer.addView(view)
		binding.frameContainer.layoutParams.apply {
			height = if (isFullHeight()) ViewGroup.LayoutParams.MATCH_PARENT
			else ViewGroup.LayoutParams.WRAP_CONTENT
			// Reassigning the params after editing the height makes the view pick up the change.
			binding.frameContainer.layoutParams = this
		}
		getTitleResId()?.let {
			binding.titleText.text = getString(it)
		}
		binding.ivClear.visibility = if (isClearVisible()) View.VISIBLE else View.GONE
		if (isClearVisible()) {
			binding.ivClear.setOnClickListener { onClearClick() }
		}

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		isDraggable()?.let { behavior.isDraggable = it }
		// Posted to the container's queue, so expansion runs later, after this method has
		// returned.
		binding.frameContainer.post {
			if (isExpanded()) behavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
		if (getTitleResId() != null) {
			binding.toolbarBottomSheet.apply {
				visibility = View.VISIBLE
				// If the toolbar already has a current layout, its height is read now; otherwise a
				// listener waits for the first layout. Either way the toolbar starts shifted up by
				// its full height.
				if (isLaidOut && !isLayoutRequested) {
					toolbarHeight = height
					translationY = -toolbarHeight.toFloat()
				} else {
					addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
						override fun onLayoutChange(
							view: View,
							left: Int,
							top: Int,
							right: Int,
							bottom: Int,
							oldLeft: Int,
							oldTop: Int,
							oldRight: Int,
							oldBottom: Int
						) {
							// Removed first so this listener runs only once.
							view.removeOnLayoutChangeListener(this)
							toolbarHeight = view.height
							view.translationY = -toolbarHeight.toFloat()
						}
					})
				}
			}
		}
		// Dismissal is reported only after the sheet has reached STATE_EXPANDED at least once, so
		// hiding before the first expansion skips onSheetDismissed.
		var wasExpanded = false
		behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
			override fun onSlide(bottomSheet: View, slideOffset: Float) {
				// The toolbar slides into view as the sheet approaches the expanded state
				if (getTitleResId() != null) {
					// With h = toolbarHeight and s = slideOffset this is h*s^4*sign(s) - h: s = 1
					// gives 0, s = 0.5 gives -0.9375h, s = 0 gives -h, and s = -1 gives -2h. The
					// fourth power keeps the toolbar mostly hidden until the sheet is near full
					// expansion.
					binding.toolbarBottomSheet.translationY =
						toolbarHeight.toFloat() * slideOffset.toDouble().pow(4.0).toFloat() * Math.signum(slideOffset) -
						toolbarHeight
				}
			}

			override fun onStateChanged(bottomSheet: View, newState: Int) {
				if (newState == BottomSheetBehavior.STATE_EXPANDED) {
					wasExpanded = true
				}
				if (isDismissible() &&
					newState == BottomSheetBehavior.STATE_HIDDEN &&
					wasExpanded
				) {
					getMainActivity().onSheetDismissed()
				}
				// Any other resting state closes the sheet
				when (newState) {
					BottomSheetBehavior.STATE_DRAGGING,
					BottomSheetBehavior.STATE_SETTLING,
					BottomSheetBehavior.STATE_HIDDEN,
					BottomSheetBehavior.STATE_EXPANDED -> Unit
					else -> hideSheet()
				}
				// Runs on every hide, whether or not the sheet is dismissible or was ever
				// expanded.
				if (newState == BottomSheetBehavior.STATE_HIDDEN) {
					contractViewModel.requestDismiss()
					getMainActivity().navigateBack()
				}
				// getCollapsedState() is STATE_HIDDEN, so a hidden, swipe-enabled sheet gets
				// setLightStatusBar(true) with the hidden color. Every other state restores the
				// main color.
				if (isFullHeight()) {
					if (newState == getCollapsedState() && isSwipeEnabled()) {
						getMainActivity().setLightStatusBar(true)
						getMainActivity().setStatusBarColor(
							ContextCompat.getColor(requireContext(), R.color.background_hidden)
						)
					} else {
						getMainActivity().setLightStatusBar(false)
						getMainActivity().setStatusBarColor(
							ContextCompat.getColor(requireContext(), R.color.background_main)
						)
					}
				}
			}
		})
		binding.ivClose.setOnClickListener {
			hideSheet()
		}
	}

	override fun onBackPressed() {
		// A sheet already hidden navigates back directly. In any other state it is hidden instead,
		// and the state callback then calls navigateBack on reaching STATE_HIDDEN.
		when (behavior.state) {
			getCollapsedState() -> {
				getMainActivity().navigateBack()
			}
			else -> {
				hideSheet()
			}
		}
	}

	fun hideSheet() {
		behavior.state = getCollapsedState()
	}

	fun setClearEnabled(isEnable: Boolean) {
		binding.ivClear.isEnabled = isEnable
	}

	fun getCollapsedState() = BottomSheetBehavior.STATE_HIDDEN
}
