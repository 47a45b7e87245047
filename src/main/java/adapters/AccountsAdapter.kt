/*
 * Shows each Profile as a card, with the full name as the title and the user-type label as the
 * subtitle, and passes taps back through three callbacks supplied by the owner. The list is diffed
 * with login as the item identity, so submitItems replaces the whole list and the base adapter
 * works out which rows changed. Only the profile flagged current shows the deactivate and remove
 * links. Every card, current or not, reports a tap on its body to onAccountSelected.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.MaterialCardBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import app.ui.common.getUserTypeLabel
import com.zaldelin.scanner.R
import com.zaldelin.scanner.models.contract.data.esign.Profile

// The saved accounts: a tap on another account switches to it; the current one can be switched off or removed
class AccountsAdapter(
    private val onRemoveClicked: (Profile) -> Unit,
    private val onAccountSelected: (Profile) -> Unit,
    private val onDeactivateClicked: (Profile) -> Unit,
) : ListAdapter<Profile, AccountsAdapter.AccountHolder>(object : DiffCallback<Profile>() {
    /**
     * Two profiles count as the same row whenever their logins match, even if the name or type
     * differs.
     */
    override fun isSameItem(oldItem: Profile, newItem: Profile) = oldItem.login == newItem.login
}) {
    // A null list becomes an empty list, so passing null clears all cards.
    fun submitItems(items: List<Profile>?, callback: () -> Unit) = submitList(items.orEmpty(), callback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountHolder {
        val binding = MaterialCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return AccountHolder(binding)
    }

    override fun onBindViewHolder(holder: AccountHolder, position: Int) {
        val profile = getItem(position)

        holder.binding.titleText.text = profile.fullName
        holder.binding.subtitleText.text = profile.getUserTypeLabel()
        // Visibility is set on every bind because holders are recycled. Without this, a row left
        // VISIBLE by the current profile would carry its links over to another profile's card.
        holder.binding.detailText.visibility = if (profile.isCurrent) View.VISIBLE else View.GONE
        holder.binding.detailText.setText(R.string.deactivate)
        holder.binding.detailText.setOnClickListener { onDeactivateClicked(profile) }
        holder.binding.statusText.visibility = if (profile.isCurrent) View.VISIBLE else View.GONE
        holder.binding.statusText.setText(R.string.remove)
        holder.binding.statusText.setOnClickListener { onRemoveClicked(profile) }
        // The body click is set for every profile, including the current one.
        holder.binding.cardView.setOnClickListener { onAccountSelected(profile) }
    }

    class AccountHolder(
        binding: MaterialCardBinding,
    ) : BindingHolder<MaterialCardBinding>(binding)
}
