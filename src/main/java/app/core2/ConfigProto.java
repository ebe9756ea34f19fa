/*
 * Message with an enabled flag and a level, where each setter also marks a presence bit. A default
 * instance is registered with the base class when the class loads.
 */
package app.core2;

public final class ConfigProto extends ProtoMessageBase<ConfigProto, ConfigProtoBuilder> implements MessageMarker {
    private static final ConfigProto DEFAULT_INSTANCE;
    private int bitField;
    private boolean enabled;
    private int level;

    static {
        ConfigProto configProto = new ConfigProto();
        DEFAULT_INSTANCE = configProto;
        ProtoMessageBase.registerDefault(ConfigProto.class, configProto);
    }
    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ConfigProtoBuilder newBuilder() {
        return (ConfigProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Sets bit 1 of bitField along with the value; setLevel uses bit 2, so calling both leaves
     * bitField at 3.
     */
    public static void setEnabled(ConfigProto proto, boolean enabled) {
        proto.bitField |= 1;
        proto.enabled = enabled;
    }

    public static void setLevel(ConfigProto configProto, int level) {
        configProto.bitField |= 2;
        configProto.level = level;
    }

    /**
     * Dispatches on i - 1: an i of 1 returns byte 1, 3 a FieldLayout, 4 a new message, 5 a new
     * builder and 6 the default instance. Any other i returns null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", ""};
                return new FieldLayout(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
