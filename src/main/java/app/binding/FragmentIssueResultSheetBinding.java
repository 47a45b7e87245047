/*
 * Binds the views of the fragment_issue_result_sheet layout to typed fields, so callers can reach
 * its buttons, image, texts, spacer and dividers without looking each one up again. inflate builds
 * the view tree from the layout and passes its root to bind. bind looks up each required child by
 * ID in a fixed order. It either returns a fully populated instance or throws, naming the first
 * child it could not find. An instance holds only these view references and keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldelin.scanner.R;

/**
 * Every public field is non-null once an instance exists, because the only constructor is private
 * and bind calls it only after all nine lookups succeed.
 */
public final class FragmentIssueResultSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatImageView imageView;
    public final Space spacer;
    /**
     * Filled from the view with ID action_title_text. The field name differs from that ID, so
     * search by the ID when matching this field to the layout.
     */
    public final TextView tvMessageIssue;
    public final TextView subtitleText;
    /**
     * The three dividers are looked up as plain View, so a view of any type with these IDs
     * satisfies bind.
     */
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;

    private FragmentIssueResultSheetBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton, AppCompatImageView imageView, Space spacer, TextView titleText, TextView subtitleText, View firstDivider, View secondDivider, View thirdDivider) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.imageView = imageView;
        this.spacer = spacer;
        this.tvMessageIssue = titleText;
        this.subtitleText = subtitleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the inflated layout's top view, which bind cast to ConstraintLayout when it
        // built the instance.
        return this.rootView;
    }

    public static FragmentIssueResultSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent afterwards, so bind always
        // receives the layout's own root rather than the parent. parent must be non-null when
        // attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_issue_result_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView is cast to ConstraintLayout only after every child is found, so a root of another
     * type fails with ClassCastException rather than with the missing-view message.
     */
    public static FragmentIssueResultSheetBinding bind(View rootView) {
        // id always holds the ID tried most recently. Each failing branch copies its own ID back
        // into id so the exception names that view. For example, if image_view is absent, id
        // becomes id3 and the message reports image_view, even though the views after it were
        // never checked.
        int id = R.id.primary_button;
        Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            int id2 = R.id.secondary_button;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id2);
            if (secondaryButton != null) {
                int id3 = R.id.image_view;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imageView != null) {
                    int id4 = R.id.action_spacer;
                    Space space = (Space) ViewBindings.findChildViewById(rootView, id4);
                    if (space != null) {
                        int id5 = R.id.action_title_text;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id5);
                        if (titleText != null) {
                            int id6 = R.id.subtitle_text;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id6);
                            if (subtitleText != null) {
                                int id7 = R.id.first_divider;
                                View firstDivider = ViewBindings.findChildViewById(rootView, id7);
                                if (firstDivider != null) {
                                    int id8 = R.id.second_divider;
                                    View secondDivider = ViewBindings.findChildViewById(rootView, id8);
                                    if (secondDivider != null) {
                                        int id9 = R.id.third_divider;
                                        View thirdDivider = ViewBindings.findChildViewById(rootView, id9);
                                        if (thirdDivider != null) {
                                            return new FragmentIssueResultSheetBinding((ConstraintLayout) rootView, primaryButton, secondaryButton, imageView, space, titleText, subtitleText, firstDivider, secondDivider, thirdDivider);
                                        }
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName returns the full package:type/entry name, so the message identifies the
        // missing view by name instead of by an integer ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
