/*
 * MultiTask runs one of eleven unrelated background jobs as a Callable, chosen by the integer kind
 * that each constructor fixes along with its payload. call() switches on kind, casts payload back
 * to the type that constructor accepted, and returns that job's result. The results are: the g_2.o
 * result for a Uri, a signal result, granted permissions, a registry lookup, consent data, a list
 * task, a merged JSON payload, identifier consent info, a wrapped value, or JSON parsed from a
 * private file. Because kind and payload are set together, each instance performs exactly one job.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.core2.ConfigKeys;
import app.core2.ConsentBundle;
import app.core2.ConsentInfo;
import app.core2.ConsentQuery;
import app.core2.ConsentRequest;
import app.core2.ContextProvider;
import app.core2.EmptyListOne;
import app.core2.EmptyListTwo;
import app.core2.JsonPayload;
import app.core2.ListRequest;
import app.core2.ListTask;
import app.core2.RequestConfig;
import app.core2.ResponseFuture;
import app.core2.ResultHolder;
import app.core2.SdkInitializer;
import app.core2.ServiceRequest;
import app.core2.Settings;
import app.core2.SignalBuilder;
import app.core2.SignalResult;

import com.google.android.gms.ads.internal.c_2;
import com.google.android.gms.ads.internal.util.g_2;
import com.google.android.gms.internal.ads.q1_2;
import com.google.android.gms.internal.ads.u1_2;

import app.platform.PackageCache;
import app.globals.AdsGlobals;
import app.results.ResultBox;
import app.results.ResultWrapper;
import app.storage.FileRequest;
import app.storage.JsonParser;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTask implements Callable {
    /**
     * Selects the branch in call(). Constructors set 0 to 10, and any value not matched by cases 0
     * to 9 falls to the file-reading default branch.
     */
    public final int kind;
    /**
     * The job's input. call() casts it to the type implied by kind without checking it first.
     */
    public final Object payload;

    public MultiTask(Uri uri) {
        this.kind = 0;
        this.payload = uri;
    }
    public MultiTask(c_2 adRequestContext) {
        this.kind = 1;
        this.payload = adRequestContext;
    }
    public MultiTask(u1_2 requestInfo) {
        this.kind = 2;
        this.payload = requestInfo;
    }
    public MultiTask(ServiceRequest serviceRequest) {
        this.kind = 3;
        this.payload = serviceRequest;
    }
    public MultiTask(ResultHolder resultHolder) {
        this.kind = 4;
        this.payload = resultHolder;
    }
    /**
     * ListRequest maps to kind 6 and ConsentRequest to kind 5. These numbers, not the order of the
     * constructors, must match the switch cases.
     */
    public MultiTask(ListRequest listRequest) {
        this.kind = 6;
        this.payload = listRequest;
    }
    public MultiTask(ConsentRequest consentRequest) {
        this.kind = 5;
        this.payload = consentRequest;
    }
    public MultiTask(ConsentQuery consentQuery) {
        this.kind = 8;
        this.payload = consentQuery;
    }
    public MultiTask(List list) {
        this.kind = 7;
        this.payload = list;
    }
    public MultiTask(ResultBox resultBox) {
        this.kind = 9;
        this.payload = resultBox;
    }
    public MultiTask(FileRequest fileRequest) {
        this.kind = 10;
        this.payload = fileRequest;
    }


    @Override
    public final Object call() throws IOException, InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) this.payload;
                g_2 adsUtil = AdsGlobals.instance.util;
                return g_2.o(uri);
            case 1:
                c_2 adRequestContext = (c_2) this.payload;
                String version = adRequestContext.n.version;
                Context context = adRequestContext.q;
                int mode = SignalBuilder.mode;
                // The SDK is initialized with the payload's context before the SignalBuilder is
                // built from that context and version.
                SdkInitializer.initialize(context, false);
                return new SignalResult(new SignalBuilder(context, version, false));
            
            case 2:
                u1_2 requestInfo = (u1_2) this.payload;
                Context appContext = ContextProvider.getContext(requestInfo.e);
                ArrayList permissions = new ArrayList();
                PackageInfo packageInfo;
                // Looks up this app's own package info; if the package is not found, the empty
                // list is returned.
                try {
                    packageInfo = PackageCache.get(appContext).getPackageInfo(appContext.getApplicationInfo().packageName, 4096);
                } catch (PackageManager.NameNotFoundException notFound) {
                    return permissions;
                }
                // Both arrays must be present. They are walked in parallel by index, and a
                // permission is kept only when bit value 2 is set in its flag word. For example,
                // flags {3, 0} keep only the first permission.
                if (!(packageInfo.requestedPermissions == null || packageInfo.requestedPermissionsFlags == null)) {
                    for (int index = 0; index < packageInfo.requestedPermissions.length; index++) {
                        if ((packageInfo.requestedPermissionsFlags[index] & 2) != 0) {
                            permissions.add(packageInfo.requestedPermissions[index]);
                        }
                    }
                }
                return permissions;
            
            case 3:
                ServiceRequest serviceRequest = (ServiceRequest) this.payload;
                // A null payload throws NullPointerException here rather than inside the registry
                // lookup.
                Objects.requireNonNull(serviceRequest);
                return AdsGlobals.instance.registry.lookup(serviceRequest.key);
            case 4:
                ((ResultHolder) this.payload).result.set(Boolean.TRUE);
                return null;
            case 5:
                ConsentRequest consentRequest = (ConsentRequest) this.payload;
                Objects.requireNonNull(consentRequest);
                g_2 sharedUtil = AdsGlobals.instance.util;
                Context consentContext = consentRequest.context;
                // The empty string serves as the default for both consent strings, used when a
                // setting is off or the preference is absent.
                String fcConsent = "";
                // Each string is read only if its setting flag is on. Both come from the private
                // "mobileads_consent" preferences file.
                String consentString = ((Boolean) Settings.instance.store.get(ConfigKeys.CONSENT_STRING_ENABLED)).booleanValue() ? consentContext.getSharedPreferences("mobileads_consent", 0).getString("consent_string", fcConsent) : fcConsent;
                if (((Boolean) Settings.instance.store.get(ConfigKeys.FC_CONSENT_ENABLED)).booleanValue()) {
                    fcConsent = consentRequest.context.getSharedPreferences("mobileads_consent", 0).getString("fc_consent", fcConsent);
                }
                Context preferencesContext = consentRequest.context;
                // Stays null when the IAB setting is off, so callers get no bundle rather than an
                // empty one.
                Bundle bundle = null;
                if (((Boolean) Settings.instance.store.get(ConfigKeys.IAB_CONSENT_ENABLED)).booleanValue()) {
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(preferencesContext);
                    Bundle iabBundle = new Bundle();
                    // Only keys present in the default preferences are copied, so absent keys are
                    // missing from the bundle instead of stored with defaults. CMPPresent is read
                    // as a boolean and the rest as strings.
                    if (defaultSharedPreferences.contains("IABConsent_CMPPresent")) {
                        iabBundle.putBoolean("IABConsent_CMPPresent", defaultSharedPreferences.getBoolean("IABConsent_CMPPresent", false));
                    }
                    for (String key : new String[]{"IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents"}) {
                        if (defaultSharedPreferences.contains(key)) {
                            iabBundle.putString(key, defaultSharedPreferences.getString(key, null));
                        }
                    }
                    bundle = iabBundle;
                }
                return new ConsentBundle(consentString, fcConsent, bundle);
            
            case 6:
                ListRequest listRequest = (ListRequest) this.payload;
                ArrayList<String> entries = ((RequestConfig) listRequest.config).entries;
                // There are three outcomes: null entries give EmptyListTwo, an empty list gives
                // EmptyListOne, and anything else gives a ListTask over the request and its
                // entries.
                if (entries == null) {
                    return EmptyListTwo.INSTANCE;
                }
                if (entries.isEmpty()) {
                    return EmptyListOne.INSTANCE;
                }
                return new ListTask(listRequest, entries);
            
            case 7:
                List list = (List) this.payload;
                JSONArray results = new JSONArray();
                Iterator iterator = list.iterator();
                // Each future is waited on in list order. get() is called twice, once to test for
                // null and once to store the value, and null results are dropped.
                while (iterator.hasNext()) {
                    ResponseFuture responseFuture = (ResponseFuture) iterator.next();
                    if (((JSONObject) responseFuture.get()) != null) {
                        results.put(responseFuture.get());
                    }
                }
                // If no future produced a non-null result, the job returns null instead of a
                // payload holding an empty array.
                if (results.length() != 0) {
                    return new JsonPayload(results.toString(), 0);
                }
                return null;
            
            case 8:
                ConsentInfo consentInfo;
                ConsentQuery consentQuery = (ConsentQuery) this.payload;
                // If provider.e returns false for the context, every ConsentInfo field is null.
                if (!(((q1_2) consentQuery.provider).e((Context) consentQuery.context))) {
                    consentInfo = new ConsentInfo(null, null, null, null, null);
                } else {
                    // The strings returned by f, g and h are each normalized so that null becomes
                    // the empty string.
                    String idValue = ((q1_2) consentQuery.provider).f((Context) consentQuery.context);
                    String fallback = "";
                    if (idValue == null) {
                        idValue = fallback;
                    }
                    String idStatus = ((q1_2) consentQuery.provider).g((Context) consentQuery.context);
                    if (idStatus == null) {
                        idStatus = fallback;
                    }
                    String idDetail = ((q1_2) consentQuery.provider).h((Context) consentQuery.context);
                    if (idDetail == null) {
                        idDetail = fallback;
                    }
                    q1_2 provider = (q1_2) consentQuery.provider;
                    Context queryContext = (Context) consentQuery.context;
                    String resolvedOrigin;
                    // provider.e is checked again before the origin is read; if it returns false,
                    // the origin stays null.
                    if (!provider.e(queryContext)) {
                        resolvedOrigin = null;
                    } else {
                        // The origin is resolved once and cached on the provider
                        synchronized (provider.b) {
                            resolvedOrigin = provider.d;
                            // When nothing is cached, q1_2.l decides the path. If it returns true,
                            // getAppIdOrigin is asked of the object held in provider.j under
                            // provider.j's lock. If it returns false, "fa" is stored. If
                            // getAppIdOrigin throws, provider.a is called and provider.d keeps its
                            // old value, so a null origin is tried again on the next call.
                            if (resolvedOrigin == null) {
                                if (q1_2.l(queryContext)) {
                                    String origin = provider.d;
                                    synchronized (provider.j) {
                                        if (provider.j.get() != null) {
                                            try {
                                                origin = provider.j.get().getAppIdOrigin();
                                            } catch (Exception e) {
                                                provider.a("getAppIdOrigin", false);
                                            }
                                        }
                                    }
                                    provider.d = origin;
                                } else {
                                    provider.d = "fa";
                                }
                                resolvedOrigin = provider.d;
                            }
                        }
                    }
                    // fallback is still the empty string here, so a null origin is passed on as
                    // empty.
                    if (resolvedOrigin != null) {
                        fallback = resolvedOrigin;
                    }
                    // The configured timeout value is attached only when the status equals
                    // "TIME_OUT"; otherwise that field is null.
                    consentInfo = new ConsentInfo(idValue, idStatus, idDetail, fallback, "TIME_OUT".equals(idStatus) ? (Long) Settings.instance.store.get(ConfigKeys.TIMEOUT_VALUE) : null);
                }
                return consentInfo;
            
            case 9:
                // Wraps the box's current value in a new ResultWrapper.
                return new ResultWrapper(((ResultBox) this.payload).value);
            default:
                // The default branch covers kind 10 and any kind not matched above.
                FileRequest fileRequest = (FileRequest) this.payload;
                FileInputStream fileInputStream = null;
                // Locking on the request means two tasks sharing the same FileRequest object read
                // one at a time.
                synchronized (fileRequest) {
                    try {
                        fileInputStream = fileRequest.context.openFileInput(fileRequest.fileName);
                        // The buffer is sized from available() and filled with a single read, then
                        // decoded as UTF-8 JSON and handed to JsonParser.
                        int available = fileInputStream.available();
                        byte[] bytes = new byte[available];
                        fileInputStream.read(bytes, 0, available);
                        return JsonParser.parse(new JSONObject(new String(bytes, "UTF-8")));
                    } catch (JSONException | FileNotFoundException unused) {
                        return null;
                    } finally {
                        if (fileInputStream != null) {
                            fileInputStream.close();
                        }
                    }
                }
        }
    }
}
