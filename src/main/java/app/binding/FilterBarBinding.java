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

import bindingbase.ChildViews;
import bindingbase.LayoutBinding;

import com.zaldelin.scanner.Resources;
import com.google.android.material.chip.ChipGroup;

public final class FilterBarBinding implements LayoutBinding {
    private final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final ChipGroup chipGroup;
    public final HorizontalScrollView filterScroll;
    public final ImageView iconView;
    public final Space spacerStart;
    public final Space spacerEnd;
    public final TextView labelPrimary;
    public final TextView labelSecondary;
    public final View dividerTop;
    public final View dividerBottom;

    private FilterBarBinding(ConstraintLayout root, Button primary, Button secondary, ChipGroup chipGroup,
                             HorizontalScrollView filterScroll, ImageView icon, Space spacerStart, Space spacerEnd,
                             TextView labelPrimary, TextView labelSecondary, View dividerTop, View dividerBottom) {
        this.rootView = root;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.chipGroup = chipGroup;
        this.filterScroll = filterScroll;
        this.iconView = icon;
        this.spacerStart = spacerStart;
        this.spacerEnd = spacerEnd;
        this.labelPrimary = labelPrimary;
        this.labelSecondary = labelSecondary;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public static FilterBarBinding bind(View view) {
        int id = Resources.Id.filterPrimaryButton;
        View v = ChildViews.findChildViewById(view, id);
        Button primary = (Button) v;
        if (primary != null) {
            id = Resources.Id.panelButton;
            v = ChildViews.findChildViewById(view, id);
            Button secondary = (Button) v;
            if (secondary != null) {
                id = Resources.Id.filterChipGroup;
                v = ChildViews.findChildViewById(view, id);
                ChipGroup chipGroup = (ChipGroup) v;
                if (chipGroup != null) {
                    id = Resources.Id.filterScroll;
                    v = ChildViews.findChildViewById(view, id);
                    HorizontalScrollView filterScroll = (HorizontalScrollView) v;
                    if (filterScroll != null) {
                        id = Resources.Id.filterIcon;
                        v = ChildViews.findChildViewById(view, id);
                        ImageView icon = (ImageView) v;
                        if (icon != null) {
                            id = Resources.Id.spacerLeft;
                            v = ChildViews.findChildViewById(view, id);
                            Space spacerStart = (Space) v;
                            if (spacerStart != null) {
                                id = Resources.Id.spacerRight;
                                v = ChildViews.findChildViewById(view, id);
                                Space spacerEnd = (Space) v;
                                if (spacerEnd != null) {
                                    id = Resources.Id.filterLabelPrimary;
                                    v = ChildViews.findChildViewById(view, id);
                                    TextView labelPrimary = (TextView) v;
                                    if (labelPrimary != null) {
                                        id = Resources.Id.filterLabelSecondary;
                                        v = ChildViews.findChildViewById(view, id);
                                        TextView labelSecondary = (TextView) v;
                                        if (labelSecondary != null) {
                                            id = Resources.Id.filterDividerTop;
                                            v = ChildViews.findChildViewById(view, id);
                                            View dividerTop = v;
                                            if (dividerTop != null) {
                                                id = Resources.Id.bottomDivider;
                                                v = ChildViews.findChildViewById(view, id);
                                                View dividerBottom = v;
                                                if (dividerBottom != null) {
                                                    return new FilterBarBinding((ConstraintLayout) view,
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FilterBarBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(Resources.Layout.view_filter_bar, parent, false);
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
