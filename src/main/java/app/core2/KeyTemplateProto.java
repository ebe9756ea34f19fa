/*
 * Message holding only a bit field. A default instance is registered when the class loads, and
 * builders are created from it.
 */
package app.core2;

public final class KeyTemplateProto extends ProtoMessageBase<KeyTemplateProto, KeyTemplateBuilder> implements MessageMarker {
    private static final KeyTemplateProto DEFAULT_INSTANCE;
    private int bitField;

    static {
        KeyTemplateProto buyerSignalsNumberedCarrierProto = new KeyTemplateProto();
        DEFAULT_INSTANCE = buyerSignalsNumberedCarrierProto;
        ProtoMessageBase.registerDefault(KeyTemplateProto.class, buyerSignalsNumberedCarrierProto);
    }
    
    public static KeyTemplateBuilder newBuilder() {
        return (KeyTemplateBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static KeyTemplateProto defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyTemplateProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Assigns 16 rather than OR-ing, so any bits already in bitField are replaced; getFlags
     * returns that raw value.
     */
    public static void setFlags(KeyTemplateProto proto) {
        proto.bitField = 16;
    }

    public final int getFlags() {
        return this.bitField;
    }
    
    /**
     * Dispatches on i - 1: an i of 1 returns byte 1, 3 a FieldLayout, 4 a new message, 5 a new
     * builder and 6 the shared default instance. Any other i returns null.
     */
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {""};
                return new FieldLayout(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new KeyTemplateProto();
            case 4:
                return new KeyTemplateBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
