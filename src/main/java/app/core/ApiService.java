/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method returns an
 * unexecuted Call that the caller runs or enqueues. Most paths are relative to the Retrofit base
 * URL. Several methods share the same "graphql" or "apistorage" path and differ only in the
 * response type the converter parses the body into. The query text travels in the URL for GET
 * calls and in a form-encoded body for the FormUrlEncoded POSTs.
 */
package app.core;

import okhttp3.ResponseBody;

import app.collection.PhaseModel;
import app.data.DataResponse;
import app.feed.content.ModelContent;
import app.fields.FieldsResponse;
import app.search.ModelSearchResult;
import app.banner.BannerCommunity;
import app.draretro.model.ModelLembarDraretro;
import app.model.ModelWP;
import app.model.groupchat.ModelGroupChatTotalMember;
import app.model2.JoinSquadModel;
import app.monetize.Monetize;
import app.records.RecordsResponse;
import article.ArticleModel;
import model.ModelOauthToken;
import model.Typeface;
import result.ResultHolder;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Call<ModelOauthToken> postLogin(@Url String accountPingUrl,
                                      @Field("code") String code, @Field("clientId") String clientID,
                                      @Field("clientSecret") String clientSecret, @Field("redirectUrl") String redirectUrl,
                                      @Field("isMobileApp") String mobilApp);

    /**
     * The storage calls send the user token as a Cookie header and the API token in a separate
     * "token" header, with the query text as a URL parameter.
     */
    @GET("apistorage")
    Call<ResultHolder> getStorage(
            @Header("Cookie") String appUserToken,
            @Header("token") String pref_apiToken,
            @Query("query") String vText

    );

    @GET("graphql")
    Call<PhaseModel> fetchGraphqlQuery(@Query("query") String vText);

    @GET("graphql")
    Call<DataResponse> fetchGraphqlData(@Query("query") String vText);

    @FormUrlEncoded
    @POST("graphql")
    Call<ArticleModel> postGraphqlQuery(
            @Field("query") String vText);

    @GET("graphql")
    Call<ModelSearchResult> fetchGraphqlItem(@Query("query") String vText);

    @GET
    Call<Typeface> getCookieResource(
            @Url String url,
            @Header("Cookie") String cookie);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, which drops any
     * path segments of the base URL. The session id is filled into {sid}.
     */
    @HTTP(method = "DELETE", path = "/api/sessions/logout/{sid}")
    Call<ResponseBody> logoutSession(
            @Path("sid") String str
    );

    /**
     * Without FormUrlEncoded, the query goes in the URL rather than in a form field.
     */
    @POST("apistorage")

    Call<Object> postStorage(
            @Header("Cookie") String appUserToken,
            @Header("token") String pref_apiToken,
            @Query("query") String vText

    );

    @FormUrlEncoded
    @POST("graphql")
    Call<FieldsResponse> postGraphqlFields(
            @Field("query") String vText);

    @GET("graphql")
    Call<BannerCommunity> fetchGraphqlItems(@Query("query") String vText);

    @FormUrlEncoded
    @POST("graphql")
    Call<ModelWP> postGraphqlEntries(
            @Field("query") String vText);

    @GET("graphql")
    Call<ModelLembarDraretro> fetchGraphqlRecords(@Query("query") String vText);

    @GET("apistorage")
    Call<ModelGroupChatTotalMember> fetchStorageItems(
            @Header("Cookie") String appUserToken,
            @Header("token") String pref_apiToken,
            @Query("query") String vText

    );

    @GET("graphql")
    Call<ModelContent> fetchGraphqlSummary(@Query("query") String vText);

    /**
     * Sends only the Cookie header, not the token header that the other storage calls add.
     */
    @POST("apistorage")
    Call<JoinSquadModel> postStorageRecords(
            @Header("Cookie") String appUserToken,

            @Query("query") String vText
    );

    @GET("graphql")
    Call<ModelContent> fetchGraphqlSummaryAlt(@Query("query") String vText);

    @FormUrlEncoded
    @POST("graphql")
    Call<RecordsResponse> postGraphqlRecords(
            @Field("query") String vText);

    /**
     * Fetches a fixed JSON configuration file relative to the base URL and takes no parameters.
     */
    @GET("apps/haibunda/android/v1.0.json")
    Call<Monetize> getAppConfig();

}
