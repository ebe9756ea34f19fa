package app.content;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The callbacks' check of an answer: both given, and the server answered with success.
 */
public final class CallResponseChecker {
    public static boolean check(Call<?> call, String callName, Response<?> response, String responseName) {
        Intrinsics.checkNotNullParameter(call, callName);
        Intrinsics.checkNotNullParameter(response, responseName);
        return response.isSuccessful();
    }
}
