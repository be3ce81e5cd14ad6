/*
 * Builds the intent an entry activity gets from WeChat: the response is sent through the SDK's
 * MMessageActV2 channel to the given class in this app, and the start that Robolectric recorded is
 * returned.
 */
package com.valrolor.apb.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

/** The intent WeChat's app sends an entry activity with an answer, made through the SDK's own channel. */
public final class WeChatAnswer {
    public static Intent to(Class<?> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response writes its own fields into the bundle; the token key is added alongside.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's package and the entry class passed in.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Sending only records the start under Robolectric; getNextStartedActivity returns that
        // intent, or null if nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
