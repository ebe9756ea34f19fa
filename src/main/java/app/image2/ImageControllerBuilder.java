/*
 * Turns a Uri into an image request kept in the inherited field d, which createDataSource later
 * hands, with the inherited field c, to the pipeline's factory.
 */
package app.image2;

import android.content.Context;
import android.net.Uri;

import java.util.Set;

import javax.annotation.Nullable;

import p5.i_2;
import p5.n_2;

import q5.f_2;

public class ImageControllerBuilder extends f5.b_2<ImageControllerBuilder, b6.a_2, u4.a_2<v5.b_2>, v5.e_2> {

    public final r5.e_2 pipeline;
    public final d5.e_2 supplier;


    @Override
    public k5.d_2 c(@Nullable Uri uri) {
        b6.a_2 request;
        // A null Uri clears d, so createDataSource then returns null.
        if (uri == null) {
            request = null;
        } else {
            b6.b_2 requestBuilder = b6.b_2.b(uri);
            requestBuilder.d = f_2.d;
            request = requestBuilder.a();
        }
        this.d = request;
        return this;
    }

    public final l4.c_2 createDataSource() {
        final b6.a_2 request = this.d;
        final i_2 producerSequenceFactory = this.pipeline.e;
        // Returns null when the factory or the stored request is missing; otherwise request.o
        // picks method d over a, and the factory must be an n_2.
        return (null == producerSequenceFactory || request == null) ? null :
                ((null != request.o) ?
                        ((n_2) producerSequenceFactory).d(request, this.c)
                        : ((n_2) producerSequenceFactory).a(request, this.c));
    }

    public ImageControllerBuilder(Context context, d5.e_2 supplier, r5.e_2 pipeline, Set<f5.e_2> listeners) {
        super(context, listeners);
        this.pipeline = pipeline;
        this.supplier = supplier;
    }

}
