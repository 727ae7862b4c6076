/*
 * Adds a fixed set of JSON, charset and device headers to every outgoing OkHttp request, plus
 * login, currency and language headers when those values are present. The username and password
 * come from the setters and are stored in mutable fields of this one shared instance, so they
 * apply to every later request until they are changed. Currency and language are read from the
 * preferences cache on each call. The original request's method and body are carried over
 * unchanged before the chain proceeds.
 */
package com.valretor.biletsatis.repository.service.header;

import android.os.Build;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.PreferencesCache;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class HeaderInterceptor implements Interceptor {
    /**
     * The values of these device and format headers are fixed when the class loads, so the OS
     * release and the http.agent system property are each read once per process.
     */
    private static final String CONTENT_TYPE_LABEL = "Content-Type";
    private static final String CONTENT_TYPE_VALUE = "application/json";
    private static final String ACCEPT_CHARSET_LABEL = "Accept-Charset";
    private static final String ACCEPT_CHARSET_VALUE = "utf-8";

    private static final String OS_NAME_LABEL = "osName";
    private static final String OS_NAME_VALUE = "Android";
    private static final String APP_VERSION_LABEL = "appVersion";
    private static final String APP_VERSION_VALUE = Integer.toString(1);
    private static final String USER_AGENT_LABEL = "userAgent";
    private static final String USER_AGENT_VALUE = System.getProperty("http.agent");
    private static final String OS_VERSION_LABEL = "osVersion";
    private static final String OS_VERSION_VALUE = Build.VERSION.RELEASE;


    /**
     * Names of the optional headers that intercept adds only when a value is available.
     */
    private static final String USERNAME_LABEL = "username";
    private static final String PASSWORD_LABEL = "password";
    private static final String CURRENCY_LABEL = "currency";
    private static final String LANGUAGE_LABEL = "language";

    private final PreferencesCache preferencesCache;
    private final LoginCredentialsCache loginCredentialsCache;

    /**
     * Both fields must be non-null for either credential header to be sent, so setting only one of
     * them sends neither.
     */
    private String username;
    private String password;

    @Inject
    public HeaderInterceptor(PreferencesCache preferencesCache, LoginCredentialsCache loginCredentialsCache) {
        this.preferencesCache = preferencesCache;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        // These are read fresh on each request, so a changed preference applies to the next call
        // without rebuilding the client.
        String lang = preferencesCache.getLanguage();
        String curr = preferencesCache.getCurrency();

        Request original = chain.request();
        // addHeader appends rather than replaces, so a header of the same name already on the
        // original request is sent alongside these.
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader(CONTENT_TYPE_LABEL, CONTENT_TYPE_VALUE)
                .addHeader(ACCEPT_CHARSET_LABEL, ACCEPT_CHARSET_VALUE)
                .addHeader(OS_NAME_LABEL, OS_NAME_VALUE)
                .addHeader(APP_VERSION_LABEL, APP_VERSION_VALUE)
                .addHeader(USER_AGENT_LABEL, USER_AGENT_VALUE)
                .addHeader(OS_VERSION_LABEL, OS_VERSION_VALUE);

        if (username != null && password != null) {
            requestBuilder
                    .addHeader(USERNAME_LABEL, username)
                    .addHeader(PASSWORD_LABEL, password);
        }
        if (curr != null) {
            requestBuilder.addHeader(CURRENCY_LABEL, curr);
        }
        if (lang != null) {
            requestBuilder.addHeader(LANGUAGE_LABEL, lang);
        }

        Request request = requestBuilder
                .method(original.method(), original.body())
                .build();

        return chain.proceed(request);
    }
}
