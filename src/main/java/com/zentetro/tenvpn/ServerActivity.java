/*
 * Shows the server list screen. It first places an AdMob banner when the first banner entry from
 * NewAdConfig has type admob, then fetches server details through Retrofit. A successful details
 * call stores the server entries and chains a files-list request handled by FilesListCallback.
 * Unsuccessful or failed calls show a toast and call loadServers again until retryCount passes
 * four. At that point the progress dialog is dismissed and a reload row appears; tapping it hides
 * the row and starts loading again.
 */
package com.zentetro.tenvpn;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zentetro.tenvpn.web_service.ApiInterface;

import app.vpn.core.AdManager;
import app.vpn.core.FilesListCallback;
import app.vpn.core.adapter.ServerAdapter;
import app.vpn.core.model.AppDetailsResponse;
import app.vpn.core.model.ServerEntry;
import app.vpn.core.model.ServerFile;
import app.vpn.core.network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ServerActivity extends Activity {

    public ServerAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Replaced by the response body's list on each successful details call.
     */
    public List<ServerEntry> servers = new ArrayList<>();
    public LinearLayoutManager layoutManager;
    public ProgressDialog progressDialog;
    public List<ServerFile> files= new ArrayList<>();
    public com.zentetro.tenvpn.NewAdConfig adConfig;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);

        progressDialog = new ProgressDialog(this);
        ImageView faqReturn = findViewById(R.id.iv_faq_goback);
        reloadLayout = findViewById(R.id.la_reload);
        LinearLayout faqReturnll = findViewById(R.id.ll_faq_go_back);
        faqReturnll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
            }
        });
        // The row is hidden right after a new load starts; loadServers shows the progress dialog
        // again.
        reloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadServers();
                reloadLayout.setVisibility(View.GONE);
            }
        });

        serverPrefs = new AdManager(this);
        adConfig=new NewAdConfig(this);
        // These AdManager values are only logged; which banner to show is decided by adConfig.
        String bannerServerType = serverPrefs.preferences.getString("banner_server_type", "");
        Log.i("webTag1", "getAdBannerServerID: " + serverPrefs.preferences.getString("banner_server", ""));
        String bannerServerId = serverPrefs.preferences.getString("banner_server", "");

        Log.i("webTag", "loadNativeAd:adtyp is  " + bannerServerType);
        Log.i("webTag", "loadNativeAd:ad id is " + bannerServerId);
        // getBanner never returns null, so its type can be read directly; an entry of any other
        // type leaves the ad layout untouched.
        if(adConfig.getBanner(0).type.equals("admob")) {
            RelativeLayout layout= findViewById(R.id.adMobView);
            AdView mAdView = new AdView(getApplicationContext());
            mAdView.setAdSize(AdSize.BANNER);
            mAdView.setAdUnitId(adConfig.getBanner(0).adId);
            layout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.setVisibility(View.VISIBLE);
        }

        loadServers();

    }
    public AdManager serverPrefs;
    public LinearLayout reloadLayout;
    public void loadServers(){
        // This method dismisses the dialog only after the retries run out.
        progressDialog.show();
        ApiInterface serverApi = ApiClient.getClient().create(ApiInterface.class);
        Call<AppDetailsResponse> getDetails = serverApi.getDetails();
        getDetails.enqueue(new Callback<AppDetailsResponse>() {
            @Override
            public void onResponse(Call<AppDetailsResponse> call, Response<AppDetailsResponse> response) {
                if (response.isSuccessful()){
                    Log.i("webTag", "getDetails: sucsses");
                    // Only after the details succeed is the files list requested, so
                    // FilesListCallback runs after servers has been filled.
                    servers = response.body().getServers();
                    ApiClient.getClient().create(ApiInterface.class).getFilesList().enqueue(new FilesListCallback(ServerActivity.this));
                }else {
                    Log.i("webTag", "getDetails: " + response.message());
                    Toast.makeText(ServerActivity.this, "OOPS WE HAVE A PROBLEM TO GET SERVER LIST", Toast.LENGTH_SHORT).show();

                    // Example: retryCount starts at 0 and five failures raise it to 5; the sixth
                    // failure sees 5 > 4 and stops, so at most six attempts run. The counter is
                    // never reset, so a reload tapped afterwards gets a single attempt.
                    if(retryCount>4){
                        progressDialog.dismiss();
                        reloadLayout.setVisibility(View.VISIBLE);
                    }else{
                        retryCount++;
                        loadServers();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppDetailsResponse> call, Throwable t) {
                Log.i("webTag", "getDetails: Failure");
                Log.i("webTag", "getDetails:" + t.toString());
                Toast.makeText(ServerActivity.this, "OOPS WE HAVE A PROBLEM TO GET SERVER LIST", Toast.LENGTH_SHORT).show();
                if(retryCount>4){
                    progressDialog.dismiss();
                    reloadLayout.setVisibility(View.VISIBLE);
                }else{
                    retryCount++;
                    loadServers();
                }
            }
        });
    }

    /**
     * Shared by the unsuccessful-response and failure paths, so both kinds of error count toward
     * the same limit.
     */
    public int retryCount=0;

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    }
}
