/*
 * Shows a bottom sheet with the result of an issue, chosen by the isSuccess navigation argument.
 * The binding is inflated before delegating to the base onCreateView, so it is already set when
 * createContentView hands its root to the base. onViewCreated then switches the subtitle, its
 * alignment, the image and the extra message between success and failure. Both buttons only hide
 * the sheet.
 */
package com.zaldelin.scanner.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.zaldelin.scanner.R
import com.zaldelin.scanner.ui.fragments.contract.BaseBottomSheetFragment
import app.binding.FragmentIssueResultSheetBinding
import delegates.bindingDelegate
import app.navigation2.IssueResultSheetFragmentArgs

class IssueResultSheetFragment : BaseBottomSheetFragment() {

    override fun getTitleResId(): Int = titleRes
    override fun getBackgroundRes(): Int? = null

    override fun isFullHeight(): Boolean = false

    /**
     * Returning false asks the base sheet not to be dismissible, which leaves the two buttons as
     * the way to close it through hideSheet.
     */
    override fun isDismissible(): Boolean {
        return false
    }

    override fun createContentView(): ConstraintLayout = binding.root

    private val args: IssueResultSheetFragmentArgs by navArgs()

    private var binding: FragmentIssueResultSheetBinding by bindingDelegate()

    private val titleRes = R.string.issue_result_title

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentIssueResultSheetBinding.inflate(inflater, container, false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isSuccess = args.isSuccess
        binding.subtitleText.text = getString(if (isSuccess) R.string.issue_result_success else R.string.issue_result_failure)
        // Success text is centred. Failure text is start-aligned and comes with tvMessageIssue,
        // which is hidden on success.
        binding.subtitleText.gravity = if (isSuccess) Gravity.CENTER_HORIZONTAL else Gravity.START
        binding.imageView.setImageResource(if (isSuccess) R.drawable.ic_issue_success else R.drawable.ic_issue_failure)
        binding.tvMessageIssue.visibility = if (isSuccess) View.GONE else View.VISIBLE
        // Both buttons have the same action, so either one closes the sheet whatever the outcome.
        binding.secondaryButton.setOnClickListener {
            hideSheet()
        }
        binding.primaryButton.setOnClickListener {
            hideSheet()
        }
    }
}
