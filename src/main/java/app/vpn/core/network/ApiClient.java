/*
 * Each call builds a fresh Retrofit instance, so the base URL property is read again every time.
 * Tests can therefore repoint the client with System.setProperty before a screen makes its calls.
 */
package app.vpn.core.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API's Retrofit client. Its base URL is the system property "tenvpn.api" (ending in "/"),
 * this machine's loopback by default; callbacks run on the main looper.
 */
public class ApiClient {
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("tenvpn.api", "http://127.0.0.1:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
