/*
 * A TextWatcher that ignores all text changes: each of its three callbacks only checks that its
 * text argument is non-null, throwing NullPointerException if it is, and otherwise does nothing.
 */
package app.ui.callback;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextWatcher2 implements TextWatcher {
    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i10, int i11) {
        Intrinsics.checkNotNullParameter(charSequence, "charSequence");
    }
}
