/*
 * Builds the string maps that requests start from: app identity fields read from the installed
 * package, plus the signed-in user's id and token taken from UserSession. commonParam and
 * updateCommonParam differ only in the initType they pass to the shared appParams builder. Each
 * call returns a fresh HashMap that the caller may add to.
 */
package com.miriria.base_self_innovate.base_network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.miriria.base_self_innovate.base_.BaseApplication;
import com.miriria.base_self_innovate.model.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import app.init.types.InitType;
import app.presenter.base.AppConstants;
import app.util.PlatformType;
import app.util.UserSession;

/**
 * 公共参数：the fields every request's JSON starts with, and the signed-in user's id and token.
 */
public class CommonParams {

    public static Map<String, String> commonParam() {
        // This is the function-config variant: initType comes from
        // AppConstants.FUNCTION_TYPE_CODE.
        return appParams(AppConstants.FUNCTION_TYPE_CODE);
    }

    public static Map<String, String> updateCommonParam() {
        return appParams(InitType.UPDATE_TYPE.getCode());
    }

    /**
     * Every value is stored as a string, with numbers joined to an empty string, so the map can be
     * posted directly as form fields.
     */
    private static Map<String, String> appParams(int initType) {
        Context context = BaseApplication.getContext();
        Map<String, String> params = new HashMap<>();
        params.put("packageName", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("version", info.versionName);
            params.put("versionCode", info.versionCode + "");
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be looked up, version is left out and versionCode falls back to
            // "0". packageName, platform and initType are still set.
            params.put("versionCode", "0");
        }
        params.put("platform", PlatformType.ANDROID.getCode() + "");
        params.put("initType", initType + "");
        return params;
    }

    /**
     * userId and token of the signed-in user; empty before sign-in.
     */
    public static Map<String, String> userInfo() {
        Map<String, String> info = new HashMap<>();
        // Only the inner parts are null-checked, so this relies on UserSession always returning a
        // LoginResponse. A user with an id but no token yields a map holding only userId.
        LoginResponse login = UserSession.getLoginResponse();
        if (login.getUserVo() != null) {
            info.put("userId", login.getUserVo().getUserId() + "");
        }
        if (login.getUserTokenVo() != null && login.getUserTokenVo().getToken() != null) {
            info.put("token", login.getUserTokenVo().getToken());
        }
        return info;
    }
}
