/*
 * Builds the overlay's background image. runTask looks up a bitmap in the shared bitmap store by
 * the ad settings' imageKey, then makes a drawable for the overlay's activity using the settings'
 * blur and tint options. The drawable is posted to g_2.i inside an ApplyDrawableRunnable. If no
 * bitmap is stored for the key, nothing is posted and the overlay is left unchanged.
 */
package ads.overlay;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.Map;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class OverlayImageTask extends adutil.BackgroundTask {

    /**
     * Overlay whose settings pick the image and which the posted runnable receives; set through
     * the constructor Lombok generates.
     */
    public final AdOverlay overlay;

    @Override
    public final void runTask() {
        Bitmap bitmap = (Bitmap) ((Map) sdk.AdsGlobals.instance.bitmapStore.value).get(this.overlay.overlayInfo.adSettings.imageKey);
        if (bitmap != null) {
            AdOverlay overlay = this.overlay;

            adutil.ImageFactory loader = sdk.AdsGlobals.instance.imageFactory;
            sdk.AdSettings adSettings = overlay.overlayInfo.adSettings;
            Drawable drawable = loader.createDrawable(overlay.activity, bitmap, adSettings.applyBlur, adSettings.applyTint);
            // The drawable is created here but applied only when the posted ApplyDrawableRunnable
            // runs.
            com.google.android.gms.ads.internal.util.g_2.i.post(new ApplyDrawableRunnable(this, drawable));
        }
    }
}
