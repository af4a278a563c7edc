/*
 * Robolectric tests of LockConfigActivity. They cover a new lock saved from time pickers, switches
 * and ticked days, the refusal toast for each missing field, loading and updating a stored lock,
 * and the rule about editing shortly before a lock starts. Times are kept as milliseconds since
 * midnight, and storeLock writes a fixed row whose start is relative to now(). open starts the
 * activity with an id extra, empty for a new lock; save clicks the save menu item; assertRefused
 * checks the toast, an unchanged row count and an activity that is still open.
 */
package com.ixvovan.yuanqi.ui.lock_config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixvovan.yuanqi.Screens.idle;
import static com.ixvovan.yuanqi.Screens.row;
import static com.ixvovan.yuanqi.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.bean.AppInfo;
import com.ixvovan.yuanqi.bean.WeekBean;
import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.utils.TimeCalculator;

import java.util.List;

import app.binding.ActivityLockConfigBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LockConfigActivityTest {
    private static final String PKG = "com.ixvovan.yuanqi";
    private static final long HOUR = 3_600_000L;

    @Test
    public void savesNewLockFromPickersSwitchesAndDays() {
        LockConfigActivity activity = open("");
        ActivityLockConfigBinding b = activity.mBinding;
        b.lockInput.setText("Study");
        pickTime(b.startTimeText, 10, 30);
        assertEquals("10:30", b.startTimeText.getText().toString());
        pickTime(b.endTimeText, 11, 45);
        // Each switch starts off on a new lock, so one click turns it on and stores 1 below.
        b.activateSwitch.performClick();
        b.startVibratorSwitch.performClick();
        b.repeatSwitch.performClick();
        assertEquals(View.VISIBLE, b.weekList.getVisibility());
        // Rows 0 and 2 give "一,三,": each ticked day's name followed by a comma, in list order.
        row(b.weekList, 0).performClick();
        row(b.weekList, 2).performClick();
        save(activity);

        List<LockEntity> all = MyDataBase.Companion.getInstance().lockDao().getAll();
        assertEquals(1, all.size());
        LockEntity lock = all.get(0);
        assertEquals("Study", lock.getName());
        // 10:30 is 10 × 3,600,000 + 30 × 60,000 = 37,800,000 ms from midnight.
        assertEquals(10 * HOUR + 30 * 60_000L, lock.getLockStartTimeStamp());
        assertEquals(11 * HOUR + 45 * 60_000L, lock.getLockEndTimeStamp());
        assertEquals("一,三,", lock.getWeeks());
        // Flags are stored as ints. The three switched on read 1, while limit-update and end
        // vibration, left alone, read 0. No picked app leaves an empty string.
        assertEquals(1, lock.isRepeat());
        assertEquals(1, lock.isActivate());
        assertEquals(1, lock.getStartVibrator());
        assertEquals(0, lock.isLimitUpdate());
        assertEquals(0, lock.getEndVibrator());
        assertEquals("", lock.getWhiteListApp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveRefusesMissingFieldsThenRepeatOffStoresEveryDay() {
        LockConfigActivity activity = open("");
        ActivityLockConfigBinding b = activity.mBinding;
        // Checks run name, start time, end time, then days, and the day check applies only while
        // repeat is on.
        assertRefused(activity, "请输入任务名称");
        b.lockInput.setText("Sleep");
        assertRefused(activity, "请设置开始时间");
        pickTime(b.startTimeText, 22, 0);
        assertRefused(activity, "请设置结束时间");
        pickTime(b.endTimeText, 23, 0);
        b.repeatSwitch.performClick();
        assertRefused(activity, "请设置星期");
        // Switching repeat back off hides the list and drops the day requirement.
        b.repeatSwitch.performClick();
        assertEquals(View.GONE, b.weekList.getVisibility());
        save(activity);
        LockEntity lock = MyDataBase.Companion.getInstance().lockDao().getAll().get(0);
        assertEquals(0, lock.isRepeat());
        // With repeat off, all seven day names are stored, starting with 日.
        assertEquals("日,一,二,三,四,五,六,", lock.getWeeks());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editLoadsStoredLockAndSavesAnUpdate() {
        // Starts two hours from now, well before the hour preceding its start, so editing is
        // allowed.
        LockEntity stored = storeLock(now() + 2 * HOUR);
        LockConfigActivity activity = open(String.valueOf(stored.getId()));
        ActivityLockConfigBinding b = activity.mBinding;
        assertEquals("Old", b.lockInput.getText().toString());
        // The start label shows the stored millis formatted back to a time.
        assertEquals(TimeCalculator.formatTime((int) stored.getLockStartTimeStamp()), b.startTimeText.getText().toString());
        assertTrue(b.repeatSwitch.isChecked() && b.activateSwitch.isChecked() && b.limitUpdateSwitch.isChecked());
        assertFalse(b.startVibratorSwitch.isChecked() || b.endVibratorSwitch.isChecked());
        assertEquals(View.VISIBLE, b.weekList.getVisibility());
        StringBuilder days = new StringBuilder();
        // Collects the names of the ticked day rows; the stored weeks "二,四," must tick exactly
        // those two.
        for (Object m : RecyclerUtilsKt.getModels(b.weekList)) if (((WeekBean) m).getChecked()) days.append(((WeekBean) m).getName());
        assertEquals("二四", days.toString());
        waitFor(() -> RecyclerUtilsKt.getModels(b.appList).size() == 2);
        // The first app model is this app's own package, PKG.
        assertEquals(PKG, ((AppInfo) RecyclerUtilsKt.getModels(b.appList).get(0)).getPackageName());

        b.lockInput.setText("New");
        save(activity);
        stored.setName("New");
        stored.setWhiteListApp(PKG + ","); // the app that is gone drops out
        // A single-element list shows that the edit updated the row in place rather than adding
        // one.
        assertEquals(List.of(stored), MyDataBase.Companion.getInstance().lockDao().getAll());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activeLockStartingWithinTheHourIsNotChanged() {
        // Thirty minutes before start lies within the last hour, so the save is refused and the
        // name stays Old.
        LockEntity soon = storeLock(now() + HOUR / 2);
        LockConfigActivity activity = open(String.valueOf(soon.getId()));
        activity.mBinding.lockInput.setText("New");
        assertRefused(activity, "开始前一小时不允许修改");
        assertEquals("Old", MyDataBase.Companion.getInstance().lockDao().getById(String.valueOf(soon.getId())).getName());

        // A lock that began 30 minutes ago is not in the hour before its start, and it saves
        // normally.
        LockEntity running = storeLock(now() - HOUR / 2);
        activity = open(String.valueOf(running.getId()));
        activity.mBinding.lockInput.setText("New");
        save(activity);
        assertEquals("New", MyDataBase.Companion.getInstance().lockDao().getById(String.valueOf(running.getId())).getName());
    }

    /**
     * Stores an hour-long lock from start that repeats on "二,四,", is activated and update-limited,
     * and lists an uninstalled package plus PKG. It returns the last row of getAll so that the id
     * is the stored one.
     */
    private static LockEntity storeLock(long start) {
        LockEntity lock = new LockEntity();
        lock.setName("Old");
        lock.setLockStartTimeStamp(start);
        lock.setLockEndTimeStamp(start + HOUR);
        lock.setRepeat(1);
        lock.setWeeks("二,四,");
        lock.setActivate(1);
        lock.setLimitUpdate(1);
        lock.setWhiteListApp("com.gone.app," + PKG + ",");
        MyDataBase.Companion.getInstance().lockDao().insert(lock);
        List<LockEntity> all = MyDataBase.Companion.getInstance().lockDao().getAll();
        return all.get(all.size() - 1);
    }

    /**
     * Milliseconds since midnight right now, with toMillis read as hours when given true and as
     * minutes when given false, as these tests use it. For example, 14:05:30 gives 50,400,000 +
     * 300,000 + 30,000 = 50,730,000.
     */
    private static long now() {
        return TimeCalculator.toMillis(TimeCalculator.currentHour(), true)
                + TimeCalculator.toMillis(TimeCalculator.currentMinute(), false)
                + TimeCalculator.secondsToMillis(TimeCalculator.currentSecond());
    }

    private static LockConfigActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockConfigActivity.class)
                .putExtra(LockConfigActivity.Companion.getKEY_ID(), id);
        LockConfigActivity activity = Robolectric.buildActivity(LockConfigActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Taps the label, sets the picker and confirms it, so both the label and the saved timestamp
     * come from hour and minute.
     */
    private static void pickTime(TextView label, int hour, int minute) {
        label.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }


    private static void save(LockConfigActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
    }

    private static void assertRefused(LockConfigActivity activity, String toast) {
        int count = MyDataBase.Companion.getInstance().lockDao().getAll().size();
        save(activity);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(count, MyDataBase.Companion.getInstance().lockDao().getAll().size());
        assertFalse(activity.isFinishing());
    }


}
