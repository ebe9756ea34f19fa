/*
 * Handles clicks for the stored list of dates. Kind 0 clears the date through the presenter. Kind
 * 1 deletes the entry at the activity's selected position and saves the shortened list. Any other
 * kind selects "HPHT".
 */
package app.ui.callback;

import android.view.View;

import app.content.PregnancyDatePresenter;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import kotlin.jvm.internal.Intrinsics;
import view.EditPersonalisasiContentView;

import java.util.ArrayList;

public final class PersonalisasiContentListClickListener implements View.OnClickListener
{
    public final ActivityEditPersonalisasiContent target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getPresenter().clearDate();
            } break;
            case 1: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PregnancyDatePresenter presenter = activity.getPresenter();
                java.lang.Integer position = activity.selectedPosition;
                ArrayList dates = new ArrayList();
                ArrayList storedDates = presenter.storage.getAnakList();
                // A missing stored list is replaced by an empty one, so the save below always
                // writes a list.
                if (storedDates != null) {
                    dates = storedDates;
                }
                if (position != null) {
                    int index = position.intValue();
                    // intValue makes this call remove(int), which deletes by index rather than
                    // searching for an Integer object; for example, [a, b, c] with position 1
                    // leaves [a, c]. An index outside the list throws IndexOutOfBoundsException,
                    // and so does any index on an empty list.
                    String removed = (String) dates.remove(position.intValue());
                }
                // The list is written back even when nothing was removed because the position was
                // null.
                presenter.storage.setAnakList(dates);
                EditPersonalisasiContentView contentView = (EditPersonalisasiContentView) presenter.view;
                if (contentView != null) {
                    contentView.onDeleteSuccess();
                }
            } break;
            default: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectDateType("HPHT");
            } break;
        }
    }

    public PersonalisasiContentListClickListener(ActivityEditPersonalisasiContent target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
