package com.app.manager.record;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miriria.base_self_innovate.base_network.NetWordResult;

/**
 * Keeps a local record of every order the server accepted: its pay type, the server's answer and
 * the time, appended as JSON to the "pay_record" preferences under "records".
 */
public class PayRecordManager {
    public static final String PREFS = "pay_record";
    public static final String KEY = "records";
    private static final PayRecordManager INSTANCE = new PayRecordManager();

    public static PayRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized, so two records made close together cannot both read the old array and then
     * drop each other's entry.
     */
    public synchronized void record(Context context, NetWordResult response, int payType) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Starts from an empty array when nothing is stored yet; stored text that is not a JSON
        // array throws.
        JsonArray records = JsonParser.parseString(prefs.getString(KEY, "[]")).getAsJsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("payType", payType);
        entry.add("order", new Gson().toJsonTree(response));
        entry.addProperty("time", System.currentTimeMillis());
        records.add(entry);
        // The whole list is rewritten on each call and is never trimmed.
        prefs.edit().putString(KEY, records.toString()).apply();
    }
}
