/*
 * Holds one shared static InstanceHolder slot, which stays null until assigned.
 */
package holder;

import javax.annotation.Nullable;

public class InstanceHolder implements Holder {
    @Nullable
    public static InstanceHolder instance;
}
