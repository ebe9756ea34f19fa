/*
 * Exposes the platform codec list through the CodecList interface. The count and the per-index
 * info come straight from MediaCodecList's static methods. The three capability checks give fixed
 * answers: a secure decoder is never required, no codec is software-only, and secure AVC holds
 * only for the exact name "secure-playback" with "video/avc".
 */
package app.core2;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public final class CodecListWrapper implements CodecList {
    @Override
    public int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }
    @Override
    public boolean isSecureDecoderRequired() {
        return false;
    }
    @Override
    public android.media.MediaCodecInfo getCodecInfo(int index) {
        return MediaCodecList.getCodecInfoAt(index);
    }
    @Override
    public boolean isSoftwareOnly(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return false;
    }
    @Override
    public boolean supportsSecureAvc(String name, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return "secure-playback".equals(name) && "video/avc".equals(mimeType);
    }
}
