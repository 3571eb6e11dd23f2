/*
 * Keeps the app's remote advertising configuration, plus a few counters and strings, in
 * SharedPreferences named after the package. The constructor rebuilds the AdConfig tree from the
 * JSON last saved under STORED_CONF. updateConfig replaces both the saved JSON and the in-memory
 * tree from a Volley GET, then notifies the caller. The banner, interstitial and native getters
 * pick an entry from the play or common group, depending on which version list contains the
 * hard-coded code 101, and return an empty admob placeholder when ads are off. Other methods store
 * a token, a back value, a rate-us choice and an app open count.
 */
package com.zentetro.tenvpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.vpn.core.ConfigLoadListener;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NewAdConfig {


    public Context context;
    public NewAdConfig(Context context){
        this.context = context;


        // The application context keeps the preferences independent of the activity passed in; the
        // single editor is shared by every writer below.
        shared = context.getApplicationContext().getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = shared.edit();

        Gson gson = new Gson();
        String json = shared.getString(STORED_CONF, "");

        try{
            // When nothing usable was saved or parsing throws, config is replaced by a default
            // AdConfig on the next line.
            config = gson.fromJson(json,AdConfig.class);
        }catch (Exception e){
            Log.e(TAG,e.toString());
        }
        // A default AdConfig has a null adSwitch and empty version lists, so isAdOn returns false
        // and every ad getter returns its placeholder.
        if(config==null)  config=new AdConfig();

        Log.i(TAG, "LOADED CONF : "+ config);
    }

    public String TAG ="CONFDEBUG";
    public String getToken() {
        return shared.getString(T_KEY,"");
    }

    public String getBack() {
        // The stored string is not returned as is; only its transformation by f.n.a.a is.
        return f.n.a.a(shared.getString(B_KEY,""));
    }

    /**
     * Sends an asynchronous GET on a new request queue and stores the whole response body under
     * B_KEY on success; a failure is only logged and leaves the previous value in place.
     */
    public void updateBack() {
        Volley.newRequestQueue(this.context).add(new StringRequest(Request.Method.GET,f.n.a.a(URL), new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                editor.putString(B_KEY, resp).apply();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        }));
    }

    public String B_KEY = "BKEY";
    public String T_KEY="TKEY";
    /**
     * Same request as updateBack, but the body is stored under T_KEY, which getToken returns.
     */
    public void updateToken() {
        Volley.newRequestQueue(this.context).add(new StringRequest(Request.Method.GET,f.n.a.a(URL), new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                editor.putString(T_KEY, resp).apply();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
            }
        }));
    }


    public String OPEN_KEY="OPEND_TIMES";
    /**
     * Cases fall through when their test fails, so an unknown type goes straight to default and
     * returns false. Example with type NOW: 5 opens returns true at the first test; 3 opens fails
     * the NOW, LATER (3 % 10) and NEVER (3 % 30) tests and returns false. With LATER it returns
     * true on multiples of 10, and with NEVER only on multiples of 30.
     */
    public boolean isShowRateUs() {
        int openTimes = shared.getInt(OPEN_KEY,0);
            String type = shared.getString(RATE_TYPE, VAL_NOW);
            switch (type){
                case VAL_NOW:
                    if(openTimes>3) {
                        return true;
                    }
                case VAL_LATER:
                    if(openTimes>0&&openTimes%10==0) {
                        return true;
                    }
                case VAL_NEVER:
                    if(openTimes>0&&openTimes%30==0) {
                        return true;
                    }
                default:
                    return false;
            }
        }


    public final String VAL_NEVER ="NEVER";
    public final String VAL_NOW ="NOW";
    public final String VAL_LATER ="LATER";
    public void setRateType(String type){
        editor.putString(RATE_TYPE, type).apply();
    }

    public String RATE_TYPE="RATE_TYPE";
    /**
     * Each call adds one to the counter that isShowRateUs reads, so the modulo checks there count
     * calls to this method.
     */
    public void openCount()
    {
        int openTimes = shared.getInt(OPEN_KEY,0)+1;
        editor.putInt(OPEN_KEY, openTimes).apply();
    }

    /**
     * Guards the list lookups in the ad getters; a negative or too-large index gives false, so the
     * getter falls back to its placeholder.
     */
    private boolean indexExists(List list, int index) {
        if(index<0) return false;
        return index < list.size();

    }

    public SharedPreferences shared;
    public SharedPreferences.Editor editor;
    public String STORED_CONF ="STORED_CONFIG";
    /**
     * The play group's app id is preferred; the common group's is used only when the play id does
     * not contain "app".
     */
    private void initAdmob(){
        if(config!=null){
            if(config.play.appId.contains("app")){
                Log.i("initadmob", "initail admob");
                MobileAds.initialize(context  ,config.play.appId);
            }else if(config.common.appId.contains("app")){
                MobileAds.initialize(context  ,config.common.appId);
            }
        }
    }
    public interface ConfigCallback{

    }
    /**
     * The callback is cast to ConfigLoadListener, so callers must pass an object implementing both
     * interfaces. onConfigLoaded is called after a successful parse, after a parse error and after
     * a network error, so the caller continues in every case.
     */
    public void updateConfig(ConfigCallback callback){
        Log.i(TAG, "updating config" );
        Volley.newRequestQueue(this.context).add(new StringRequest(Request.Method.GET,f.n.a.a(URL), new Response.Listener<String>() {
            @Override
            public void onResponse(String resp) {
                Log.i(TAG, "got respondse : "+resp);

                Gson gson = new Gson();
                // The raw body is saved before parsing, so an unparsable response is also what the
                // next constructor reads; the constructor then falls back to a default AdConfig.
                editor.putString(STORED_CONF, resp).apply();
                try{
                    config = gson.fromJson(resp,AdConfig.class);
                    // Keeps config non-null so that later version checks and getters can
                    // dereference it.
                    if(config==null)  config=new AdConfig();
                    initAdmob();
                    Log.i(TAG, "new config : "+config.adSwitch);

                }catch (Exception e){
                    Log.e(TAG,e.toString());
                }
                ((ConfigLoadListener)callback).onConfigLoaded();


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(TAG, error.toString());
                ((ConfigLoadListener)callback).onConfigLoaded();
            }
        }));

    }

    /**
     * Returns the configured banner at index only when ads are on, the code is in playVersions or
     * commonVersions (play checked first), the index exists and that entry's adSwitch is true.
     * Otherwise it returns a fresh admob-typed BannerAd with an empty adId, so callers always get
     * a non-null object.
     */
    public AdConfig.BannerAd getBanner(int index) {
        if(isAdOn()){
            if(isPlayVersion()){
                if(indexExists(config.play.banners,index)&&config.play.banners.get(index).adSwitch){
                    return config.play.banners.get(index);
                }
            }else if(isCommonVersion()){
                if(indexExists(config.common.banners,index)&&config.common.banners.get(index).adSwitch){
                    return config.common.banners.get(index);
                }
            }
        }
        // config.new is required because BannerAd is an inner, non-static class of AdConfig.
        AdConfig.BannerAd empty = config.new BannerAd();
        empty.type="admob";
        empty.adId="";
        return empty;
    }


    /**
     * Same selection rules as getBanner, applied to the inters lists.
     */
    public AdConfig.InterAd getInter(int index) {
        if(isAdOn()) {
            if(isPlayVersion()){
                if(indexExists(config.play.inters,index)&&config.play.inters.get(index).adSwitch){
                    return config.play.inters.get(index);
                }
            }else if(isCommonVersion()){
                if(indexExists(config.common.inters,index)&&config.common.inters.get(index).adSwitch){
                    return config.common.inters.get(index);
                }
            }
        }

        AdConfig.InterAd empty = config.new InterAd();
        empty.type="admob";
        empty.adId="";
        return empty;
    }

    /**
     * Same selection rules as getBanner, applied to the natives lists.
     */
    public AdConfig.NativeAd getNative(int index) {
        if(isAdOn()){
            if(isPlayVersion()){
                if(indexExists(config.play.natives,index)&&config.play.natives.get(index).adSwitch){
                    return config.play.natives.get(index);
                }
            }else if(isCommonVersion()){
                if(indexExists(config.common.natives,index)&&config.common.natives.get(index).adSwitch){
                    return config.common.natives.get(index);
                }
            }
        }

        AdConfig.NativeAd empty = config.new NativeAd();
        empty.type="admob";
        empty.adId="";
        return  empty;
    }


    public static final String URL ="";
    public AdConfig config;
    /**
     * Gson target for the downloaded JSON, with each field's JSON key given by SerializedName.
     * When built with new, the three version lists start empty, so the contains checks in the
     * version tests work without a null check.
     */
    public class AdConfig {

        @SerializedName("adSwitch")
        public Boolean adSwitch;

        @SerializedName("useGreen")
        public Boolean useGreen;

        @SerializedName("playVersions")
        public List<Integer> playVersions = new ArrayList<>();

        @SerializedName("blackVersions")
        public List<Integer> blackVersions = new ArrayList<>();

        @SerializedName("commonVersions")
        public List<Integer> commonVersions = new ArrayList<>();

        @SerializedName("afterOpen")
        public int afterOpen;


        @SerializedName("play")
        public PlayAdGroup play;
        //play version ad group
        public class PlayAdGroup{
            @SerializedName("appId")
            public String appId;

            @SerializedName("banners")
            public List<BannerAd> banners;

            @SerializedName("inters")
            public List<InterAd> inters;

            @SerializedName("natives")
            public List<NativeAd> natives;

            @SerializedName("forceUpdate")
            public ForceUpdate forceUpdate;
        }


        @SerializedName("common")
        public CommonAdGroup common;
        //common version ad group
        public class CommonAdGroup{
            @SerializedName("appId")
            public String appId;

            @SerializedName("banners")
            public List<BannerAd> banners;

            @SerializedName("inters")
            public List<InterAd> inters;

            @SerializedName("natives")
            public List<NativeAd> natives;

            @SerializedName("forceUpdate")
            public ForceUpdate forceUpdate;
        }

        public class BannerAd{
            @SerializedName("adSwitch") public Boolean adSwitch;
            @SerializedName("type") public String type;
            @SerializedName("adId") public String adId;
        }
        public class InterAd{
            @SerializedName("adSwitch") public Boolean adSwitch;
            @SerializedName("type") public String type;
            @SerializedName("adId") public String adId;
        }
        public class NativeAd{
            @SerializedName("adSwitch") public Boolean adSwitch;
            @SerializedName("type") public String type;
            @SerializedName("adId") public String adId;
        }

        //mandatory update model
        public class ForceUpdate{

            @SerializedName("forceSwitch") public Boolean forceSwitch;

            @SerializedName("lastVersion") public int lastVersion;

            @SerializedName("btnDirect") public String btnDirect;

            @SerializedName("btnPlay") public String btnPlay;

        }

    }

    /**
     * Adds C, P or BL after 101 in that priority. Example: a code listed in both commonVersions
     * and playVersions gives "101C"; a code listed nowhere gives "101".
     */
    public String getVersionString(){
        int code = 101;
        return (code+""+(isCommonVersion()?"C":(isPlayVersion()?"P":(isBlackVersion()?"BL":""))));
    }

    /**
     * When 101 is in blackVersions, isAdOn reports ads as off whatever adSwitch says.
     */
    public boolean isBlackVersion(){
        int code = 101;
        return config.blackVersions.contains(code);
    }

    public boolean isCommonVersion(){
        int code = 101;
        if(config.commonVersions.contains(code)){
            return true;
        }
        return false;
    }

    public boolean isPlayVersion(){
        int code = 101;
        if(config.playVersions.contains(code)){
            return true;
        }
        return false;
    }

    public boolean isAdOn(){
        // A missing switch counts as off, and the blacklist check comes before the switch is read.
        if(config==null||config.adSwitch==null) return false;
        if(isBlackVersion()) return false;
        return config.adSwitch;
    }
    /**
     * Returns the play group's ForceUpdate when 101 is in playVersions, its lastVersion is above
     * 101 and forceSwitch is true; otherwise it tries the common group the same way, and otherwise
     * returns null. Example: lastVersion 102 with forceSwitch true asks for an update; lastVersion
     * 101 does not.
     */
    public AdConfig.ForceUpdate forceUpdate(){
        int code = 101;
        if(config.play!=null&&config.play.forceUpdate!=null){
        Log.i("force update",config.play.forceUpdate.toString()+"");
        Log.i("force update",config.play.forceUpdate.lastVersion+"");
        Log.i("force update",code+"");
        Log.i("force update",config.play.forceUpdate.forceSwitch+"");
        }

        // A missing group, a missing forceUpdate or a null forceSwitch throws inside this try, and
        // the method then returns null.
        try{
            if(isPlayVersion()&&config.play.forceUpdate.lastVersion>code&&config.play.forceUpdate.forceSwitch){
                return config.play.forceUpdate;
            }
            if(isCommonVersion()&&config.common.forceUpdate.lastVersion>code&&config.common.forceUpdate.forceSwitch){
                return config.common.forceUpdate;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }
}
