/*
 * Fetches <back>/download/<fileName> over OkHttp with a "token" header, parses the JSON body as a
 * ServerFile and passes its content on. Every outcome, including an unparsable address, is posted
 * to the context's main looper, so the callback never runs on the network thread.
 */
package app.vpn.core.network;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.IOException;

import app.vpn.core.model.ServerFile;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Asks a back address for a named file, presenting a token. */
public class FileDownloader {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ResultCallback {
        /** Gets the file's content, or null on any failure, on the main thread. */
        String onResult(String parsedContent);
    }

    public void download(Context context, String fileName, String token, String back, ResultCallback callback) {
        Handler main = new Handler(context.getMainLooper());
        // HttpUrl.parse returns null for a malformed address or one that is not http(s). That case
        // still answers through the main handler, so callers always get the result on the same
        // thread.
        HttpUrl base = HttpUrl.parse(back);
        if (base == null) {
            main.post(() -> callback.onResult(null));
            return;
        }
        Request request = new Request.Builder()
                .url(base.newBuilder().addPathSegment("download").addPathSegment(fileName).build())
                .header("token", token)
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onResult(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String content = null;
                // try-with-resources closes the response on every path, including parse failures.
                try (Response answer = response) {
                    if (answer.isSuccessful()) {
                        content = new Gson().fromJson(answer.body().string(), ServerFile.class).getContent();
                    }
                } catch (IOException | RuntimeException e) {
                    content = null;
                }
                String result = content;
                main.post(() -> callback.onResult(result));
            }
        });
    }
}
