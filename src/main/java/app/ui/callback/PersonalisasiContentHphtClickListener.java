/*
 * Kind 0 clears the stored program-hamil value by writing an empty string and tells the view that
 * the delete succeeded; any other kind switches the date type to "HPHT".
 */
package app.ui.callback;

import android.view.View;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import app.content.PregnancyDatePresenter;
import kotlin.jvm.internal.Intrinsics;
import view.EditPersonalisasiContentView;

public final class PersonalisasiContentHphtClickListener implements View.OnClickListener
{
    public final ActivityEditPersonalisasiContent target;
    /**
     * Chosen by the caller; only 0 deletes, and every other value selects HPHT.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PregnancyDatePresenter presenter = activity.getPresenter();
                presenter.storage.setProgramHamil("");
                EditPersonalisasiContentView contentView = (EditPersonalisasiContentView) presenter.view;
                // If the presenter has no view, the stored value is still cleared; only the
                // success callback is skipped.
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

    public PersonalisasiContentHphtClickListener(ActivityEditPersonalisasiContent target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
