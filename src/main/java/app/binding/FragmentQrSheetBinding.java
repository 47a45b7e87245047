/*
 * Holds typed references to two buttons, an icon, a space, title and subtitle texts and three
 * dividers in the fragment_qr_sheet layout, whose root is a ConstraintLayout. bind looks up the
 * nine children in a fixed nested order. At the first one that is null, it throws a
 * NullPointerException carrying that id's resource name, and it builds the object only after all
 * nine are found. inflate inflates detached, adds the view to the parent if asked, and binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.zaldelin.scanner.R;

public final class FragmentQrSheetBinding implements ViewBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatImageView iconView;
    public final Space spacer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View dividerTop;
    public final View dividerMiddle;
    public final View dividerBottom;
    private final ConstraintLayout rootView;

    private FragmentQrSheetBinding(ConstraintLayout root, Button primary, Button secondary, AppCompatImageView icon,
                                Space spacer, TextView title, TextView subtitle, View dividerTop, View dividerMiddle,
                                View dividerBottom) {
        this.rootView = root;
        this.primaryButton = primary;
        this.secondaryButton = secondary;
        this.iconView = icon;
        this.spacer = spacer;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    public static FragmentQrSheetBinding bind(View view) {
        // The lookup order is panelButton, toolbarPanelSecondaryButton, panelIcon,
        // toolbarPanelSpacer, toolbarPanelTitle, panelSubtitle, then the top, middle and bottom
        // dividers. id always holds the one being searched.
        int id = R.id.panelButton;
        View v = ViewBindings.findChildViewById(view, id);
        // The cast happens before the null test, so a view with this id but not a Button throws
        // ClassCastException rather than the missing-view error.
        Button primary = (Button) v;
        if (primary != null) {
            id = R.id.toolbarPanelSecondaryButton;
            v = ViewBindings.findChildViewById(view, id);
            Button secondary = (Button) v;
            if (secondary != null) {
                id = R.id.panelIcon;
                v = ViewBindings.findChildViewById(view, id);
                AppCompatImageView icon = (AppCompatImageView) v;
                if (icon != null) {
                    id = R.id.toolbarPanelSpacer;
                    v = ViewBindings.findChildViewById(view, id);
                    Space spacer = (Space) v;
                    if (spacer != null) {
                        id = R.id.toolbarPanelTitle;
                        v = ViewBindings.findChildViewById(view, id);
                        TextView title = (TextView) v;
                        if (title != null) {
                            id = R.id.panelSubtitle;
                            v = ViewBindings.findChildViewById(view, id);
                            TextView subtitle = (TextView) v;
                            if (subtitle != null) {
                                id = R.id.toolbarPanelDividerTop;
                                v = ViewBindings.findChildViewById(view, id);
                                // The dividers are plain Views, so their widget type is not
                                // checked.
                                View dividerTop = v;
                                if (dividerTop != null) {
                                    id = R.id.toolbarPanelDividerMiddle;
                                    v = ViewBindings.findChildViewById(view, id);
                                    View dividerMiddle = v;
                                    if (dividerMiddle != null) {
                                        id = R.id.bottomDivider;
                                        v = ViewBindings.findChildViewById(view, id);
                                        View dividerBottom = v;
                                        if (dividerBottom != null) {
                                            // The root is cast to ConstraintLayout, and a
                                            // different root type throws ClassCastException.
                                            return new FragmentQrSheetBinding((ConstraintLayout) view, primary,
                                                    secondary, icon, spacer, title, subtitle,
                                                    dividerTop, dividerMiddle, dividerBottom);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If the spacer is missing, id is toolbarPanelSpacer, the message names it, and the later
        // lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentQrSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        // The view is inflated unattached so that bind receives the layout root. With
        // attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_qr_sheet, parent, false);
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
