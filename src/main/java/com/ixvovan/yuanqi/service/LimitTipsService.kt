/*
 * Shows a full-screen overlay window from a background service, offering two buttons: one goes to
 * the home screen, the other opens MainSetActivity. onCreate inflates the layout and attaches it
 * through the WindowManager. Each button handler starts its activity first and then detaches the
 * overlay if it is still attached. On destruction the service tries to attach the same view again,
 * discarding any exception.
 */
package com.ixvovan.yuanqi.service

import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.ui.main.MainSetActivity

class LimitTipsService : Service() {
    private val TAG = "LimitTipsService"
    private lateinit var mView: View
    private var userTime = 0
    /**
     * Lazy lookup defers getSystemService until first use, after the service's Context is
     * attached.
     */
    private val mWindowManagerDelegate = lazy { getSystemService(WINDOW_SERVICE) as WindowManager }
    private val usmDelegate = lazy { getSystemService(USAGE_STATS_SERVICE) as UsageStatsManager }

    /**
     * Each read builds new params matching the parent in both dimensions, and also applies the
     * theme as a side effect.
     */
    private val mLayoutParams: WindowManager.LayoutParams
        get() {
            val layoutParams = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                0,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                PixelFormat.RGBA_8888
            )
            // Anchoring at top-start makes the zero x and y offsets count from the top-left
            // corner.
            layoutParams.gravity = Gravity.TOP or Gravity.START
            setTheme(R.style.Theme_TestLockPhone)
            return layoutParams
        }


    private val mWindowManager: WindowManager
        get() = mWindowManagerDelegate.value

    private val usm: UsageStatsManager
        get() = usmDelegate.value

    private var lastPkg = ""

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        setTheme(R.style.Theme_TestLockPhone)
        val from = LayoutInflater.from(this)
        mView = from.inflate(R.layout.layout_limit_tips_window, null)
        // A freshly inflated view is not attached, so isShown is false and this branch runs on
        // creation.
        if (!mView.isShown) {
            mWindowManager.addView(mView, mLayoutParams)
            mView.findViewById<Button>(R.id.bn_back_home)
                .setOnClickListener { bn: View -> onBackHomeClicked(bn) }

            mView.findViewById<Button>(R.id.bn_relieve)
                .setOnClickListener { bn: View -> onRelieveClicked(bn) }
        }
    }

    /**
     * Converts by screen density and truncates, so 16 dp at density 2.0 gives 32 px.
     */
    fun dpToPx(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.applicationContext.resources.displayMetrics
        ).toInt()
    }

    private fun onBackHomeClicked(view: View) {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_HOME)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this.startActivity(intent)
        // removeView throws for a view that is not attached, so both checks guard the call.
        if (::mView.isInitialized && mView.isShown) {
            mWindowManager.removeView(mView)
        }
    }


    private fun onRelieveClicked(view: View) {
        // A Service has no task of its own, so starting an activity needs FLAG_ACTIVITY_NEW_TASK.
        this.startActivity(Intent(this, MainSetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        if (::mView.isInitialized && mView.isShown) {
            mWindowManager.removeView(mView)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        try {
            // If the view is still attached or was never inflated, this throws and the catch
            // ignores it.
            mWindowManager.addView(mView, mLayoutParams)
        } catch (unused: Exception) {
        }
    }
}
