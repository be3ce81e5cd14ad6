/*
 * Checks the teenager countdown's timed launches of the quit screen. A TestScheduler stands in for
 * RxJava's computation scheduler, so minutes pass only through advanceTimeBy. The default time
 * zone is shifted so the local hour is 12 or 23. The test follows one run: at 40 counted minutes
 * the quit screen opens once; a restart begins from zero; switching to a lock hour opens the lock
 * screen. tearDown stops the singleton countdown and restores the scheduler and zone.
 */
package com.lj.module_teenager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lj.module_teenager.R;
import com.lj.module_teenager.activity.QuitTeenagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class TeenagerManagerTest {
    /**
     * Only advanceTimeBy moves time for the countdown's timers, so minutes are exact and no real
     * time passes.
     */
    private final TestScheduler scheduler = new TestScheduler();
    /**
     * Saved so tearDown can restore the zone that localHourNow replaces.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private ShadowApplication app;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        app = shadowOf(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // The manager is a singleton, so its countdown is stopped here or it would keep running
        // into later tests.
        TeenagerManager.getInstance().stopCutDown();
        RxJavaPlugins.reset();
        TimeZone.setDefault(zone);
    }

    /** The code reads the local hour of now: pick the zone in which now is that hour. */
    private static void localHourNow(int hour) {
        int utcHour = Instant.now().atZone(ZoneOffset.UTC).getHour();
        // The offset is floorMod(hour − utcHour + 12, 24) − 12, kept in −12..11. Example: hour 23
        // at 10 UTC gives floorMod(25, 24) − 12 = −11, and 10 − 11 wraps to 23 locally.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(hour - utcHour + 12, 24) - 12)));
    }

    private ActivityController<QuitTeenagerActivity> openStarted(boolean lockTime) {
        Intent started = app.getNextStartedActivity();
        assertEquals(QuitTeenagerActivity.class.getName(), started.getComponent().getClassName());
        // The default is the opposite of the expected value, so a missing extra fails instead of
        // passing.
        assertEquals(lockTime, started.getBooleanExtra("isLockTime", !lockTime));
        return Robolectric.buildActivity(QuitTeenagerActivity.class, started).setup();
    }

    private String tip(ActivityController<QuitTeenagerActivity> screen) {
        return ((TextView) screen.get().findViewById(R.id.tv_quit_tip)).getText().toString();
    }

    @Test
    public void fortyMinutesOpenTheQuitScreenOnceAndLockHoursTheLockScreen() {
        localHourNow(12);
        TeenagerManager.getInstance().reSetCutDown();
        scheduler.advanceTimeBy(38, TimeUnit.MINUTES); // ticks at 0..38: 39 counted
        assertNull(app.getNextStartedActivity());
        // The fortieth counted tick opens the quit screen, not in lock mode.
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES);
        ActivityController<QuitTeenagerActivity> quit = openStarted(false);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.teen_time_up_tip), tip(quit));
        scheduler.advanceTimeBy(5, TimeUnit.MINUTES);
        // Five more minutes open nothing: the quit screen shows once per count.
        assertNull(app.getNextStartedActivity());

        quit.get().findViewById(R.id.tv_quit_close).performClick();
        quit.pause().stop().destroy();
        // Closing and destroying the screen must clear its static shown flag.
        assertFalse(QuitTeenagerActivity.isQuitShown);

        // stopping zeroes the count: a fresh start outside the lock hours opens nothing at once
        TeenagerManager.getInstance().stopCutDown();
        TeenagerManager.getInstance().startTeenagerCutDown();
        // Thirty minutes from a zeroed count stay under forty, so nothing opens.
        scheduler.advanceTimeBy(30, TimeUnit.MINUTES);
        assertNull(app.getNextStartedActivity());

        // At a local 23 the next tick falls in lock hours and opens the screen in lock mode.
        localHourNow(23);
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES);
        ActivityController<QuitTeenagerActivity> lock = openStarted(true);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.teen_lock_tip), tip(lock));
        scheduler.advanceTimeBy(1, TimeUnit.MINUTES);
        // Another minute in lock hours must not open a second screen.
        assertNull(app.getNextStartedActivity());
    }
}
