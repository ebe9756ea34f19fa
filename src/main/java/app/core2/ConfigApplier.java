/*
 * Listener event that passes one field of a ConfigState to the matching ConfigListener callback,
 * with kind choosing which: 0 primary, 1 secondary, any other value tertiary.
 */
package app.core2;

public final class ConfigApplier implements ListenerEvent
{
    public final int kind;
    public final ConfigState target;
    public ConfigApplier(ConfigState target,int kind){this.kind=kind;this.target=target;}
    /**
     * The field is read when dispatch runs, not when the event is built.
     */
    @Override public final void dispatch(Object t){
        switch(kind){
            case 0:{ConfigState state=target;((ConfigListener)t).onPrimaryChanged(state.primary);break;}
            case 1:{ConfigState state=target;((ConfigListener)t).onSecondaryChanged(state.secondary);break;}
            default:{ConfigState state=target;((ConfigListener)t).onTertiaryChanged(state.tertiary);}
        }
    }
}
