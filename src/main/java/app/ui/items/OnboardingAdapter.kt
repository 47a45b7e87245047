/*
 * Shows onboarding rows, each pairing a caption and an image from its OnboardingItem. Every row
 * also has a close icon that calls onClose.
 */
package app.ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ImagePairBinding
import app.ui.base.BindingHolder
import app.ui.base.ListAdapter
import com.zaldelin.scanner.models.contract.data.screenhelper.OnboardingItem

class OnboardingAdapter (
    private val onClose: () -> Unit
): ListAdapter<OnboardingItem, OnboardingAdapter.OnboardingHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnboardingHolder {
        val binding = ImagePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return OnboardingHolder(binding)
    }

    override fun onBindViewHolder(holder: OnboardingHolder, position: Int) {
        val item = getItem(position)

        holder.binding.captionText.text = item.text
        holder.binding.rightIcon.setImageResource(item.resId)
        // The listener is reattached on each bind. Every row's close icon triggers the same
        // onClose, whatever its position.
        holder.binding.leftIcon.setOnClickListener { onClose() }
    }


    class OnboardingHolder(
        binding: ImagePairBinding,
    ) : BindingHolder<ImagePairBinding>(binding)
}
