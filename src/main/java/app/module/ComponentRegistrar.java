/*
 * Callback that receives a Context, the Glide instance and its Registry so that implementers can
 * register components.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.Registry;
import com.bumptech.glide.Glide;

@Deprecated
public interface ComponentRegistrar {

    void registerComponents(Context context, Glide glide, Registry registry);

}
