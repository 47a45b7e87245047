/*
 * Every alias property and function returns the same activity-scoped ScannerViewModel. In
 * onViewCreated the background and wrap-height are applied and a back callback bound to the view
 * lifecycle is registered; in onResume the toolbar state, if any, is pushed to the view model.
 * Several open hooks chain to one another, so overriding any link changes what the start of that
 * chain returns.
 */
package base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.viewmodel.ScannerViewModel
import com.zaldelin.scanner.ui.activities.MainActivity
import com.zaldelin.scanner.ui.states.ToolbarState
import factory.FragmentViewModelFactory

/**
 * Base of the app's screens: hands them the activity's ScannerViewModel, shows their toolbar state,
 * applies their background and routes system back to [onBackPressed].
 */
abstract class BaseFragment : Fragment() {

    /**
     * activityViewModels scopes the instance to the host activity, so all of its fragments share
     * one ScannerViewModel built by FragmentViewModelFactory.
     */
    val scannerViewModel: ScannerViewModel by activityViewModels { FragmentViewModelFactory(requireActivity()) }
    val sharedViewModel: ScannerViewModel get() = scannerViewModel
    val mainViewModel: ScannerViewModel get() = scannerViewModel
    val baseViewModel: ScannerViewModel get() = scannerViewModel
    val contractViewModel: ScannerViewModel get() = scannerViewModel
    val router: ScannerViewModel get() = scannerViewModel

    fun sharedViewModel() = scannerViewModel
    fun mainViewModel() = scannerViewModel
    fun requireScannerViewModel() = scannerViewModel

    fun getMainActivity() = requireActivity() as MainActivity
    fun requireHostActivity() = getMainActivity()

    /**
     * Falls through createToolbarState to toolbarState, which gives null by default; with null,
     * onResume leaves the toolbar state unchanged.
     */
    open fun getToolbarState(): ToolbarState? = createToolbarState()
    open fun createToolbarState(): ToolbarState? = toolbarState()
    open fun toolbarState(): ToolbarState? = null

    open fun getTitleRes(): Int? = null
    open fun titleResId(): Int? = getTitleRes()
    open fun getToolbarTitleResId(): Int? = null
    open fun getToolbarTitleRes(): Int? = getToolbarTitleResId()
    open fun getNavigationIcon(): Int? = null
    open fun isChildScreen(): Boolean? = null
    open fun isToolbarVisible(): Boolean = true
    open fun isBackEnabled(): Boolean = true
    open val hasBottomBar: Boolean = true
    open val autoHide: Boolean? = null
    open val expandable: Boolean? = null
    open val isCancelable: Boolean = true
    open val wrapHeight: Boolean? = null

    open fun getBackgroundRes(): Int? = null
    open fun isWrapHeight(): Boolean = wrapHeight ?: false

    open fun onBackPressed() {
        getMainActivity().navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBackgroundRes()?.let { view.setBackgroundResource(it) }
        if (isWrapHeight()) {
            // When the view has no layout params yet, nothing is changed.
            view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Bound to viewLifecycleOwner, so the callback is removed with the view, and a recreated
        // view registers its own.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    override fun onResume() {
        super.onResume()
        getToolbarState()?.let { scannerViewModel.setToolbarState(it) }
    }
}
