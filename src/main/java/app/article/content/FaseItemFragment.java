/*
 * Fragment that shows one phase entry passed in its arguments. The layout is inflated without
 * attaching it to the container. onViewCreated then reads the PhaseContent parcel and fills the
 * title, weight, length and description texts, plus the first summary's title and detail. It lists
 * the info entries through a ContentFaseAdapter in a vertical RecyclerView.
 */
package app.article.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodor.haibundaapps.R;

import app.collection.PhaseContent;
import app.collection.SummaryItem;
import app.feed.ContentFaseAdapter;

/**
 * One tab of the phase page: the phase (argument_position) with its summary, description, sizes and
 * info sections.
 */
public final class FaseItemFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fase_item, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        PhaseContent phase = requireArguments().getParcelable("argument_position");
        // Without the argument the view stays as inflated: no text is set and the list gets no
        // adapter.
        if (phase == null) {
            return;
        }
        ((TextView) view.findViewById(R.id.view_content_detail_title)).setText(phase.getImageTitle());
        ((TextView) view.findViewById(R.id.view_content_detail_weight)).setText(phase.getBirthWeight());
        ((TextView) view.findViewById(R.id.view_content_detail_height)).setText(phase.getBabyLength());
        ((TextView) view.findViewById(R.id.view_content_detail_body)).setText(phase.getDescription());
        // Only the first summary is shown; a null or empty summary list leaves those two text
        // views untouched.
        if (phase.getSummary() != null && !phase.getSummary().isEmpty()) {
            SummaryItem summary = phase.getSummary().get(0);
            ((TextView) view.findViewById(R.id.view_content_fase_kemahilan_title)).setText(summary.getTitle());
            ((TextView) view.findViewById(R.id.view_content_fase_kemahilan_detail)).setText(summary.getDetail());
        }
        ContentFaseAdapter adapter = new ContentFaseAdapter(requireContext());
        // With null info the adapter is still attached to the list, just without setItems being
        // called.
        if (phase.getInfo() != null) {
            adapter.setItems(phase.getInfo());
        }
        RecyclerView info = view.findViewById(R.id.view_content_fase_recycler_view_info);
        info.setLayoutManager(new LinearLayoutManager(requireContext()));
        info.setAdapter(adapter);
    }
}
