/*
 * Binds ApiModule's IntegerAdapter to the first given type and StringAdapter to the second on the
 * supplied Gson builder.
 */
package app.core;

import com.google.gson.GsonBuilder;

/**
 * Registers the adapters with the Gson builder.
 */
public final class AdapterRegistrar {

  public static void registerAdapters(GsonBuilder gsonBuilder, Class klass, Class klass1){
    gsonBuilder.registerTypeAdapter(klass, new ApiModule.IntegerAdapter());
    gsonBuilder.registerTypeAdapter(klass1, new ApiModule.StringAdapter());
  }

}
