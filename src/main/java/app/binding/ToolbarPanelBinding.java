package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindingbase.ChildViews;
import bindingbase.LayoutBinding;

import com.zaldelin.scanner.Resources;

public final class ToolbarPanelBinding implements LayoutBinding {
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

    private ToolbarPanelBinding(ConstraintLayout root, Button primary, Button secondary, AppCompatImageView icon,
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

    public static ToolbarPanelBinding bind(View view) {
        int id = Resources.Id.panelButton;
        View v = ChildViews.findChildViewById(view, id);
        Button primary = (Button) v;
        if (primary != null) {
            id = Resources.Id.toolbarPanelSecondaryButton;
            v = ChildViews.findChildViewById(view, id);
            Button secondary = (Button) v;
            if (secondary != null) {
                id = Resources.Id.panelIcon;
                v = ChildViews.findChildViewById(view, id);
                AppCompatImageView icon = (AppCompatImageView) v;
                if (icon != null) {
                    id = Resources.Id.toolbarPanelSpacer;
                    v = ChildViews.findChildViewById(view, id);
                    Space spacer = (Space) v;
                    if (spacer != null) {
                        id = Resources.Id.toolbarPanelTitle;
                        v = ChildViews.findChildViewById(view, id);
                        TextView title = (TextView) v;
                        if (title != null) {
                            id = Resources.Id.panelSubtitle;
                            v = ChildViews.findChildViewById(view, id);
                            TextView subtitle = (TextView) v;
                            if (subtitle != null) {
                                id = Resources.Id.toolbarPanelDividerTop;
                                v = ChildViews.findChildViewById(view, id);
                                View dividerTop = v;
                                if (dividerTop != null) {
                                    id = Resources.Id.toolbarPanelDividerMiddle;
                                    v = ChildViews.findChildViewById(view, id);
                                    View dividerMiddle = v;
                                    if (dividerMiddle != null) {
                                        id = Resources.Id.bottomDivider;
                                        v = ChildViews.findChildViewById(view, id);
                                        View dividerBottom = v;
                                        if (dividerBottom != null) {
                                            return new ToolbarPanelBinding((ConstraintLayout) view, primary,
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ToolbarPanelBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(Resources.Layout.view_toolbar_panel, parent, false);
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
