/*
 * Draws the heading row above an order's items and sends its three buttons to the callbacks given
 * at construction. The setters only store the new order and flags in fields, and none of them asks
 * for a redraw. The caller has to have the row rebound afterwards, and bind then reads all three
 * fields afresh.
 */
package adapters

import android.view.LayoutInflater
import app.binding.DetailPanelBinding
import app.ui.base.BindingHolder
import app.ui.base.ListItem
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.partner.PartnerOrder

// The head of an accepted order: number, date and state, "select all", and the two actions (check and pay, issue)
class OrderHeaderAdapter(
    private var order: PartnerOrder,
    private val action: () -> Unit,
    private val onSelectAllClicked: () -> Unit,
    private val goodsAction: () -> Unit,
) : ListItem<DetailPanelBinding>({ DetailPanelBinding.inflate(LayoutInflater.from(it.context), it, false) }) {
    // Affects only the select-all label. The button's click does not change it, so it stays as
    // last set through setAllChecked.
    private var isAllChecked = false
    private var isActionsEnabled = false

    fun setOrder(order: PartnerOrder) {
        this.order = order
    }

    fun setAllChecked(isChecked: Boolean) {
        isAllChecked = isChecked
    }

    fun setActionsEnabled(isEnabled: Boolean) {
        isActionsEnabled = isEnabled
    }

    override fun bind() {
        val context = binding.root.context
        val head = order.head

        binding.titleText.text = context.getString(R.string.order_number_format, head.number)
        // The corrected date wins when it is not blank; otherwise the plain date is used. Blank
        // entries are then dropped, so an empty status leaves a single line with no trailing
        // newline.
        binding.subtitleText.text = listOf(
            context.getString(R.string.date_format, head.correctedDate.ifBlank { head.date }),
            head.statusName,
        ).filter { it.isNotBlank() }.joinToString("\n")

        binding.primaryButton.setText(R.string.action_check)
        // Both action buttons share this one flag. The select-all button's enabled state is never
        // touched here.
        binding.primaryButton.isEnabled = isActionsEnabled
        binding.primaryButton.setOnClickListener { action() }

        binding.secondaryButton.setText(if (isAllChecked) R.string.unselect_all else R.string.select_all)
        binding.secondaryButton.setOnClickListener { onSelectAllClicked() }

        binding.tertiaryButton.setText(R.string.order_issue)
        binding.tertiaryButton.isEnabled = isActionsEnabled
        binding.tertiaryButton.setOnClickListener { goodsAction() }
    }

    // Every change of the head is drawn anew
    override fun onBindViewHolder(holder: BindingHolder<DetailPanelBinding>, position: Int, payloads: MutableList<Any>) =
        onBindViewHolder(holder, position)
}
