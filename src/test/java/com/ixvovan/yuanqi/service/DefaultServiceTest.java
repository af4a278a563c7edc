/*
 * Drives DefaultService through the lock table, simulated foreground apps and Robolectric's window
 * manager. Each test inserts locks, creates the service, and calls foreground to record a usage
 * event and advance the main looper. Whether an overlay is shown is read from the window manager's
 * list of views. The tests cover which locks apply now, the overlay's list of allowed apps, the
 * stop buttons' effect on the suspend fields, the countdown, the remove event and destroy.
 */
package com.ixvovan.yuanqi.service;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.WindowManagerImpl;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.bean.AppInfo;
import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.eventbus.RemoveWindowEvents;
import com.ixvovan.yuanqi.utils.TimeCalculator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.limit.dao.LockDao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixvovan.yuanqi.Screens.row;
import static com.ixvovan.yuanqi.Screens.waitFor;

@RunWith(RobolectricTestRunner.class)
public class DefaultServiceTest {
    /**
     * Every day name with its trailing comma, in the comma-terminated form that LockEntity.weeks
     * uses.
     */
    private static final String ALL_WEEK = "一,二,三,四,五,六,日,";
    /**
     * 23:59:59 in ms since midnight (86,400,000 − 1,000), the latest end that now() can still be
     * below.
     */
    private static final long DAY_END = 86_399_000;
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<DefaultService> service;

    @After
    public void tearDown() {
        // Tests that destroy the service themselves set the field to null, so it is not destroyed
        // twice.
        if (service != null) service.destroy();
    }

    @Test
    public void foreignAppIsCoveredByOverlayListingAllowedAppsUntilAnAllowedAppComesForward() {
        install("com.allowed.a");
        // com.gone.app is not installed, and the list expected below holds only com.allowed.a, so
        // allowed packages the package manager lacks must be left out.
        insertLock(l -> l.setWhiteListApp("com.gone.app,com.allowed.a,"));
        start();
        foreground("com.other.app");
        RecyclerView list = overlay().findViewById(R.id.recyclerView);
        // The models arrive after the overlay has been added, so this polls until the list has
        // any.
        waitFor(() -> RecyclerUtilsKt.getModels(list) != null);
        List<Object> apps = RecyclerUtilsKt.getModels(list);
        assertEquals(1, apps.size());
        assertEquals("com.allowed.a", ((AppInfo) apps.get(0)).getPackageName());
        row(list, 0).performClick();
        // Tapping the row must launch the MAIN/LAUNCHER activity that install registered for the
        // package.
        assertEquals(new ComponentName("com.allowed.a", "com.allowed.a.Main"), shadowOf(app).getNextStartedActivity().getComponent());

        EventBus.getDefault().post(new RemoveWindowEvents());
        // Runs whatever handling of the event reached the main looper before the window list is
        // checked.
        shadowOf(getMainLooper()).idle();
        assertTrue(views().isEmpty());
        // After the removal, a foreign app brings the overlay back, and an allowed app in front
        // removes it again.
        foreground("com.other.app");
        overlay();
        foreground("com.allowed.a");
        assertTrue(views().isEmpty());
    }

    @Test
    public void stopButtonsPostponeTheLockAndRemoveTheOverlay() {
        // A start of 1000 ms (00:00:01) keeps the lock running all day; the day-stop round below
        // expects this value to be stored.
        long id = insertLock(l -> l.setLockStartTimeStamp(1000));
        start();
        int[] buttons = {R.id.bn_stop_temp, R.id.bn_stop_30min, R.id.bn_stop_1hour, R.id.bn_stop_1day};
        // Only three delays: the fourth button, the day stop, is checked on its own in the else
        // branch.
        long[] delays = {5000, 1_800_000, 3_600_000};
        for (int i = 0; i < buttons.length; i++) {
            LockEntity lock = dao().getById(String.valueOf(id));
            // Each round resets the suspend fields so values from an earlier button do not carry
            // over.
            lock.setSuspendEndTimeStamp(0);
            // the 1 hour stop comes on top of an earlier extension
            long extendedEnd = i == 2 ? DAY_END + 5000 : 0;
            lock.setSuspendStartTimeStamp(extendedEnd);
            dao().update(lock);
            foreground("com.other.app");
            // The clock is read on both sides of the click because the service stamps the stop
            // with the time of the click, which may tick over meanwhile.
            long before = now();
            overlay().findViewById(buttons[i]).performClick();
            long after = now();
            assertTrue(views().isEmpty());
            lock = dao().getById(String.valueOf(id));
            if (i < 3) {
                // The stop must end at the click time plus the delay; for example, a 30-minute
                // stop at 10:00:00 ends at 37,800,000, which is 10:30:00.
                assertTrue(lock.getSuspendEndTimeStamp() >= before + delays[i] && lock.getSuspendEndTimeStamp() <= after + delays[i]);
                // The end is pushed back by the same delay, from DAY_END or from the earlier
                // extension when there is one.
                assertEquals((i == 2 ? extendedEnd : DAY_END) + delays[i], lock.getSuspendStartTimeStamp());
            } else {
                // The day stop stores the lock's start, 1000, in both suspend fields.
                assertEquals(1000, lock.getSuspendEndTimeStamp());
                assertEquals(1000, lock.getSuspendStartTimeStamp());
            }
        }
        // After the day stop, a foreign app in front gets no overlay.
        foreground("com.other.app");
        assertTrue(views().isEmpty());

        // a lock from midnight stays off for the day as well
        LockEntity lock = dao().getById(String.valueOf(id));
        // With start 0 and both suspend fields at 0, the day stop cannot mark itself with a
        // nonzero start as in the 1000 case, yet the next check must still add no overlay.
        lock.setLockStartTimeStamp(0);
        lock.setSuspendEndTimeStamp(0);
        lock.setSuspendStartTimeStamp(0);
        dao().update(lock);
        foreground("com.other.app");
        overlay().findViewById(R.id.bn_stop_1day).performClick();
        foreground("com.other.app");
        assertTrue(views().isEmpty());
    }

