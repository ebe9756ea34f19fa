/*
 * Adds the converter factory to the Retrofit builder's list, attaches a freshly built OkHttp
 * client as call factory, then builds Retrofit and creates the requested service proxy.
 */
package app.core;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceFactory {
    public static Object createService(List<? super GsonConverterFactory> converterFactories, GsonConverterFactory converterFactory, OkHttpClient.Builder clientBuilder, Retrofit.Builder retrofitBuilder, Class serviceClass) {
        converterFactories.add(converterFactory);
        retrofitBuilder.callFactory(clientBuilder.build());
        return retrofitBuilder.build().create(serviceClass);
    }
}
