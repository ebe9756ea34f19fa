/*
 * Abstract builder base that passes 1 to the ModeBase constructor and leaves build() to
 * subclasses.
 */
package app.core2;

/**
 * 构建器基类
 */
public abstract class BuilderBase extends shared.ModeBase {
    public BuilderBase() {
        super(1);
    }

    public abstract Component build();
}
