/*
 * Decodes binder transactions for the IWorkManagerUtil interface into calls on abstract scheduling
 * methods: code 1 reads a binder and two strings, calls scheduleWork and replies 1 or 0, code 2
 * reads a binder for scheduleDefaultWork, and any other code returns false as unhandled.
 */
package app.ads;

import android.os.Parcel;

import app.core2.BinderBase;
import app.core2.ParcelUtil;

import dynamic.WrappedObject;

public abstract class WorkManagerUtilStub extends BinderBase implements ExplorePresenter {
    public WorkManagerUtilStub() {
        super("com.google.android.gms.ads.internal.util.IWorkManagerUtil");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        int scheduled;
        if (code == 1) {
            // Arguments are read in the order the caller wrote them: binder, then two strings.
            scheduled = scheduleWork(WrappedObject.Binding.fromBinder(data.readStrongBinder()), data.readString(), data.readString()) ? 1 : 0;
            reply.writeNoException();
            ClassLoader classLoader = ParcelUtil.CLASS_LOADER;
            reply.writeInt(scheduled);
            return true;
        } else if (code != 2) {
            return false;
        } else {
            scheduleDefaultWork(WrappedObject.Binding.fromBinder(data.readStrongBinder()));
            reply.writeNoException();
            return true;
        }
    }
}
