/*
 * Delivers one stored AdErrorInfo to a listener whose type depends on the kind set at
 * construction. consume casts its argument to that type, so a listener of the wrong type throws
 * ClassCastException.
 */
package app.core2;

public final class ConsumerAdapter implements EventConsumer, ListenerConsumer, CallbackConsumer {
    public final int kind;
    public final AdErrorInfo target;
    /**
     * Every kind stores the same errorInfo; only consume reads kind.
     */
    public ConsumerAdapter(AdErrorInfo errorInfo, int kind) {
        this.kind = kind;
        switch (kind){
            case 0:
                this.target = errorInfo;
                break;
            case 1:
                this.target = errorInfo;
                break;
            case 2:
                this.target = errorInfo;
                break;
            case 3:
                this.target = errorInfo;
                break;
            default:
                this.target = errorInfo;
        }
    }
    /**
     * Kinds 0 and 1 pass the whole error to a load or request failure listener, and kind 2 passes
     * only its code. Kind 3 calls onAdFailedToShow on an app-open callback, and any other kind,
     * such as 4, goes to a show failure listener.
     */
    @Override
    public final void consume(Object obj) {
        switch (this.kind) {
            case 0:
                AdErrorInfo loadError = this.target;
                LoadFailureListener loadListener = (LoadFailureListener) obj;
                loadListener.onLoadFailed(loadError);

                return;
            case 1:
                AdErrorInfo requestError = this.target;
                RequestFailureListener requestListener = (RequestFailureListener) obj;
                requestListener.onRequestFailed(requestError);

                return;
            case 2:
                AdErrorInfo codeError = this.target;
                ErrorCodeListener codeListener = (ErrorCodeListener) obj;
                codeListener.onErrorCode(codeError.code);

                return;
            case 3:
                AdErrorInfo callbackError = this.target;
                AppOpenFullScreenCallback callback = (AppOpenFullScreenCallback) obj;
                callback.onAdFailedToShow(callbackError);

                return;
            default:
                AdErrorInfo showError = this.target;
                ShowFailureListener showListener = (ShowFailureListener) obj;
                showListener.onShowFailed(showError);

        }
    }
}
