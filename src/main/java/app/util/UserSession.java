/*
 * Holds the logged-in user's session: the login response and the tool configuration are cached in
 * static fields and mirrored to preferences as JSON, loading lazily from there on first read.
 * Per-user counters and timestamps live in preference keys built by appending the user id, so each
 * such method rebuilds its key from getLoginResponse before reading or writing. Flags such as
 * login state, first launch and teenager settings go straight to PrefsHelper.
 */
package app.util;

import app.util.PrefsHelper.PrefKey;

import com.miriria.base_self_innovate.model.LoginResponse;
import com.miriria.base_self_innovate.model.ToolInitDataResponse;

public class UserSession {
    public static LoginResponse loginResponse;
    public static ToolInitDataResponse toolInitData;
     /**
      * Hold the most recently built per-user keys; each method overwrites them before use.
      */
     public static String phoneBillSignKey="";
     public static String mediaCountKey="";

     public static void savePhoneBillSignTime(){
         phoneBillSignKey = "phone_bill_sign_key_"+getLoginResponse().getUserVo().getUserId();
         PrefsHelper.getInstance().putLong(phoneBillSignKey, System.currentTimeMillis());
     }
     public static boolean isPhoneBillSigned(){
         phoneBillSignKey = "phone_bill_sign_key_"+getLoginResponse().getUserVo().getUserId();
         long signTime = PrefsHelper.getInstance().getLong(phoneBillSignKey,0L);
         // Integer division counts whole elapsed days, so the check is true for under 24 hours: 23
         // hours gives 0 days. With no saved time, the default 0 makes the elapsed span decades
         // long, so the result is false.
         return (System.currentTimeMillis()-signTime)/1000/60/60/24<1;
     }
     public static void incrementMediaCount(){
         mediaCountKey = "use_media_count_" +getLoginResponse().getUserVo().getUserId();
         PrefsHelper.getInstance().putInt(mediaCountKey,PrefsHelper.getInstance().getInt(mediaCountKey,0)+1);

     }
     public static boolean canUseMedia(){
         mediaCountKey = "use_media_count_" +getLoginResponse().getUserVo().getUserId();
         // Allows the first two uses per user: counts 0 and 1 pass, and 2 fails once
         // incrementMediaCount has run twice.
         return PrefsHelper.getInstance().getInt(mediaCountKey,0)<2;
     }


    public static LoginResponse getLoginResponse() {
        if (loginResponse == null) {
            String tempResponse = PrefsHelper.getInstance().getString("loginResponse", "");
            if (StringUtils.isEmpty(tempResponse)) {
                // An empty placeholder is returned but not cached, so a response stored later is
                // still loaded on the next call.
                return new LoginResponse();
            }
            // Only nonblank stored JSON is parsed, and the parsed object is then cached for later
            // calls.
            loginResponse = JsonUtils.fromJson(tempResponse, LoginResponse.class);
        }
        return loginResponse;
    }

    public static ToolInitDataResponse getToolInitData() {
        if (toolInitData == null) {
            String tempInitData = PrefsHelper.getInstance().getString("configResponse", "");
            if (StringUtils.isEmpty(tempInitData)) {
                return new ToolInitDataResponse();
            }
            toolInitData = JsonUtils.fromJson(tempInitData, ToolInitDataResponse.class);
        }
        return toolInitData;
    }

    public static void setLoginResponse(LoginResponse loginResponse) {
        // Null is ignored, leaving both the cache and the stored JSON unchanged.
        if (loginResponse != null) {
            UserSession.loginResponse = loginResponse;
            PrefsHelper.getInstance().putString("loginResponse", JsonUtils.toJson(loginResponse));
        }
    }

    public static void setToolInitData(ToolInitDataResponse response) {
        if (response != null) {
            toolInitData = response;
            PrefsHelper.getInstance().putString("configResponse", JsonUtils.toJson(response));
        }
    }

    public static boolean isLogin() {
        return PrefsHelper.getInstance().getBooleanForKey(PrefKey.LOGIN, false);
    }
    public static boolean isFirstLaunch(){
        // Defaults to true until setFirstLaunch stores a value.
        return PrefsHelper.getInstance().getBooleanForKey(PrefKey.isFirst,true);
    }
    public static void setFirstLaunch(boolean isFirst){
        PrefsHelper.getInstance().putBooleanForKey(PrefKey.isFirst,isFirst);
    }

    public static void setTeenagerPassword(String teenagerPassword) {
        PrefsHelper.getInstance().putStringForKey(PrefKey.TEENAGER_PASSWORD, teenagerPassword);
    }
    public static void setTeenagerTime(String time) {
        PrefsHelper.getInstance().putStringForKey(PrefKey.TEENAGER_TIME, time);
    }

    public static void setLogin(boolean isLogin) {
        PrefsHelper.getInstance().putBooleanForKey(PrefKey.LOGIN, isLogin);
    }

    public static String getTeenagerPassword() {
        return PrefsHelper.getInstance().getStringForKey(PrefKey.TEENAGER_PASSWORD,"");
    }
    public static String getTeenagerTime() {
        return PrefsHelper.getInstance().getStringForKey(PrefKey.TEENAGER_TIME,"");
    }


    /**
     * 保存工作地位置
     */
    public static void setWorkLocal(String local) {
        // The key joins the WORK_LOCAL key with the user id, so each user keeps a separate
        // location.
        PrefsHelper.getInstance().putString(PrefKey.WORK_LOCAL.getKey() + getLoginResponse().getUserVo().getUserId(), local);
    }


    /**
     * 获取工作地位置
     *
     * @return 工作地位置
     */
    public static String getWorkLocal() {
        return PrefsHelper.getInstance().getString(PrefKey.WORK_LOCAL.getKey() + getLoginResponse().getUserVo().getUserId(), "");
    }

    /**
     * 查询此用户是否为vip
     *
     * @return 是否为vip
     */
    public static boolean isVip() {
        // Reads the static field directly, so it returns false until getLoginResponse or
        // setLoginResponse has filled the cache.
        if (loginResponse == null) {
            return false;
        }
        if (loginResponse.getUserVo().getVip() == 1) {
            if (getLoginResponse().getUserVo().getVip() == 1) {
                return true;
            }
            if (getLoginResponse().getUserVo().getVipEndTime() >= System.currentTimeMillis()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
