/*
 * Robolectric tests of MainSetActivity: launching it shows LockFragment in the fragment host and
 * starts DefaultService, and the nav items swap between LockFragment and LimitFragment. For each
 * of the two lists, checkList compares the rows with what the DAO returns. It checks that the add
 * button and a row tap open the matching config screen with an empty or a stored id. It also
 * checks that a long press deletes a row only after the dialog's delete button is pressed.
 */
package com.ixvovan.yuanqi.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ixvovan.yuanqi.Screens.idle;
import static com.ixvovan.yuanqi.Screens.laidOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LimitEntity;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.service.DefaultService;
import com.ixvovan.yuanqi.ui.limit.LimitConfigActivity;
import com.ixvovan.yuanqi.ui.lock_config.LockConfigActivity;
import com.ixvovan.yuanqi.ui.main.fragment.LimitFragment;
import com.ixvovan.yuanqi.ui.main.fragment.LockFragment;

import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainSetActivityTest {
    @Test
    public void launcherShowsLockListSwitchesToLimitsAndBackAndStartsService() {
        MainSetActivity activity = launch();
        assertTrue(host(activity) instanceof LockFragment);
        // Launch alone must have started the service, which is the next one the application
        // recorded.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DefaultService.class.getName(), service.getComponent().getClassName());
        activity.findViewById(R.id.nav_limit).performClick();
        idle();
        assertTrue(host(activity) instanceof LimitFragment);
        activity.findViewById(R.id.nav_lock).performClick();
        idle();
        assertTrue(host(activity) instanceof LockFragment);
    }

    @Test
    public void lockListOpensNewAndTappedLocksAndDeletesAfterAsking() {
        // Two rows get distinct update timestamps; checkList expects them shown as lock1 then
        // lock2, in the same order as getAll.
        for (int i = 1; i <= 2; i++) {
            LockEntity lock = new LockEntity();
            lock.setName("lock" + i);
            lock.setUpdateTimeStamp(i);
            MyDataBase.Companion.getInstance().lockDao().insert(lock);
        }
        checkList(launch(), LockConfigActivity.class, LockConfigActivity.Companion.getKEY_ID(),
                () -> MyDataBase.Companion.getInstance().lockDao().getAll(), m -> ((LockEntity) m).getId(), "lock");
    }

    @Test
    public void limitListOpensNewAndTappedLimitsAndDeletesAfterAsking() {
        for (int i = 1; i <= 2; i++) {
            LimitEntity limit = new LimitEntity();
            limit.setName("limit" + i);
            limit.setUpdateTimeStamp(i);
            MyDataBase.Companion.getInstance().limitDao().insert(limit);
        }
        MainSetActivity activity = launch();
        activity.findViewById(R.id.nav_limit).performClick();
        idle();
        checkList(activity, LimitConfigActivity.class, LimitConfigActivity.Companion.getKEY_ID(),
                () -> MyDataBase.Companion.getInstance().limitDao().getAll(), m -> ((LimitEntity) m).getId(), "limit");
    }

    private static void checkList(Activity activity, Class<?> config, String key, Supplier<List<?>> stored,
                                  Function<Object, Long> idOf, String name) {
        // Laid out so that both rows exist as child views before they are read or clicked.
        RecyclerView rv = laidOut(activity.findViewById(R.id.recyclerView));
        List<?> models = RecyclerUtilsKt.getModels(rv);
        assertEquals(stored.get(), models);
        assertEquals(2, rv.getChildCount());
        for (int i = 0; i < 2; i++) {
            // The first child of each row is expected to be the name text.
            assertEquals(name + (i + 1), ((TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        activity.findViewById(R.id.fb_add).performClick();
        // The add button passes an empty id, which opens a new item.
        assertStarted(activity, config, key, "");
        rv.getChildAt(1).performClick();
        // Tapping the second row passes that model's id as a string.
        assertStarted(activity, config, key, String.valueOf(idOf.apply(models.get(1))));

        rv.getChildAt(0).performLongClick();
        idle();
        // The long press alone deletes nothing; it only opens the dialog.
        assertEquals(models, stored.get());
        // The delete action is the dialog's negative button, labelled 删除.
        Button delete = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        idle();
        // Only the second item remains, both in the DAO and in the list's models.
        assertEquals(List.of(models.get(1)), stored.get());
        assertEquals(stored.get(), RecyclerUtilsKt.getModels(rv));
    }

    private static void assertStarted(Activity activity, Class<?> config, String key, String id) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(config.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra(key));
    }

    private static MainSetActivity launch() {
        MainSetActivity activity = Robolectric.buildActivity(MainSetActivity.class).setup().get();
        idle();
        return activity;
    }

    private static Fragment host(MainSetActivity activity) {
        // Whichever fragment currently sits in the fragment_host container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_host);
    }
}
