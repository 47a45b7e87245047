/*
 * Shows signable document bundles as rows with a sign button and up to two sub-document lines,
 * each with its own "see more" button. Click listeners are attached once per holder in
 * onCreateViewHolder. They look up the row's current item only when tapped and pass it to the two
 * constructor callbacks. onBindViewHolder styles each row from the document's archive and signed
 * flags. Rows count as the same item when their codes match.
 */
package app.ui.items

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinearFormBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.BundleDocument

/**
 * sign receives the whole tapped document. seeMore receives the document's code and the id of
 * whichever sub-document line was tapped.
 */
class BundleDocumentAdapter (
    private val sign: (BundleDocument) -> Unit,
    private val seeMore: (String, String) -> Unit
): ListAdapter<BundleDocument, BundleDocumentAdapter.BundleDocumentHolder>(
    BundleDocumentDiff()
) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleDocumentHolder {
        val binding = LinearFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = BundleDocumentHolder(binding)

        // Listeners are set here rather than in onBindViewHolder, so a recycled holder keeps one
        // listener and always acts on the item bound at tap time.
        holder.binding.bSign.setOnClickListener { onSignClick(holder) }
        holder.binding.bMore1.setOnClickListener { onSeeMoreFirstClick(holder) }
        holder.binding.bMore2.setOnClickListener { onSeeMoreSecondClick(holder) }

        return holder
    }

    override fun onBindViewHolder(holder: BundleDocumentHolder, position: Int) {
        val document = getItem(position)
        val signed = document.isSigned
        val context = holder.binding.root.context

        // Archived documents get no sign button at all (GONE, not INVISIBLE), so the button is not
        // styled below for them.
        holder.binding.bSign.visibility = if (document.isArchive) View.GONE else View.VISIBLE

        // A signed document shows the signed label and colours and a disabled button, so it cannot
        // be signed twice. An unsigned one shows the sign label and an enabled button.
        if (!document.isArchive) {
            val buttonResId = if (signed) R.string.esign_signed else R.string.esign_sign
            val textColorResId = if (signed) R.color.signed_text else R.color.sign_text
            val buttonColor = if (signed) ContextCompat.getColor(context, R.color.signed_button) else ContextCompat.getColor(context, R.color.sign_button)

            holder.binding.bSign.setText(buttonResId)
            holder.binding.bSign.backgroundTintList = ColorStateList.valueOf(buttonColor)
            holder.binding.bSign.setTextColor(ContextCompat.getColor(context, textColorResId))
            holder.binding.bSign.isEnabled = !signed
        }

        // Only the first two entries of documents are shown. documents[0] is read unconditionally,
        // so every bound document must hold at least one entry.
        val isBundle =  document.documents.size > 1

        holder.binding.subtitleText.text = String.format(context.getString(R.string.esign_document_number), document.number)
        // When correctDate is null the detail line is set to null text, leaving it empty.
        holder.binding.detailText.text = document.correctDate?.let { String.format(context.getString(R.string.date_format), it) }
        holder.binding.titleText.text = document.name
        holder.binding.tvDocument1.text = document.documents[0].name
        // INVISIBLE rather than GONE keeps the row layout unchanged once the document is signed.
        holder.binding.bMore1.visibility = if (signed) View.INVISIBLE else View.VISIBLE

        holder.binding.tvDocument2.visibility = if (isBundle) View.VISIBLE else View.GONE

        if (isBundle) {
            holder.binding.tvDocument2.text = document.documents[1].name
            holder.binding.bMore2.visibility = if (signed) View.INVISIBLE else View.VISIBLE
        } else {
            // A single-document row hides the second "see more" button entirely, so
            // onSeeMoreSecondClick can only fire for rows with two or more documents.
            holder.binding.bMore2.visibility = View.GONE
        }

        // Bottom spacer is shown only under the last document
        holder.binding.spBottomDoc.isVisible = position == currentList.size - 1
    }

    // A row being removed or laid out again has no position: its taps are ignored
    private fun onSignClick(holder: BundleDocumentHolder) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        sign(getItem(position))
    }

    private fun onSeeMoreFirstClick(holder: BundleDocumentHolder) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val document = getItem(position)
        seeMore(document.code, document.documents[0].id)
    }

    private fun onSeeMoreSecondClick(holder: BundleDocumentHolder) {
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val document = getItem(position)
        seeMore(document.code, document.documents[1].id)
    }

    class BundleDocumentHolder(
        binding: LinearFormBinding,
    ) : BindingHolder<LinearFormBinding>(binding)

    class BundleDocumentDiff : ListAdapter.DiffCallback<BundleDocument>() {
        override fun isSameItem(oldItem: BundleDocument, newItem: BundleDocument): Boolean {
            // Only the code decides identity. A document whose other fields change under the same
            // code is treated as the same row with new content.
            return oldItem.code == newItem.code
        }
    }
}