    @Test
    public void destroyedServiceRemovesItsOverlayAndChecksNoMore() {
        insertLock(l -> {});
        start();
        foreground("com.other.app");
        overlay();
        // Destroyed while its overlay is showing: the overlay must go at once, and a later check
        // must add none.
        service.destroy();
        service = null;
        assertTrue(views().isEmpty());
        foreground("com.other.app");
        assertTrue(views().isEmpty());
    }

    @Test
    public void countDownShowsTimeLeftAndItsEndRemovesOverlayAndSwitchesOffOneOffLock() {
        // Ten seconds ahead in ms since midnight, so the countdown begins near 00:00:10 and ends
        // within the 12 s the test advances.
        long end = now() + 10_000;
        long id = insertLock(l -> {
            l.setLockEndTimeStamp(end);
            // isRepeat 0 makes this a one-off lock, which the end of the countdown is expected to
            // switch off.
            l.setRepeat(0);
        });
        start();
        foreground("com.other.app");
        TextView time = overlay().findViewById(R.id.tv_time);
        // The first second lets the countdown show a value; after the second one the text must
        // have changed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = time.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The text must show between one and nine seconds left.
        assertTrue(first, first.matches("00:00:0[1-9]"));
        assertNotEquals(first, time.getText().toString());
        // Ten more seconds carry the clock past the end, so the overlay must be gone and the
        // one-off lock switched off.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(views().isEmpty());
        assertEquals(0, dao().getById(String.valueOf(id)).isActivate());
    }

    @Test
    public void onlyActiveLocksForTodayAndNowOrARunningExtensionCoverAForeignApp() {
        // These three locks must not cover the app: one inactive, one for every day but today, and
        // one one-off window from 00:00:01 to 00:00:02 whose stop (1500) and extended end (2500)
        // have both passed.
        insertLock(l -> l.setActivate(0));
        insertLock(l -> l.setWeeks(ALL_WEEK.replace(TimeCalculator.weekDay() + ",", "")));
        long over = insertLock(l -> {
            l.setLockStartTimeStamp(1000);
            l.setLockEndTimeStamp(2000);
            l.setSuspendEndTimeStamp(1500);
            l.setSuspendStartTimeStamp(2500);
            l.setRepeat(0);
        });
        start();
        foreground("com.other.app");
        assertTrue(views().isEmpty());
        LockEntity lock = dao().getById(String.valueOf(over));
        // Besides not locking, the service must switch off the passed one-off lock and zero both
        // of its suspend fields.
        assertEquals(0, lock.isActivate());
        assertEquals(0, lock.getSuspendEndTimeStamp());
        assertEquals(0, lock.getSuspendStartTimeStamp());

        // a stop that has run out while the extended end is still ahead locks again
        lock.setActivate(1);
        // The stop has run out at 1500, but the extended end at DAY_END is still ahead, so the
        // overlay must come back.
        lock.setSuspendEndTimeStamp(1500);
        lock.setSuspendStartTimeStamp(DAY_END);
        dao().update(lock);
        foreground("com.other.app");
        overlay();
    }

    private LockDao dao() {
        return MyDataBase.Companion.getInstance().lockDao();
    }

    /**
     * The defaults make the lock active and repeating on every day from 00:00:00 to DAY_END; each
     * test changes only what it needs through change.
     */
    private long insertLock(Consumer<LockEntity> change) {
        LockEntity lock = new LockEntity();
        lock.setName("lock");
        lock.setLockEndTimeStamp(DAY_END);
        lock.setWeeks(ALL_WEEK);
        lock.setActivate(1);
        lock.setRepeat(1);
        change.accept(lock);
        dao().insert(lock);
        List<LockEntity> all = dao().getAll();
        return all.get(all.size() - 1).getId();
    }

    private void install(String pkg) {
        // Installs pkg with a MAIN/LAUNCHER activity named pkg.Main, the component the allowed-app
        // tap is expected to start.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private void start() {
        // Only create() is called, without a start command; the tests expect the foreground checks
        // to run from creation on.
        service = Robolectric.buildService(DefaultService.class).create();
    }

    /** Makes pkg the only recent foreground app, then lets one 200 ms check run. */
    private void foreground(String pkg) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Shifts the events already recorded 10 s into the past, so the event added next, 1 ms
        // before now, is the latest.
        shadowOf(usage).simulateTimeChange(-10_000);
        shadowOf(usage).addEvent(pkg, System.currentTimeMillis() - 1, UsageEvents.Event.MOVE_TO_FOREGROUND);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private List<View> views() {
        // Holds each view added to the window manager and not yet removed; an empty list means no
        // overlay is shown.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManagerImpl) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private View overlay() {
        // Exactly one window is expected, and the day-stop button marks it as the lock overlay.
        assertEquals(1, views().size());
        View overlay = views().get(0);
        assertTrue(overlay.findViewById(R.id.bn_stop_1day) != null);
        return overlay;
    }

    private static long now() {
        Calendar c = Calendar.getInstance();
        // Uses the same units as the lock times, ms since midnight in whole seconds; for example
        // 08:30:15 gives 30,615,000.
        return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60 + c.get(Calendar.SECOND)) * 1000;
    }
}
