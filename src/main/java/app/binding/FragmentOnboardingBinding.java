/*
 * Binds the fragment_onboarding layout's next button, page indicator and ViewPager2 to typed
 * fields. inflate builds the view tree and passes its root to bind. bind looks up next_button,
 * indicator and pager in that order and returns an instance only when all three exist; otherwise
 * it throws naming the first absent ID. The root is cast to ConstraintLayout only after the
 * lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chahinem.pageindicator.PageIndicator;
import com.zaldelin.scanner.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnboardingBinding implements ViewBinding {
    public final MaterialButton nextButton;
    public final PageIndicator indicator;
    public final ViewPager2 pager;
    private final ConstraintLayout rootView;

    private FragmentOnboardingBinding(ConstraintLayout rootView, MaterialButton nextButton, PageIndicator indicator, ViewPager2 pager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added to parent afterwards, so bind works on the
        // layout root and not on parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If next_button and indicator both exist but pager does not, id is set to id3 and the message
     * names pager.
     */
    public static FragmentOnboardingBinding bind(View rootView) {
        int id = R.id.next_button;
        MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (nextButton != null) {
            int id2 = R.id.indicator;
            PageIndicator indicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id2);
            if (indicator != null) {
                int id3 = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id3);
                if (pager != null) {
                    return new FragmentOnboardingBinding((ConstraintLayout) rootView, nextButton, indicator, pager);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
