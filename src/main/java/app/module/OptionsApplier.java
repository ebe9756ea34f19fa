package app.module;

import android.content.Context;

import imageloader.ImageLoaderBuilder;

@Deprecated
public interface OptionsApplier {

    void applyOptions(Context context, ImageLoaderBuilder builder);

}
