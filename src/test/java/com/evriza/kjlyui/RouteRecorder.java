package com.evriza.kjlyui;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.PretreatmentService;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * ARouter's pretreatment service, installed by a test: it sees every navigation (path and extras),
 * so routes whose screens are not part of this app can be checked too, and lets each one go on.
 */
public class RouteRecorder implements PretreatmentService {
    /**
     * These are shared by all tests. install clears them, so each test sees only its own
     * navigations.
     */
    public static final List<Postcard> postcards = new ArrayList<>();

    @Override
    public boolean onPretreatment(Context context, Postcard postcard) {
        postcards.add(postcard);
        // Returning true lets the navigation carry on after it is recorded.
        return true;
    }

    @Override
    public void init(Context context) {
    }

    public static Postcard last() {
        // This is null when nothing has navigated since install, and tests assert that directly.
        return postcards.isEmpty() ? null : postcards.get(postcards.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public static void install() throws Exception {
        postcards.clear();
        // The recorder is registered as a provider route, then put into the private providers
        // index under the PretreatmentService name. That makes a lookup of that service resolve to
        // this class.
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, RouteRecorder.class, "/test/route_recorder", "test", -1, Integer.MIN_VALUE);
        ARouter.getInstance().addRouteGroup(routes -> routes.put(meta.getPath(), meta));
        Field index = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providersIndex");
        index.setAccessible(true);
        ((Map<String, RouteMeta>) index.get(null)).put(PretreatmentService.class.getName(), meta);
    }
}
