/*
 * Lazily builds one shared Retrofit instance whose OkHttp client logs full request and response
 * bodies through HttpLog, keeps a 10 MiB disk cache in the app cache directory, and times out
 * after 30 seconds. Each request passes through HttpInterceptor, which stamps the os and token
 * headers, and the cookie jar keeps cookies per host in the static cookieStore. The base URL comes
 * from the juu.api.url system property, falling back to the built-in address. encodeHeadInfo
 * separately escapes text so it can be used as a header value.
 */
package com.brivetia.juu.util.api;

import android.text.TextUtils;

import com.brivetia.juu.MainApplication;
import com.brivetia.juu.util.LogUtilv;
import com.brivetia.juu.util.SPUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能描述:网络请求连接
 *
 */

public class ApiClient {

    public static Retrofit mRetrofit;


    /**
     * The client is built only on the first call; later calls return the cached mRetrofit, so
     * changing the system property afterwards has no effect.
     */
    public static Retrofit retrofit() {
        if (mRetrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLog());
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            File file = new File(MainApplication.getInstance().getCacheDir(), "HttpResponseCache");
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .cache(new Cache(file, 10 * 1024 * 1024))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30 , TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(interceptor)
                    .addInterceptor(new HttpInterceptor())
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            // Each save replaces the host's whole earlier list rather than merging
                            // it.
                            cookieStore.put(url.host(), cookies);
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            List<Cookie> cookies = cookieStore.get(url.host());
                            // An unknown host gets an empty list, so requests simply carry no
                            // cookies.
                            return cookies != null ? cookies : new ArrayList<Cookie>();
                        }
                    }).build();

            // 生成Retrofit实例，该类是一个工厂类，负责生产所有的Retrofit请求类
            mRetrofit = new Retrofit.Builder()
                    // 1) 配置baseUrl
                    .baseUrl(System.getProperty("juu.api.url", "https://api.server.example/"))
                    // 2) 设置数据解析器
                    .addConverterFactory(GsonConverterFactory.create())
                    // 3) 设置RxJava作为回调适配器
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(okHttpClient)
                    // 4) 生成Retrofit实例
                    .build();
        }
        return mRetrofit;

    }

    public static ConcurrentHashMap<String, List<Cookie>> cookieStore = new ConcurrentHashMap<>();

    // 为每个请求添加 os 和 token 请求头
    public static class HttpInterceptor implements okhttp3.Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            okhttp3.Request request = chain.request();

            // The token is re-read on every request, so a newly saved token takes effect without
            // rebuilding the client; an empty string is sent when none is stored.
            String token= (String) SPUtils.get("save_token","");
            Request request1 = request.newBuilder()
                    .header("os", "android")
                    .header("token",token)
                    .build();
            return chain.proceed(request1);
        }
    }


    static class HttpLog implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            LogUtilv.LogHttp(message);
        }
    }

    /**
     * @param headInfo String of headInfo you want to encode.
     * @return encoded String of headInfo
     * @description: encode unicode, in case of invalid header
     */
    public static String encodeHeadInfo(String headInfo) {
        if (TextUtils.isEmpty(headInfo))
            return "";

        StringBuffer ret = new StringBuffer();
        char c;
        String tmp;
        for (int i = 0, L = headInfo.length(); i < L; i++) {
            c = headInfo.charAt(i);
            if (c > 31 && c < 127) {
                ret.append(c);
            } else {
                tmp = "\\u%04x";
                tmp = String.format(tmp, (int) c);
                ret.append(tmp);
            }
        }
        return ret.toString();
    }

}
