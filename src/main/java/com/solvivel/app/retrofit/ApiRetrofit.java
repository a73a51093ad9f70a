/*
 * Builds one shared Retrofit whose client adds the saved token to every request and whose first
 * converter unwraps the server's envelope for all responses. With the RxJava2 adapters, an
 * ApiException thrown during conversion reaches subscribers as an error.
 */
package com.solvivel.app.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvivel.app.model.response.BaseResponse;
import com.solvivel.app.utils.GlobalData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit：服务器地址取系统属性 solvivel.server，每个请求在请求头带上令牌，
 * 应答 {code,msg,data} 在 code 为 0 时交出 data（声明类型为 BaseResponse 时交出整个应答）
 */
public class ApiRetrofit {

    /**
     * When the system property is set, it replaces the default host. A slash is appended because
     * Retrofit base URLs must end with one.
     */
    public static final String BASE_URL = System.getProperty("solvivel.server", "https://api.backend.example") + "/";

    private static ApiRetrofit instance;
    private final Retrofit retrofit;

    private ApiRetrofit() {
        // The token is read at each request, so a token saved later applies to the next call.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", GlobalData.getInstance().getToken())
                        .build()))
                .build();
        Gson gson = new Gson();
        // Factories are asked in order, and the envelope factory converts every response type.
        // Request bodies, which it leaves alone, go to the Gson factory.
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(gson))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ApiRetrofit getInstance() {
        if (instance == null) {
            instance = new ApiRetrofit();
        }
        return instance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {
        private final Gson gson;

        EnvelopeConverterFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // Compares the raw type, so a parameterized BaseResponse is also decoded whole.
            Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
            boolean whole = raw == BaseResponse.class;
            return body -> {
                try {
                    JsonObject envelope = new JsonParser().parse(body.string()).getAsJsonObject();
                    BaseResponse response = gson.fromJson(envelope, BaseResponse.class);
                    if (response.code != 0) {
                        throw new ApiException(response);
                    }
                    JsonElement data = envelope.get("data");
                    // For {code:0, data:{token:t}} and a token type, only {token:t} is decoded.
                    // When data is missing or null, the envelope itself is decoded into the
                    // declared type.
                    return gson.fromJson(whole || data == null || data.isJsonNull() ? envelope : data, type);
                } finally {
                    body.close();
                }
            };
        }
    }
}
