/*
 * Kind 0 clears the stored program-hamil value with an empty string and asks the view to show the
 * HPL input; any other kind switches the date type to "HPL". Unlike the HPHT listener, clearing
 * here reports no deletion and leads straight to the HPL input.
 */
package app.ui.callback;

import android.view.View;

import app.content.PregnancyDatePresenter;
import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditPersonalisasiContent;
import kotlin.jvm.internal.Intrinsics;
import view.EditPersonalisasiContentView;

public final class PersonalisasiContentHplClickListener implements View.OnClickListener
{
    public final ActivityEditPersonalisasiContent target;
    /**
     * Chosen by the caller; 0 clears and shows the input, and every other value selects HPL.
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
                // Without a view the stored value is still cleared, but no input is shown.
                if (contentView != null) {
                    contentView.showHplInput();
                }
            } break;
            default: {
                ActivityEditPersonalisasiContent activity = this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectDateType("HPL");
            } break;
        }
    }

    public PersonalisasiContentHplClickListener(ActivityEditPersonalisasiContent target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
