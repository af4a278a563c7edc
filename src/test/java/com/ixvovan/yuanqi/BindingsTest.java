/*
 * Checks under Robolectric that the binding classes match their layouts. One test walks a table of
 * layouts and binds each inflated view. It uses reflection to confirm that every View field is
 * set, distinct and inside the root, and that the listed fields carry the expected ids. Other
 * tests check the view bindings' fields, how a LockEntity fills the lock config screen's texts and
 * switches, and how a week item swaps colours. All of them use one themed context and inflater.
 */
package com.ixvovan.yuanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Switch;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvovan.yuanqi.bean.WeekBean;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.utils.TimeCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import app.binding.*;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Inflating through the test theme lets the layouts resolve theme attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_TestLockPhone);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    // layout, the binding class the mapper names, and "field=id" for the views found by id
    private static final Object[][] LAYOUTS = {
        {R.layout.activity_limit_config, ActivityLimitConfigDetailBinding.class, "appList=recyclerView_apps weekList=recyclerView_weeks"},
        {R.layout.activity_lock_config, ScheduleBindingImpl.class, "appList=recyclerView_apps weekList=recyclerView_weeks saveText=tv_save"},
        {R.layout.activity_permission, PermissionActivityBindingImpl.class, "windowLayout=rl_window windowText=tv_window"
            + " usageManagerLayout=rl_usage_manager usageManagerText=tv_usage_manager noticeLayout=rl_notice noticeText=tv_notice"
            + " batteryLayout=rl_battery batteryText=tv_battery selfStartingLayout=rl_self_starting selfStartingText=tv_self_starting"
            + " preventLayout=rl_prevent preventText=tv_prevent assistLayout=rl_assist assistText=tv_assist"
            + " closeFloatTipsLayout=rl_close_float_tips closeFloatTipsText=tv_close_float_tips deviceLayout=rl_device"
            + " deviceText=tv_device hideTaskLayout=rl_hide_task hideTaskSwitch=switch_hide_task"},
        {R.layout.activity_select_app, ProgressListBindingImpl.class, "progressBar=progress recyclerView=recyclerView"},
        {R.layout.fragment_limit, LimitFragmentBindingImpl.class, "fbAdd=fb_add recyclerView=recyclerView"},
        {R.layout.fragment_lock, LockFragmentBindingImpl.class, "fbAdd=fb_add recyclerView=recyclerView"},
        {R.layout.fragment_lock_count_down, LockCountDownFragmentBindingImpl.class, ""},
        {R.layout.item_apps, ItemAppsBindingImpl.class, "rootLayout=item"},
        {R.layout.item_apps_select, ItemAppsSelectBindingImpl.class, "rootLayout=item checkBox=cb_select"},
        {R.layout.item_limit, ItemLimitBinding.class, "rootLayout=item"},
        {R.layout.item_lock, ItemLockBinding.class, "rootLayout=item"},
        {R.layout.item_weeks, WeekItemBinding.class, "weekLayout=item"},
        {R.layout.layout_full_window, TimedStopBindingImpl.class, "timeText=tv_time windowList=recyclerView"
            + " stopTempButton=bn_stop_temp stop30MinButton=bn_stop_30min stop1HourButton=bn_stop_1hour stop1DayButton=bn_stop_1day"},
        {R.layout.layout_limit_tips_window, LimitTipsWindowBindingImpl.class, "tipsText=tv_tips backHomeButton=bn_back_home relieveButton=bn_relieve"},
    };

    @Test
    public void everyMappedLayoutBindsIntoItsClassWithEachViewInItsField() throws Exception {
        for (Object[] row : LAYOUTS) {
            // The resource entry name starts every failure message, so a failing row names its
            // layout.
            String name = context.getResources().getResourceEntryName((int) row[0]);
            // bind() finds the layout from the root's tag, as the list adapter does
            ViewDataBinding binding = DataBindingUtil.bind(inflater.inflate((int) row[0], null, false));
            assertNotNull(name, binding);
            // assertSame compares the classes by identity, so the mapper has to return exactly the
            // listed class, for example ScheduleBindingImpl for activity_lock_config, and not a
            // superclass or another implementation.
            assertSame(name, row[1], binding.getClass());
            Map<String, View> views = new HashMap<>();
            Set<View> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
            // Climbs from the returned class up to ViewDataBinding without including it, so View
            // fields declared in the returned class and in its superclasses are all checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    // Fields whose declared type is not a View or a subclass of View are skipped.
                    if (!View.class.isAssignableFrom(field.getType())) continue;
                    // Lets the field be read whatever its access modifier.
                    field.setAccessible(true);
                    View view = (View) field.get(binding);
                    assertNotNull(name + " " + field.getName(), view);
                    // distinct compares by identity, so two fields holding the same view fail;
                    // isInside fails a view that is not in this inflated tree.
                    assertTrue(name + " " + field.getName(), distinct.add(view) && isInside(view, binding.getRoot()));
                    views.put(field.getName(), view);
                }
            }
            // An empty third column, as for fragment_lock_count_down, splits into a single "" that
            // the isEmpty check skips.
            for (String pair : ((String) row[2]).split(" ")) {
                if (pair.isEmpty()) continue;
                String[] fieldAndId = pair.split("=");
                // getIdentifier gives 0 for an unknown name, and 0 matches neither a real id nor
                // View.NO_ID (-1), so a misspelled id fails the assert.
                int id = context.getResources().getIdentifier(fieldAndId[1], "id", context.getPackageName());
                // A field name missing from views makes get return null, and getId then throws,
                // which also fails the test.
                assertEquals(name + " " + pair, id, views.get(fieldAndId[0]).getId());
            }
        }
    }

    @Test
    public void viewBindingsBindTheirLayouts() {
        // View bindings are built with their own static inflate, not through DataBindingUtil, so
        // they are checked here field by field.
        MainActivityBinding main = MainActivityBinding.inflate(inflater);
        assertTrue(isInside(main.bottomNavigation, main.getRoot()) && isInside(main.fragmentHost, main.getRoot()));
        assertEquals(R.id.item_add, ItemAddBinding.inflate(inflater).getRoot().getId());
        assertNotNull(SplashBinding.inflate(inflater).getRoot());
        LimitWindowBinding window = LimitWindowBinding.inflate(inflater);
        assertTrue(isInside(window.tvTime, window.getRoot()));
    }

    @Test
    public void lockConfigBindingShowsTheLockAndEachFlagOnItsOwnSwitch() {
        // Assigning the result needs a cast to ActivityLockConfigBinding, so the class the mapper
        // returns for this layout (ScheduleBindingImpl in LAYOUTS) must be an
        // ActivityLockConfigBinding.
        ActivityLockConfigBinding binding = DataBindingUtil.inflate(inflater, R.layout.activity_lock_config, null, false);
        LockEntity lock = new LockEntity();
        lock.setName("Study");
        // 8 h + 30 min = 28,800,000 + 1,800,000 = 30,600,000 ms after midnight, which the layout
        // shows as 08:30:00.
        lock.setLockStartTimeStamp(TimeCalculator.toMillis(8, true) + TimeCalculator.toMillis(30, false));
        lock.setLockEndTimeStamp(TimeCalculator.toMillis(17, true));
        binding.setLockConfig(lock);
        // Applies the new variable at once instead of on the next frame, so the reads below see
        // it.
        binding.executePendingBindings();
        assertEquals("Study", binding.lockInput.getText().toString());
        assertEquals("08:30:00", binding.startTimeText.getText().toString());
        assertEquals("17:00:00", binding.endTimeText.getText().toString());

        // isRepeat, startVibrator, isLimitUpdate, isActivate, endVibrator, and the word each switch's label carries
        Switch[] switches = {binding.repeatSwitch, binding.startVibratorSwitch, binding.limitUpdateSwitch, binding.activateSwitch, binding.endVibratorSwitch};
        String[] words = {"repeat", "start", "limit", "enable", "home"};
        for (int i = 0; i < switches.length; i++) {
            // Only flag i is 1, so exactly one switch may be checked in each round.
            int[] f = new int[5];
            f[i] = 1;
            // The constructor order is id, name, four times, isRepeat, weeks, isActivate,
            // isLimitUpdate, whiteListApp, updateTimeStamp, startVibrator, endVibrator, so
            // f[0]..f[4] reach the flags in the order of the switches array; for example i = 2
            // sets only isLimitUpdate.
            binding.setLockConfig(new LockEntity(1, "x", 0, 0, 0, 0, f[0], "", f[3], f[2], "", 0, f[1], f[4]));
            binding.executePendingBindings();
            // The "i/j" message shows which flag turned on which switch.
            for (int j = 0; j < switches.length; j++) assertEquals(i + "/" + j, i == j, switches[j].isChecked());
            // The lower-cased label must contain its word, which ties each switch to its own flag
            // even if two of them are bound the wrong way round.
            assertTrue(words[i], switches[i].getText().toString().toLowerCase().contains(words[i]));
        }
    }

    @Test
    public void weekItemSwapsColoursWhenADayIsChosen() {
        WeekItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_weeks, null, false);
        binding.setVariable(1, new WeekBean("三", true));
        binding.executePendingBindings();
        assertEquals("三", binding.weekText.getText().toString());
        assertEquals(context.getColor(R.color.white), binding.weekText.getCurrentTextColor());
        // colorOf casts to GradientDrawable, so both background shapes must be gradient drawables
        // with a solid colour, or the test fails with an exception.
        int chosen = colorOf(binding.weekText.getBackground());
        assertEquals(colorOf(context.getDrawable(R.drawable.shape_week_select)), chosen);

        binding.setVariable(1, new WeekBean("三", false));
        binding.executePendingBindings();
        assertEquals(context.getColor(R.color.black), binding.weekText.getCurrentTextColor());
        assertEquals(colorOf(context.getDrawable(R.drawable.shape_week_unselect)), colorOf(binding.weekText.getBackground()));
        // Fails if both shapes share a colour, in which case the equalities above would pass
        // without any swap.
        assertNotEquals(chosen, colorOf(binding.weekText.getBackground()));
    }

    private static int colorOf(Drawable drawable) {
        // getColor returns the fill as a ColorStateList, and its default colour is the one drawn
        // in the normal state.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    private static boolean isInside(View view, View root) {
        // Climbs the parent chain until the parent is no longer a View, such as null; a view that
        // is the root itself counts as inside.
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) if (v == root) return true;
        return false;
    }
}
