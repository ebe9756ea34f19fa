/*
 * Handles a download started from the edit-profile WebView by copying the download details onto
 * ActivityEditProfile. On Android 6.0 and later it first checks both external storage permissions.
 * If either is missing, it requests them and stops; otherwise, or on older versions, it asks the
 * activity to download the file.
 */
package app.ui.callback;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.DownloadListener;

import com.brinodor.haibundaapps.feature.userlayer.activity.ui.main.ActivityEditProfile;

public final class ProfileDownloadListener implements DownloadListener {

    public final ActivityEditProfile activity;

    public ProfileDownloadListener(ActivityEditProfile activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(
        String url,
        String userAgent,
        String contentDisposition,
        String mimeType,
        long contentLength
    ) {
        ActivityEditProfile self = activity;

        // The details are stored on the activity so they outlive this callback, for example while
        // a permission request is pending.
        self.downloadUrl = url;
        self.userAgent = userAgent;
        self.contentDisposition = contentDisposition;
        self.mimeType = mimeType;

        // Below API 23 permissions are granted at install time, so the check is skipped and the
        // download starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canDownload =
                androidx.core.content.ContextCompat.checkSelfPermission(
                    self.getApplicationContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                &&
                androidx.core.content.ContextCompat.checkSelfPermission(
                    self.getApplicationContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED;

            if (!canDownload) {
                // Both permissions are requested together under request code 100, the code the
                // activity's permission result will carry.
                androidx.core.app.ActivityCompat.requestPermissions(
                    self,
                    new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    },
                    100
                );
                // No download happens in this call while either permission is missing.
                return;
            }
        }

        self.downloadFile(url, userAgent, contentDisposition, mimeType);
    }
}
