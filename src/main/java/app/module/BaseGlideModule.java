/*
 * Abstract base that implements both module interfaces with empty bodies, so subclasses override
 * only the hook they need.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

public abstract class BaseGlideModule implements OptionsApplier, ComponentRegistrar {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

}
