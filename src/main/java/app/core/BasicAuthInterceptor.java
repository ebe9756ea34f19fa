package app.core;

import ag.d0_2;
import ag.t_2;
import ag.z_2;

import java.nio.charset.Charset;

public final class BasicAuthInterceptor implements t_2 {
    public final String authorizationHeader;

    public BasicAuthInterceptor(String user, String password) {
        Charset charset = bg.c_2.j;

        String credentials = user + ":" + password;
        if (credentials == null) {
            throw new IllegalArgumentException("s == null");
        }
        if (charset == null) {
            throw new IllegalArgumentException("charset == null");
        }

        // Base64 of "user:password"
        String headerValue = new kg.i_2(credentials.getBytes(charset)).b();

        this.authorizationHeader = "Basic " + headerValue;
    }

    @Override
    public d0_2 a(t_2.a_2 chain) {
        z_2.a_2 requestBuilder = new z_2.a_2(((eg.f_2) chain).f);
        requestBuilder.b("Authorization", authorizationHeader);
        eg.f_2 realChain = (eg.f_2) chain;
        return realChain.b(requestBuilder.a(), realChain.b, realChain.c, realChain.d);
    }
}
