/*
 * TextWatcher that takes no action on any text change. Each of its three callbacks only checks its
 * argument, so a null Editable or CharSequence throws and any other value is ignored.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextWatcher implements TextWatcher {

    /**
     * The text content, start, count and after values are never read.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence,
                                  int i,
                                  int i1,
                                  int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence,
                              int i,
                              int i1,
                              int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
