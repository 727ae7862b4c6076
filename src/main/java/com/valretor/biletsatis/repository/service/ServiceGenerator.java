/*
 * Builds Retrofit implementations of the service interfaces from one shared HTTP client and one
 * Gson configuration. The constructor sets up Gson, then the OkHttp client with the given header
 * interceptor, then a Retrofit builder whose base URL comes from the booking.url system property,
 * with a built-in default. createService then turns any of the interfaces into a working client.
 */
package com.valretor.biletsatis.repository.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.valretor.biletsatis.repository.service.header.HeaderInterceptor;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private OkHttpClient client;
    private Retrofit.Builder retrofitBuilder;

    public ServiceGenerator(HeaderInterceptor interceptor) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Gson writes and reads java.util.Date as year-month-day, a literal T, then the time with
        // milliseconds and no zone. XMLGregorianCalendar fields go to the converters below, one
        // adapter for each direction.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                .registerTypeAdapter(XMLGregorianCalendar.class, new XmlGregorianCalendarConverter.Serializer())
                .registerTypeAdapter(XMLGregorianCalendar.class, new XmlGregorianCalendarConverter.Deserializer())
                .create();

        // Write, read and connect each time out after three minutes. The header interceptor is
        // added before the logging one, so it runs first, and logging at level NONE writes
        // nothing.
        client = new OkHttpClient.Builder()
                .writeTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .connectTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .addInterceptor(logging.setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();

        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("booking.url", "https://booking.example/mobile/hcsrest/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    /**
     * Builds a new Retrofit from the shared builder on every call, so all services share the
     * client, base URL and converters.
     */
    public <S> S createService(Class<S> serviceClass) {
        return retrofitBuilder.client(client).build().create(serviceClass);
    }

    public static class XmlGregorianCalendarConverter {
        public static class Serializer implements JsonSerializer {
            @Override
            public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
                XMLGregorianCalendar xmlGregorianCalendar = (XMLGregorianCalendar) src;
                return new JsonPrimitive(xmlGregorianCalendar.toXMLFormat());
            }
        }

        /**
         * Parses the JSON string in XML Schema lexical form. On any failure it prints the stack
         * trace and returns null, so the field is left null instead of the whole response failing.
         */
        public static class Deserializer implements JsonDeserializer {
            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
                try {
                    DatatypeFactory df = DatatypeFactory.newInstance();
                    return df.newXMLGregorianCalendar(json.getAsString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }
    }
}
