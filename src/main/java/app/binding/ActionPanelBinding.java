package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import bindingbase.ChildViews;
import bindingbase.LayoutBinding;

import com.zaldelin.scanner.Resources;

public final class ActionPanelBinding implements LayoutBinding {
    public final Button actionButton;
    public final Group contentGroup;
    public final AppCompatImageView badgeIcon;
    public final View divider;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootView;

    private ActionPanelBinding(ConstraintLayout root, Button actionButton, Group contentGroup,
                               AppCompatImageView badgeIcon, ConstraintLayout contentLayout,
                               TextView titleText, TextView subtitleText, View divider) {
        this.rootView = root;
        this.actionButton = actionButton;
        this.contentGroup = contentGroup;
        this.badgeIcon = badgeIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    public static ActionPanelBinding bind(View view) {
        int id = Resources.Id.actionPanelButton;
        View v = ChildViews.findChildViewById(view, id);
        Button button = (Button) v;
        if (button != null) {
            id = Resources.Id.contentGroup;
            v = ChildViews.findChildViewById(view, id);
            Group group = (Group) v;
            if (group != null) {
                id = Resources.Id.panelIcon;
                v = ChildViews.findChildViewById(view, id);
                AppCompatImageView icon = (AppCompatImageView) v;
                if (icon != null) {
                    ConstraintLayout content = (ConstraintLayout) view;
                    id = Resources.Id.panelTitle;
                    v = ChildViews.findChildViewById(view, id);
                    TextView title = (TextView) v;
                    if (title != null) {
                        id = Resources.Id.panelSubtitle;
                        v = ChildViews.findChildViewById(view, id);
                        TextView subtitle = (TextView) v;
                        if (subtitle != null) {
                            id = Resources.Id.panelDivider;
                            v = ChildViews.findChildViewById(view, id);
                            View divider = v;
                            if (divider != null) {
                                return new ActionPanelBinding(content, button, group, icon, content,
                                        title, subtitle, divider);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActionPanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Resources.Layout.view_action_panel, parent, false);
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
