/*
 * Builder for KeyParamsProto messages; both constructors start from that message type's shared
 * default instance.
 */
package app.core2;

import tokens.BuilderToken;

public final class BuilderProto extends MessageBuilder<KeyParamsProto, BuilderProto> {
    public BuilderProto() {
        super(KeyParamsProto.getDefaultInstance());
    }

    public BuilderProto(BuilderToken baronAssassinationPlayerManager) {
        super(KeyParamsProto.getDefaultInstance());
    }
}
