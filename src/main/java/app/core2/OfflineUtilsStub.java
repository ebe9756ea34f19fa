/*
 * Server-side dispatcher for offline-utility binder calls: it unpacks each supported transaction
 * code's arguments from the incoming Parcel and hands them to the OfflineUtilsService subclass.
 */
package app.core2;

import android.content.Intent;
import android.os.Parcel;
import remote.RemoteObject;

public abstract class OfflineUtilsStub extends BinderStub implements OfflineUtils {
    public static final int DEFAULT_CODE = 0;

    public OfflineUtilsStub() {
        super("com.google.android.gms.ads.internal.offline.IOfflineUtils");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Each case casts this to OfflineUtilsService, so a subclass of another type fails with
        // ClassCastException.
        switch (code) {
            case 1:
                Intent intent = ParcelHelper.readTyped(data, Intent.CREATOR);
                ((OfflineUtilsService) this).handleIntent(intent);
                break;
            case 2:
                // Arguments are read in the order the caller wrote them: a binder, then two
                // strings.
                RemoteObject wrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
                String firstArg = data.readString();
                String secondArg = data.readString();
                ((OfflineUtilsService) this).handleWrappedRequest(wrapper, firstArg, secondArg);
                break;
            case 3:
                OfflineUtilsService service = (OfflineUtilsService) this;
                TaskDispatcher dispatcher = service.dispatcher;
                OfflineTarget target = service.target;
                dispatcher.dispatch(new OfflineTask(target));
                break;

            // Unknown codes return false without writing anything to the reply.
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
