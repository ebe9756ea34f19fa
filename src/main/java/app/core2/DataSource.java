/*
 * Byte source addressed by a DataSpec, with open, read into a buffer range, Uri lookup and close.
 */
package app.core2;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public interface DataSource {

    void close() throws IOException;

    Uri getUri();

    long open(DataSpec dataSpec) throws IOException;

    int read(byte[] buffer, int offset, int readLength) throws IOException;
}
