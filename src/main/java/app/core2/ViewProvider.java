/*
 * Builds a new ViewAssembly on each get() from seven injected providers. Only the component
 * provider is used through get(); the other six are cast to specific factory classes and read
 * through create() or a value field, so any other provider implementation in those slots fails
 * with ClassCastException.
 */
package app.core2;

import android.view.ViewGroup;

public final class ViewProvider implements InstanceFactory<ViewAssembly>
{
    public final InstanceProvider<com.google.android.gms.internal.ads.n2_2> componentProvider;
    public final InstanceProvider<ListenerSet> listenersProvider;
    public final InstanceProvider<CounterObserver> observerProvider;
    public final InstanceProvider<TrackerSet> trackersProvider;
    public final InstanceProvider<EventSink> sinkProvider;
    public final InstanceProvider<com.google.android.gms.internal.ads.w2_2> stateProvider;
    public final InstanceProvider<ViewGroup> containerProvider;

    @Override public final ViewAssembly get(){
        com.google.android.gms.internal.ads.n2_2 component=this.componentProvider.get();
        // create() is called again on every get(), while the observer, trackers and sink are read
        // from stored values.
        ListenerSet listeners=((ListenerSetFactory) listenersProvider).create();
        CounterObserver observer=((CounterObserverFactory) observerProvider).value;
        TrackerSet trackers=((TrackerSetFactory) trackersProvider).value;
        EventSink sink=((EventSinkFactory) sinkProvider).value;
        // The state comes from the instance field of AdStateFactory's value and is cast to w2_2.
        com.google.android.gms.internal.ads.w2_2 state=(com.google.android.gms.internal.ads.w2_2)((AdStateFactory) stateProvider).value.instance;
        ViewGroup container=((ContainerFactory) containerProvider).create();
        // Arguments follow the field order; the ViewAssembly constructor must take them in this
        // order.
        return new ViewAssembly(component,listeners,observer,trackers,sink,state,container);
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public ViewProvider(InstanceProvider<com.google.android.gms.internal.ads.n2_2> componentProvider,InstanceProvider<ListenerSet> listenersProvider,InstanceProvider<CounterObserver> observerProvider,InstanceProvider<TrackerSet> trackersProvider,InstanceProvider<EventSink> sinkProvider,InstanceProvider<com.google.android.gms.internal.ads.w2_2> stateProvider,InstanceProvider<ViewGroup> containerProvider)
    {
        this.componentProvider=componentProvider;
        this.listenersProvider=listenersProvider;
        this.observerProvider=observerProvider;
        this.trackersProvider=trackersProvider;
        this.sinkProvider=sinkProvider;
        this.stateProvider=stateProvider;
        this.containerProvider=containerProvider;
    }
}
