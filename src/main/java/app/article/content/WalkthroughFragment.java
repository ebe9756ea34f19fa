/*
 * Fills one walkthrough page from the position passed in the fragment's arguments. onCreateView
 * inflates the walkthrough layout without attaching it. onViewCreated then maps the position to a
 * title string, a description string and an illustration drawable and sets them on views found
 * through getView(). Positions 0, 1 and 2 map to the welcome, community and end pages; any other
 * position leaves the inflated layout as it is.
 */
package app.article.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinodor.haibundaapps.R;

import kotlin.jvm.internal.Intrinsics;

public final class WalkthroughFragment extends BaseFragment {
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no arguments bundle at all, nothing is set and the layout keeps its inflated
        // defaults.
        Bundle bundle2 = getArguments();
        if (bundle2 != null) {
            // Held as boxed Numbers so that null can mean "no resource for this position" and the
            // later steps can skip each view.
            Number titleRes;
            Number descriptionRes;
            Number imageRes;
            // A missing key defaults to 0, so an arguments bundle without a position shows the
            // welcome page.
            int i = bundle2.getInt("argument_position", 0);
            if (i == 0) {
                titleRes = R.string.HAIBUNDA_TITLE_WALKTROUGH_WELCOME;
                descriptionRes = R.string.HAIBUNDA_DESC_WALKTROUGH_WELCOME;
                imageRes = R.drawable.ic_walkthrough_1;
            } else if (i != 1) {
                if (i != 2) {
                    // Out-of-range positions, such as 3 or -1, leave all three null, and every
                    // update below is skipped.
                    titleRes = null;
                    descriptionRes = null;
                    imageRes = null;
                } else {
                    titleRes = R.string.HAIBUNDA_TITLE_WALKTROUGH_END;
                    descriptionRes = R.string.HAIBUNDA_DESC_WALKTROUGH_END;
                    imageRes = R.drawable.ic_walkthrough_3;
                }
            } else {
                titleRes = R.string.HAIBUNDA_TITLE_WALKTROUGH_COMMUNITY;
                descriptionRes = R.string.HAIBUNDA_DESC_WALKTROUGH_COMMUNITY;
                imageRes = R.drawable.ic_walkthrough_2;
            }
            int intValue;
            int intValue2;
            if (titleRes != null) {
                intValue = titleRes.intValue();
                // getView() returns the view produced by onCreateView by this point, so these
                // lookups search the freshly inflated walkthrough layout.
                View view_2 = getView();
                TextView textView = (AppCompatTextView) (view_2 == null ? null : view_2.findViewById(R.id.view_walktrough_title_textview));
                if (textView != null) {
                    // The int overload of setText resolves the string resource, here the
                    // position's title.
                    textView.setText(intValue);
                }
            }

            if (descriptionRes != null) {
                intValue2 = descriptionRes.intValue();
                View view_12 = getView();
                TextView textView2 = (AppCompatTextView) (view_12 == null ? null : view_12.findViewById(R.id.view_walktrough_description_textview));
                if (textView2 != null) {
                    textView2.setText(intValue2);
                }
            }
            int intValue3;
            if (imageRes != null) {
                intValue3 = imageRes.intValue();
                View view_2 = getView();
                ((ImageView) (view_2 != null ? view_2.findViewById(R.id.view_walktrough_ilustration_imageview) : null)).setImageResource(intValue3);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.holder_walkthrough, viewGroup, false);
    }
}
