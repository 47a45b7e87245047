/*
 * Holds typed references to eleven children of the fragment_product_sheet layout: two buttons, a
 * chip group, a horizontal scroll view, an image, two spaces, two labels and two dividers. bind
 * resolves them one by one in a nested chain and throws a NullPointerException naming the first id
 * it cannot find. Only when all eleven are found does it build the binding over the
 * ConstraintLayout root. inflate produces the tree unattached, adds it to the parent on request,
 * and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;
import com.google.android.material.chip.ChipGroup;

public final class FragmentProductSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView containerChip;
    public final ImageView ivProduct;
    public final Space spRv;
    public final Space spacerEnd;
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final View dividerTop;
    public final View dividerBottom;

    /**
     * Several field names differ from their ids: filterScroll becomes containerChip, filterIcon
     * becomes ivProduct, spacerLeft becomes spRv, spacerRight becomes spacerEnd, panelButton
     * becomes secondaryButton and bottomDivider becomes dividerBottom.
     */
    private FragmentProductSheetBinding(ConstraintLayout root, Button primary, Button secondary, ChipGroup chipGroup,
                             HorizontalScrollView filterScroll, ImageView icon, Space spacerStart, Space spacerEnd,
                             TextView labelPrimary, TextView labelSecondary, View dividerTop, View dividerBottom) {
        this.rootView = root;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.chipGroup = chipGroup;
        this.containerChip = filterScroll;
        this.ivProduct = icon;
        this.spRv = spacerStart;
        this.spacerEnd = spacerEnd;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static FragmentProductSheetBinding bind(View view) {
        int id = R.id.filterPrimaryButton;
        // v is reused for every lookup, and each result is cast to its expected widget type before
        // the null test. A view with the right id but the wrong class throws ClassCastException
        // instead of reaching the missing-view message.
        View v = ViewBindings.findChildViewById(view, id);
        Button primary = (Button) v;
        if (primary != null) {
            id = R.id.panelButton;
            v = ViewBindings.findChildViewById(view, id);
            Button secondary = (Button) v;
            if (secondary != null) {
                id = R.id.filterChipGroup;
                v = ViewBindings.findChildViewById(view, id);
                ChipGroup chipGroup = (ChipGroup) v;
                if (chipGroup != null) {
                    id = R.id.filterScroll;
                    v = ViewBindings.findChildViewById(view, id);
                    HorizontalScrollView filterScroll = (HorizontalScrollView) v;
                    if (filterScroll != null) {
                        id = R.id.filterIcon;
                        v = ViewBindings.findChildViewById(view, id);
                        ImageView icon = (ImageView) v;
                        if (icon != null) {
                            id = R.id.spacerLeft;
                            v = ViewBindings.findChildViewById(view, id);
                            Space spacerStart = (Space) v;
                            if (spacerStart != null) {
                                id = R.id.spacerRight;
                                v = ViewBindings.findChildViewById(view, id);
                                Space spacerEnd = (Space) v;
                                if (spacerEnd != null) {
                                    id = R.id.filterLabelPrimary;
                                    v = ViewBindings.findChildViewById(view, id);
                                    TextView labelPrimary = (TextView) v;
                                    if (labelPrimary != null) {
                                        id = R.id.filterLabelSecondary;
                                        v = ViewBindings.findChildViewById(view, id);
                                        TextView labelSecondary = (TextView) v;
                                        if (labelSecondary != null) {
                                            // The dividers are kept as plain Views, so any widget
                                            // type with these ids passes.
                                            id = R.id.filterDividerTop;
                                            v = ViewBindings.findChildViewById(view, id);
                                            View dividerTop = v;
                                            if (dividerTop != null) {
                                                id = R.id.bottomDivider;
                                                v = ViewBindings.findChildViewById(view, id);
                                                View dividerBottom = v;
                                                if (dividerBottom != null) {
                                                    // The root is cast to ConstraintLayout, and a
                                                    // different root type throws ClassCastException
                                                    // here.
                                                    return new FragmentProductSheetBinding((ConstraintLayout) view,
                                                            primary, secondary, chipGroup, filterScroll, icon,
                                                            spacerStart, spacerEnd, labelPrimary, labelSecondary,
                                                            dividerTop, dividerBottom);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first lookup that returned null. If spacerLeft is missing, for example, the
        // message names it and the label and divider lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentProductSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_product_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
