/*
 * Builds the Retrofit ApiService used for network calls and opens links in a Custom Tabs style
 * browser view. createControllerEndpoint configures Gson, registers the lenient Integer and String
 * adapters through AdapterRegistrar, and wraps Gson in a converter. It then passes that converter,
 * an OkHttp client builder and the Retrofit builder to ServiceFactory, which wires them together
 * and creates the service. The nested adapters turn JSON nulls into defaults such as 0, an empty
 * string or an empty list, and the integer adapter also maps unparsable text to 0.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.brinodor.haibundaapps.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.SocketFactory;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.proxy.NullProxySelector;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the API related dependencies, Gson, Retrofit and more.
 */
public final class ApiModule {
  public final ApiService createControllerEndpoint() {
    // Defaults of an inlined OkHttp client builder; their results are not used.
    new ArrayList<>();
    new ArrayList<>();
    new Dispatcher();
    List<Protocol> connectionSpecs = Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1);
    List<ConnectionSpec> protocols = Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT);
    if (ProxySelector.getDefault() == null) {
      new NullProxySelector();
    }
    SocketFactory.getDefault();
    CertificatePinner authenticator = CertificatePinner.DEFAULT;
    new ConnectionPool();
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Maps whose keys are objects are written as arrays of key and value pairs instead of using
    // each key's toString.
    gsonBuilder.enableComplexMapKeySerialization();
    AdapterRegistrar.registerAdapters(gsonBuilder, Integer.class, String.class);
    // Null fields are written as JSON null instead of being left out of request bodies.
    gsonBuilder.serializeNulls();
    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    // A system property can override the base URL; Retrofit rejects a base URL whose path does not
    // end with a slash.
    String baseUrl = System.getProperty("api.base_url", "https://api.example/");
    retrofitBuilder.baseUrl(baseUrl);
    // Answers reach the screens on the main thread, as Retrofit does by itself only on a device's VM.
    retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
    Gson gson = gsonBuilder.create();
    GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);

    // The converter list belongs to the same Retrofit builder, so adding to it inside
    // ServiceFactory registers the Gson converter before build.
    Object service = ServiceFactory.createService(retrofitBuilder.converterFactories(), converterFactory, clientBuilder, retrofitBuilder, ApiService.class);
    Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ControllerEndpoint::class.java)");
    return (ApiService) service;
  }

  public final void openCustomTab(Context context, String link) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    Uri url = Uri.parse(link);

    Bundle bundle = new Bundle();
    // A session extra, even with a null binder, is what marks the VIEW intent as a Custom Tabs
    // request.
    bundle.putBinder("android.support.customtabs.extra.SESSION", null);
    intent.putExtras(bundle);

    Resources resources;
    Integer toolbarColor;
    // A null context or null resources leaves the colour null, so the check below throws before
    // any intent is launched.
    if (context != null && (resources = context.getResources()) != null) {
      toolbarColor = resources.getColor(R.color.HAIBUNDA_COLOR_PRIMARY);
    } else {
      toolbarColor = null;
    }
    Intrinsics.checkNotNull(toolbarColor);
    intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor.intValue());
    intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
    intent.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", BitmapFactory.decodeResource (context.getResources(), R.drawable.ic_close_black_24dp));
    intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

    // NEW_TASK lets a non-activity context, such as the application, start the browser activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setData(url);

    ContextCompat.startActivity(context, intent, null);
  }

  /**
   * Adapter to prevent crashes when API return another type,
   * assigning a default instead.
   */
  public static final class IntegerAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Null tokens and values that do not parse as an int both become 0, so a field read through
      // this adapter is never null.
      Object result = Integer.valueOf(0);
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        // nextString also accepts numbers and returns their text: 42 gives "42" and then 42, while
        // 3.5 or "12ab" throw NumberFormatException and fall back to 0.
        String s = reader.nextString();

        try {
          result = Integer.valueOf(s);
        } catch (NumberFormatException e) {
          result = Integer.valueOf(0);
        }
      }

      return result;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      Integer e = (Integer)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (e == null) {
        writer.nullValue();
      } else {
        // Written as a JSON number; a null value becomes JSON null, even though read turns null
        // into 0.
        writer.value((long)(Integer)e);
      }

    }
  }

  public static final class StringAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Null becomes an empty string; a number token comes back as its text, so 5 reads as "5".
      Object result = "";
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
      } else {
        String s = reader.nextString();

        try {
          result = s.toString();
        } catch (Exception e) {
          result = "";
        }
      }

      return result;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      String e = (String)value;
      Intrinsics.checkNotNullParameter(writer, "writer");
      if (e == null) {
        writer.nullValue();
      } else {
        writer.value((String)e);
      }

    }
  }

  public static final class ListAdapter extends TypeAdapter {
    @Override
    public Object read(JsonReader reader) throws IOException {
      Intrinsics.checkNotNullParameter(reader, "reader");
      // Whatever the token, read returns a new empty list; a non-null value is consumed as one
      // string or number token and its content is dropped.
      Object result = null;
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        result = new ArrayList();
      } else {
        reader.nextString();

        try {
          result = new ArrayList();
        } catch (NumberFormatException e) {
          result = new ArrayList();
        }
      }

      return result;
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
      ArrayList e = (ArrayList<String>) value;
      if (e == null) {
        if (writer != null) writer.nullValue();
      } else {
        // Only the list size is written, so a three-element list becomes the number 3; a null
        // writer writes nothing.
        if (writer != null) writer.value((long)e.size());
      }
    }
  }
}
