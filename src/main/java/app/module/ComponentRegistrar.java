package app.module;

import android.content.Context;

import imageloader.ComponentRegistry;
import imageloader.ImageLoader;

@Deprecated
public interface ComponentRegistrar {

    void registerComponents(Context context, ImageLoader glide, ComponentRegistry registry);

}
