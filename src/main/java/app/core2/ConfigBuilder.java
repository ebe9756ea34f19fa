/*
 * Builder for ConfigParamsProto messages; both constructors start from that message type's shared
 * default instance.
 */
package app.core2;

import access.ConfigToken;

public final class ConfigBuilder extends MessageBuilder<ConfigParamsProto, ConfigBuilder> {
    public ConfigBuilder() {
        super(ConfigParamsProto.getDefaultInstance());
    }

    public ConfigBuilder(ConfigToken audioNormalizer) {
        super(ConfigParamsProto.getDefaultInstance());
    }
}
