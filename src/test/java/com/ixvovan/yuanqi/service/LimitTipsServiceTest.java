/*
 * Robolectric tests of LimitTipsService's overlay: after create the shadow window manager holds
 * one view, and each of its two buttons starts an activity and removes that view. The back-home
 * button sends the home-screen intent, and the relieve button opens MainSetActivity. The first
 * test also checks that destroying the service leaves one view registered again.
 */
package com.ixvovan.yuanqi.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManagerImpl;

import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.ui.main.MainSetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LimitTipsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void backHomeGoesToTheHomeScreenAndRemovesTheWindowWhichDestroyPutsBack() {
        ServiceController<LimitTipsService> service = Robolectric.buildService(LimitTipsService.class).create();
        // get(0) below relies on create having added exactly this one view.
        assertEquals(1, views().size());
        views().get(0).findViewById(R.id.bn_back_home).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(views().isEmpty());
        // The count goes 1, 0, 1 in this test: the click removed the view, and destroy leaves one
        // registered again.
        service.destroy();
        assertEquals(1, views().size());
    }

    @Test
    public void relieveOpensTheSettingsScreenAndRemovesTheWindow() {
        Robolectric.buildService(LimitTipsService.class).create();
        views().get(0).findViewById(R.id.bn_relieve).performClick();
        assertEquals(new ComponentName(app, MainSetActivity.class), shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(views().isEmpty());
    }

    private List<View> views() {
        // Fetched anew on each call, so every assertion sees the views registered at that moment.
        return ((ShadowWindowManagerImpl) shadowOf((WindowManagerImpl) app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }
}
