/*
 * Callback that receives a Context and a GlideBuilder so that implementers can set builder
 * options.
 */
package app.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface OptionsApplier {

    void applyOptions(Context context, GlideBuilder builder);

}
