/*
 * Retrofit paths resolved against ApiClient's base URL: "details" returns the app details, "files"
 * the list behind the server list, and "files/{id}" a single connection file.
 */
package com.zentetro.tenvpn.web_service;

import java.util.List;

import app.vpn.core.model.AppDetailsResponse;
import app.vpn.core.model.ServerFile;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {
    @GET("details")
    Call<AppDetailsResponse> getDetails();

    @GET("files")
    Call<List<ServerFile>> getFilesList();

    @GET("files/{id}")
    Call<ServerFile> getFile(@Path("id") int id);
}
