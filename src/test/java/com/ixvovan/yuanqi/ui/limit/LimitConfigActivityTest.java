/*
 * Robolectric tests of LimitConfigActivity: a new limit is refused with a toast at each missing
 * field in turn and then saved, and stored limits are edited inside and outside their update
 * window. The helpers open the activity with an id extra, which is empty for a new limit and a
 * stored id for an edit. They click the save menu item and read rows back through the limit DAO.
 * assertRefused counts a refusal only when the toast text matches, the row count is unchanged and
 * the activity has not finished.
 */
package com.ixvovan.yuanqi.ui.limit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixvovan.yuanqi.Screens.idle;
import static com.ixvovan.yuanqi.Screens.row;
import static com.ixvovan.yuanqi.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.bean.WeekBean;
import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LimitEntity;
import com.ixvovan.yuanqi.ui.select_app.SelectAppActivity;
import com.ixvovan.yuanqi.utils.TimeCalculator;

import java.util.List;

import app.binding.ActivityLimitConfigBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LimitConfigActivityTest {
    private static final String PKG = "com.ixvovan.yuanqi";
    private static final long HOUR = 3_600_000L;

    @Test
    public void savesNewLimitOnceNameAppAndDayAreGiven() {
        LimitConfigActivity activity = open("");
        ActivityLimitConfigBinding b = activity.mBinding;
        // Refusals come in field order (name, then apps, then days), so each step below fills one
        // more field and expects the next toast.
        assertRefused(activity, "请输入任务名称");
        b.textInput.setText("Games");
        assertRefused(activity, "请选择限制的APP");

        row(b.appList, 0).performClick();
        Intent select = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectAppActivity.class.getName(), select.getComponent().getClassName());
        // A new limit passes an empty selection, and the comma-ended package string that comes
        // back under "data" is stored unchanged as whiteListApp.
        assertEquals("", select.getStringExtra(SelectAppActivity.Companion.getKEY_SELECT_APPS()));
        shadowOf(activity).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("data", PKG + ","));
        // The test waits until the returned package has turned the app list into two models before
        // saving again.
        waitFor(() -> RecyclerUtilsKt.getModels(b.appList).size() == 2);
        assertRefused(activity, "请设置星期");

        // Ticking row 4 alone gives the stored weeks "五," checked below.
        row(b.weekList, 4).performClick();
        b.limitStartLabel.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label shows the hour without a leading zero.
        assertEquals("7:15", b.limitStartLabel.getText().toString());
        save(activity);

        List<LimitEntity> all = MyDataBase.Companion.getInstance().limitDao().getAll();
        assertEquals(1, all.size());
        LimitEntity limit = all.get(0);
        assertEquals("Games", limit.getName());
        assertEquals(PKG + ",", limit.getWhiteListApp());
        assertEquals("五,", limit.getWeeks());
        // Start is 7 × 3,600,000 + 15 × 60,000 = 26,100,000 ms from midnight. The test never sets
        // the end, the use time or the update window, so 21 h, 2 h and the 8 to 9 h window are the
        // values the activity saves for them by default.
        assertEquals(7 * HOUR + 15 * 60_000L, limit.getLimitStartTimeStamp());
        assertEquals(21 * HOUR, limit.getLimitEndTimeStamp());
        assertEquals(2 * HOUR, limit.getUseTime());
        assertEquals(8 * HOUR, limit.getUpdateStartTimeStamp());
        assertEquals(9 * HOUR, limit.getUpdateEndTimeStamp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editUpdatesInsideTheWindowAndOutsideOnlyWhenForced() {
        // Taken here as the start of the current hour in milliseconds. The first limit's window
        // [hour, hour + HOUR) therefore holds the present moment, and the second one starts an
        // hour later.
        long hour = TimeCalculator.toMillis(TimeCalculator.currentHour(), true);
        LimitEntity inside = storeLimit(hour, hour + HOUR);
        LimitConfigActivity activity = edit(inside);
        assertEquals("Old", activity.mBinding.textInput.getText().toString());
        assertTrue(((WeekBean) RecyclerUtilsKt.getModels(activity.mBinding.weekList).get(0)).getChecked());
        activity.mBinding.textInput.setText("New");
        save(activity);
        inside.setName("New");
        inside.setWhiteListApp(PKG + ","); // the app that is gone drops out
        // Whole-entity equality proves that only the name and the app list changed.
        assertEquals(inside, stored(inside));
        assertTrue(activity.isFinishing());

        LimitEntity outside = storeLimit(hour + HOUR, hour + 2 * HOUR);
        activity = edit(outside);
        activity.mBinding.textInput.setText("New");
        // Outside the update window the save is refused and the row stays as stored. A dialog is
        // shown whose positive button forces the update.
        assertRefused(activity, "不在修改时间段内");
        assertEquals(outside, stored(outside));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        outside.setName("New");
        outside.setWhiteListApp(PKG + ",");
        assertEquals(outside, stored(outside));
        assertTrue(activity.isFinishing());
    }

    private static LimitEntity storeLimit(long updateStart, long updateEnd) {
        LimitEntity limit = new LimitEntity();
        limit.setName("Old");
        limit.setUpdateStartTimeStamp(updateStart);
        limit.setUpdateEndTimeStamp(updateEnd);
        limit.setUseTime(2 * HOUR);
        limit.setWeeks("一,");
        limit.setWhiteListApp("com.gone.app," + PKG + ",");
        MyDataBase.Companion.getInstance().limitDao().insert(limit);
        List<LimitEntity> all = MyDataBase.Companion.getInstance().limitDao().getAll();
        // The last row of getAll is returned rather than the inserted object, so the caller holds
        // the row as stored, id included.
        return all.get(all.size() - 1);
    }

    private static LimitEntity stored(LimitEntity limit) {
        return MyDataBase.Companion.getInstance().limitDao().getLimitById(String.valueOf(limit.getId()));
    }

    private static LimitConfigActivity edit(LimitEntity limit) {
        LimitConfigActivity activity = open(String.valueOf(limit.getId()));
        // Waits until the app list holds two models, so edits start only after the stored limit
        // has loaded.
        waitFor(() -> RecyclerUtilsKt.getModels(activity.mBinding.appList).size() == 2);
        return activity;
    }

    private static LimitConfigActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LimitConfigActivity.class)
                .putExtra(LimitConfigActivity.Companion.getKEY_ID(), id);
        LimitConfigActivity activity = Robolectric.buildActivity(LimitConfigActivity.class, intent).setup().get();
        idle();
        return activity;
    }


    private static void save(LimitConfigActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
    }

    private static void assertRefused(LimitConfigActivity activity, String toast) {
        // The row count is read before saving so that a refused save can be shown to insert
        // nothing.
        int count = MyDataBase.Companion.getInstance().limitDao().getAll().size();
        save(activity);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals(count, MyDataBase.Companion.getInstance().limitDao().getAll().size());
        assertFalse(activity.isFinishing());
    }


}
