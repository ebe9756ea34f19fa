package app.module;

import android.content.Context;

import imageloader.ComponentRegistry;
import imageloader.ImageLoader;
import imageloader.ImageLoaderBuilder;

public abstract class BaseGlideModule implements OptionsApplier, ComponentRegistrar {

    @Override
    public void applyOptions(Context context, ImageLoaderBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, ImageLoader glide, ComponentRegistry registry) {
    }

}
