package app.core;

import ag.f0_2;

import app.collection.PhaseModel;
import app.data.DataResponse;
import app.feed.content.ModelContent;
import app.fields.FieldsResponse;
import app.item.ItemResponse;
import app.items.ItemsResponse;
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

import og.o_2;
import og.s_2;
import og.t_2;
import og.y_2;

public interface ApiService {

    @og.e_2
    @o_2
    mg.b_2<ModelOauthToken> postLogin(@y_2 String accountPingUrl,
                                      @og.c_2("code") String code, @og.c_2("clientId") String clientID,
                                      @og.c_2("clientSecret") String clientSecret, @og.c_2("redirectUrl") String redirectUrl,
                                      @og.c_2("isMobileApp") String mobilApp);

    @og.f_2("apistorage")
    mg.b_2<ResultHolder> getStorage(
            @og.i_2("Cookie") String appUserToken,
            @og.i_2("token") String pref_apiToken,
            @t_2("query") String vText

    );

    @og.f_2("graphql")
    mg.b_2<PhaseModel> fetchGraphqlQuery(@t_2("query") String vText);

    @og.f_2("graphql")
    mg.b_2<DataResponse> fetchGraphqlData(@t_2("query") String vText);

    @og.e_2
    @o_2("graphql")
    mg.b_2<ArticleModel> postGraphqlQuery(
            @og.c_2("query") String vText);

    @og.f_2("graphql")
    mg.b_2<ItemResponse> fetchGraphqlItem(@t_2("query") String vText);

    @og.f_2
    mg.b_2<Typeface> getCookieResource(
            @y_2 String url,
            @og.i_2("Cookie") String cookie);

    @og.h_2(method = "DELETE", path = "/api/sessions/logout/{sid}")
    mg.b_2<f0_2> logoutSession(
            @s_2("sid") String str
    );

    @o_2("apistorage")

    mg.b_2<Object> postStorage(
            @og.i_2("Cookie") String appUserToken,
            @og.i_2("token") String pref_apiToken,
            @t_2("query") String vText

    );

    @og.e_2
    @o_2("graphql")
    mg.b_2<FieldsResponse> postGraphqlFields(
            @og.c_2("query") String vText);

    @og.f_2("graphql")
    mg.b_2<ItemsResponse> fetchGraphqlItems(@t_2("query") String vText);

    @og.e_2
    @o_2("graphql")
    mg.b_2<ModelWP> postGraphqlEntries(
            @og.c_2("query") String vText);

    @og.f_2("graphql")
    mg.b_2<ModelLembarDraretro> fetchGraphqlRecords(@t_2("query") String vText);

    @og.f_2("apistorage")
    mg.b_2<ModelGroupChatTotalMember> fetchStorageItems(
            @og.i_2("Cookie") String appUserToken,
            @og.i_2("token") String pref_apiToken,
            @t_2("query") String vText

    );

    @og.f_2("graphql")
    mg.b_2<ModelContent> fetchGraphqlSummary(@t_2("query") String vText);

    @o_2("apistorage")
    mg.b_2<JoinSquadModel> postStorageRecords(
            @og.i_2("Cookie") String appUserToken,

            @t_2("query") String vText
    );

    @og.f_2("graphql")
    mg.b_2<ModelContent> fetchGraphqlSummaryAlt(@t_2("query") String vText);

    @og.e_2
    @o_2("graphql")
    mg.b_2<RecordsResponse> postGraphqlRecords(
            @og.c_2("query") String vText);

    @og.f_2("apps/haibunda/android/v1.0.json")
    mg.b_2<Monetize> getAppConfig();

}
