/*
 * Times use of the teenager mode and opens the quit screen through an ARouter route when a limit
 * is hit. A single shared instance runs an RxJava interval that ticks once per second or once per
 * minute, depending on Config.useSeconds. Each tick first notifies the optional callback and then
 * does one of three things: nothing if the quit screen is flagged as shown; open that screen in
 * lock mode during the night hours from isLockTime; or bump a tick count kept in PrefsHelper and
 * open the screen once the count reaches 40. Stopping a running timer zeroes that count, while
 * starting with no timer running resumes from the stored value.
 */
package com.lj.module_teenager.manager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.base.config.Config;
import app.util.AppLogger;
import app.util.DateUtils;
import app.util.PrefsHelper;
import com.lj.module_teenager.activity.QuitTeenagerActivity;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TeenagerManager {

    //青少年模式
    private final String TEENAGER_CUT_DOWN_KEY = "teenager_cut_down_key";

    //青少年模式计时delayed
    private Disposable teenagerCutDownDisposable;

    private static TeenagerManager instance;

    private CutDownCallback cutDownCallback;

    private TeenagerManager(){}

    public static TeenagerManager getInstance(){

        // The whole check runs under the class lock, so concurrent first calls create only one
        // instance.
        synchronized (TeenagerManager.class) {
            if (instance == null) {
                synchronized (TeenagerManager.class) {
                    instance = new TeenagerManager();
                }
            }
            return instance;
        }
    }

    public void setCutDownCallback(CutDownCallback cutDownCallback) {
        this.cutDownCallback = cutDownCallback;
    }

    /**
     * 重置青少年模式计时
     */
    public void reSetCutDown() {
        // The zero is written here because the stopCutDown call inside start only clears the count
        // when a timer is already running.
        PrefsHelper.getInstance().putLong(TEENAGER_CUT_DOWN_KEY, 0);
        startTeenagerCutDown();
    }

    /**
     * 青少年模式计时
     */
    public void startTeenagerCutDown() {
        // Disposes any earlier interval so two timers never tick at once; if one was running, this
        // also zeroes the stored count.
        stopCutDown();
        // With an initial delay of 0, the first tick fires immediately. Observable.interval emits
        // on RxJava's computation scheduler by default, so the callback and routing below run on
        // that thread.
        teenagerCutDownDisposable = Observable.interval(0,
                1, Config.useSeconds ? TimeUnit.SECONDS : TimeUnit.MINUTES)
                .doOnNext(aLong -> {
                    if (cutDownCallback != null) {
                        cutDownCallback.onTick();
                    }
                    //  已经显示了防沉迷
                    if (QuitTeenagerActivity.isQuitShown) {

                    } else if (isLockTime()) {
                        // Lock time does not set isQuitShown, so this route is requested again on
                        // every tick while the night hours last.
                        ARouter.getInstance().build("/teenager/quitteenager")
                                .withBoolean("isLockTime", true)
                                .navigation();
                    } else {
                        long cutDownRecord = PrefsHelper.getInstance().getLong(TEENAGER_CUT_DOWN_KEY, 0);
                        // The pre-increment means a stored 0 counts as 1 on the first tick. The
                        // 40th tick (stored 39 becomes 40) takes the limit branch, which is 40
                        // minutes, or 40 seconds with useSeconds.
                        AppLogger.logInfo("cutDownRecord:" + ++cutDownRecord);
                        if (cutDownRecord >= 40) {
                            // The stored value is capped at 40 and the shown flag is set, so later
                            // ticks skip both branches while that flag stays true.
                            PrefsHelper.getInstance().putLong(TEENAGER_CUT_DOWN_KEY, 40);
                            //  显示以前防沉迷
                            QuitTeenagerActivity.isQuitShown = true;
                            ARouter.getInstance().build("/teenager/quitteenager")
                                    .withBoolean("isLockTime", false)
                                    .navigation();
                        } else {
                            PrefsHelper.getInstance().putLong(TEENAGER_CUT_DOWN_KEY, cutDownRecord);
                        }
                    }

                })
                .subscribe();
    }

    /**
     * 停止计时
     */
    public void stopCutDown() {
        // The count is only reset when a live subscription exists; calling this with nothing
        // running leaves the stored value as it is.
        if (teenagerCutDownDisposable != null && !teenagerCutDownDisposable.isDisposed()) {
            //  停止计时，不算
            PrefsHelper.getInstance().putLong(TEENAGER_CUT_DOWN_KEY, 0);
            teenagerCutDownDisposable.dispose();
        }
    }

    /**
     * Hours 22 and 23 and 0 through 5 count as lock time, so 05:59 locks but 06:00 does not. The
     * hour is read from the Date that DateUtils.normalizeDate returns for the current time with an
     * HH:mm pattern, and a ParseException from that call is treated as no lock.
     */
    public static boolean isLockTime() {
        try {
            long current = System.currentTimeMillis();
            Date date = DateUtils.normalizeDate(current, "HH:mm");
            int realHour = date.getHours();
            return realHour >= 22 || realHour <= 5;
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    public interface CutDownCallback {
        void onTick();
    }
}
