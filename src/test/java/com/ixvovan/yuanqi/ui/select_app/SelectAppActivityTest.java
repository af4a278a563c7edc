/*
 * Robolectric test of SelectAppActivity over three apps installed into the shadow package manager.
 * It checks that the package string passed in preselects its apps, that the search view filters
 * rows by label and that tapping a row toggles its tick. It also checks that save returns the
 * ticked packages, including ones hidden by the current filter, as a comma-ended string under
 * "data".
 */
package com.ixvovan.yuanqi.ui.select_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ixvovan.yuanqi.Screens.laidOut;
import static com.ixvovan.yuanqi.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.bean.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectAppActivityTest {
    @Test
    public void ticksGivenAppsFiltersByLabelTogglesOnTapAndReturnsTheTicked() {
        install("pkgA", "Alpha");
        // Package "pkg" is a prefix of "pkgA", so the tick check below shows that the preselection
        // "pkgA," matches whole package names.
        install("pkg", "Alpine");
        install("pkgB", "Beta");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectAppActivity.class)
                .putExtra(SelectAppActivity.Companion.getKEY_SELECT_APPS(), "pkgA,");
        SelectAppActivity activity = Robolectric.buildActivity(SelectAppActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The test waits until the list has models at all before reading them.
        waitFor(() -> RecyclerUtilsKt.getModels(list) != null);
        // containsAll rather than equality, since other installed packages may be listed too.
        assertTrue(labels(list).containsAll(Arrays.asList("Alpha", "Alpine", "Beta")));
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
        for (int i = 0; i < list.getChildCount(); i++) {
            // Maps each visible child to its model through the adapter position, so the tick is
            // checked against the right app.
            AppInfo app = (AppInfo) RecyclerUtilsKt.getModels(list).get(list.getChildAdapterPosition(list.getChildAt(i)));
            CheckBox box = list.getChildAt(i).findViewById(R.id.cb_select);
            // The package name is the failure message. Only pkgA should start ticked, and the
            // model's selected flag must match the box.
            assertEquals(app.getPackageName(), app.getPackageName().equals("pkgA"), box.isChecked());
            assertEquals(box.isChecked(), app.isSelected());
        }

        // The options menu is built into a MenuBuilder by hand so that the SearchView in it can be
        // driven directly.
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.action_search).getActionView();
        search.setQuery("Al", false);
        assertEquals(Arrays.asList("Alpha", "Alpine"), labels(list));
        search.setQuery("Be", false);
        assertEquals(Arrays.asList("Beta"), labels(list));
        // Ticks Beta while it is the only row shown.
        list.getChildAt(0).performClick();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.cb_select)).isChecked());
        search.setQuery("", false);
        // With the empty query every row is laid out from the top, so the label index is also the
        // child index.
        View alpine = list.getChildAt(labels(list).indexOf("Alpine"));
        alpine.performClick();
        assertTrue(((CheckBox) alpine.findViewById(R.id.cb_select)).isChecked());
        alpine.performClick();
        assertFalse(((CheckBox) alpine.findViewById(R.id.cb_select)).isChecked());

        search.setQuery("Be", false); // ticks hidden by the filter are kept
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // pkgA was given at the start and pkgB was ticked under the filter. Alpine is absent
        // because its second tap unticked it.
        assertEquals("pkgA,pkgB,", shadowOf(activity).getResultIntent().getStringExtra("data"));
        assertTrue(activity.isFinishing());
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    // The labels of the listed apps, laying the list out so that a row exists for each of them.
    private static List<String> labels(RecyclerView list) {
        laidOut(list);
        List<String> labels = new ArrayList<>();
        for (Object app : RecyclerUtilsKt.getModels(list)) labels.add(((AppInfo) app).getLabel());
        return labels;
    }
}
