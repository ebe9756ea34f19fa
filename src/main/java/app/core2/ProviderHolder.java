package app.core2;

/**
 * 提供程序持有者类
 *
 * 这个类持有一个共享的 HeldProvider 实例。
 */
public final class ProviderHolder {

    /**
     * One shared instance, created once when this class is first initialized.
     */
    public static final HeldProvider DEFAULT = new HeldProvider(0);
}
