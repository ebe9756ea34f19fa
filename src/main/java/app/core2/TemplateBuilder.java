/*
 * Builder for TemplateProto messages, starting from that message type's shared default instance.
 */
package app.core2;

public final class TemplateBuilder extends MessageBuilder<TemplateProto, TemplateBuilder> {
    public TemplateBuilder() {
        super(TemplateProto.getDefaultInstance());
    }
}
