/*
 * Runs as a started Android service that blocks apps during configured time windows: every 200 ms
 * it reads every lock row, works out the time of day in milliseconds and picks the foreground
 * package from recent usage events. When a row's window, weekday and suspension state call for a
 * lock and the app is not whitelisted, it puts a full-screen overlay on top with a countdown and
 * four buttons. Each button writes new suspend timestamps to the row, and later checks read them
 * back to decide when to lock again. The overlay view and the countdown timer are shared, one at a
 * time, by every row. They are torn down by the whitelist path, by the timer's finish, by a
 * RemoveWindowEvents post, or in onDestroy, which also stops the polling.
 */
package com.ixvovan.yuanqi.service

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import app.launcher.PackageLauncherView
import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.database.base.MyDataBase
import com.ixvovan.yuanqi.database.table.LockEntity
import com.ixvovan.yuanqi.eventbus.RemoveWindowEvents
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import util.HomeRedirect
import com.ixvovan.yuanqi.utils.TimeCalculator
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

/**
 * 锁定服务
 * 负责检测锁定应用、显示锁定覆盖层、处理解锁操作
 */
@Suppress("DEPRECATION", "ObjectLiteralToLambda")
class DefaultService : Service() {
    /**
     * Log tag for the error-level diagnostics written by addWindow and getForegroundPackageName.
     */
    private val tag = "DefaultService"

    /**
     * Holds a flag that other code can read without an instance. onCreate sets it to true and
     * onDestroy sets it to false.
     */
    companion object RunningState {
        private var running = false
        fun isRunning() = running
        fun setRunning(value: Boolean) {
            running = value
        }

        /**
         * Each check posts the next one, so polling continues at 200 ms intervals until onDestroy
         * removes the pending check.
         */
        private fun runCheck(service: DefaultService) {
            // The next check is posted only after this one returns, so checks never overlap and an
            // exception thrown by the check ends the polling.
            service.checkLockedApps()
            service.scheduleCheck()
        }

        //5秒后继续限制
        private fun applyTempStop(entity: LockEntity, service: DefaultService, view: View) {
            // Re-reads the row by id so the update starts from the stored values, not from the
            // entity captured when the overlay was built.
            val lock = MyDataBase.getInstance().lockDao().getById(entity.id.toString())
            // Time of day in milliseconds, on the same scale as the lock and suspend timestamps it
            // is compared with.
            val current = TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(TimeCalculator.currentMinute(), false) +
                    TimeCalculator.secondsToMillis(TimeCalculator.currentSecond().toLong())
            // A suspendEndTimeStamp above zero disables the first lock branch in checkLockedApps.
            // The second branch locks again once now passes suspendEndTimeStamp and is still
            // before suspendStartTimeStamp.
            lock.suspendEndTimeStamp = current + 5000
            // Extensions stack. With lockEndTimeStamp 32,400,000 and no extension, one tap gives
            // 32,405,000 and a second tap gives 32,410,000.
            lock.suspendStartTimeStamp = (if (lock.suspendStartTimeStamp <= 0) lock.lockEndTimeStamp else lock.suspendStartTimeStamp) + 5000
            MyDataBase.getInstance().lockDao().update(lock)
            // The overlay is removed only if it is showing. Later checks leave it off until now
            // passes the new suspendEndTimeStamp.
            if (service.overlayView?.isShown == true) service.removeOverLay(lock)
        }

        //锁定结束时间后+30分钟支持使用
        private fun applyStop30Min(entity: LockEntity, service: DefaultService, view: View) {
            val lock = MyDataBase.getInstance().lockDao().getById(entity.id.toString())
            val current = TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(TimeCalculator.currentMinute(), false) +
                    TimeCalculator.secondsToMillis(TimeCalculator.currentSecond().toLong())
            // Grants 1,800,000 ms. At now 30,000,000 with lockEndTimeStamp 32,400,000 and no
            // earlier extension, the row re-locks from 31,800,000 until 34,200,000.
            lock.suspendEndTimeStamp = current + 1000 * 60 * 30
            lock.suspendStartTimeStamp = (if (lock.suspendStartTimeStamp <= 0) lock.lockEndTimeStamp else lock.suspendStartTimeStamp) + 1000 * 60 * 30
            MyDataBase.getInstance().lockDao().update(lock)
            // The overlay goes away right after the tap. The stored window decides when addWindow
            // shows it again.
            if (service.overlayView?.isShown == true) service.removeOverLay(lock)
        }

        //锁定结束时间后+1个小时支持使用
        private fun applyStop1Hour(entity: LockEntity, service: DefaultService, view: View) {
            val lock = MyDataBase.getInstance().lockDao().getById(entity.id.toString())
            val current = TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(TimeCalculator.currentMinute(), false) +
                    TimeCalculator.secondsToMillis(TimeCalculator.currentSecond().toLong())
            // Grants 3,600,000 ms. At now 30,000,000 the suspension ends at 33,600,000, and the
            // end moves from 32,400,000 to 36,000,000.
            lock.suspendEndTimeStamp = current + 3600000
            lock.suspendStartTimeStamp = (if (lock.suspendStartTimeStamp <= 0) lock.lockEndTimeStamp else lock.suspendStartTimeStamp) + 3600000
            MyDataBase.getInstance().lockDao().update(lock)
            // The same removal rule as the other buttons: only a shown overlay is detached.
            if (service.overlayView?.isShown == true) service.removeOverLay(lock)
        }

        //主动解除锁定
        private fun applyStop1Day(entity: LockEntity, service: DefaultService, view: View) {
            val lock = MyDataBase.getInstance().lockDao().getById(entity.id.toString())
            val current = TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(TimeCalculator.currentMinute(), false) +
                    TimeCalculator.secondsToMillis(TimeCalculator.currentSecond().toLong())
            // suspendEndTimeStamp stays positive (at least 1, for a window from midnight) and
            // suspendStartTimeStamp sits at or before now inside the window. Neither lock branch
            // then matches until the end-of-window reset clears both.
            lock.suspendEndTimeStamp = maxOf(lock.lockStartTimeStamp, 1)
            lock.suspendStartTimeStamp = lock.lockStartTimeStamp
            MyDataBase.getInstance().lockDao().update(lock)
            // HomeRedirect runs with 2000 only when the row's endVibrator equals 1, and it runs
            // before the overlay is removed.
            if (entity.endVibrator == 1) HomeRedirect(service).redirect(2000)
            if (service.overlayView?.isShown == true) service.removeOverLay(lock)
        }
    }

    /**
     * Lazy, so getSystemService is called on first use after the service has its context, not
     * while the object is being constructed.
     */
    private val windowManagerLazy: Lazy<WindowManager> =
        lazy { getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    /**
     * Resolved on the first foreground lookup and reused by every later poll.
     */
    private val usageStatsManagerLazy: Lazy<UsageStatsManager> =
        lazy { getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager }

    //存放上次打开的包名
    private var lastPackage = ""

    //锁定覆盖层视图
    private var overlayView: View? = null

    //倒计时
    private var countDownTimer: CountDownTimerSupport? = null

    /**
     * A single handler owns every pending check, so onDestroy can cancel them all with one call.
     */
    private val checkHandler = Handler()


    override fun onCreate() {
        super.onCreate()
        setTheme(R.style.Theme_TestLockPhone)
        // Set before the first check is scheduled, so isRunning reports true as soon as creation
        // finishes.
        setRunning(true)
        // The guard keeps a second register call from reaching EventBus if the subscriber is
        // already registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Seeds the fallback so getForegroundPackageName has a non-empty package before any
        // foreground event is seen.
        lastPackage = getPackageName()
        // The first check runs 200 ms after creation. Each later check is chained from the one
        // before it.
        scheduleCheck()
    }

    private fun scheduleCheck() {
        // The Handler binds to the looper of the thread that creates the service, so every check
        // runs on the main thread, where the overlay is touched.
        checkHandler.postDelayed({ runCheck(this) }, 200)
    }

    /**
     * Returning null means clients cannot bind. The service only runs when started.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * 显示锁定覆盖层
     */
    private fun addWindow(it: LockEntity) {
        Log.e(tag, "addWindow: ")
        // Checks repeat every 200 ms. This early return keeps a shown overlay from being stacked
        // again and keeps its countdown running.
        if (overlayView?.isShown == true) return
        // A fresh view is built on every show. After removal the old view reports isShown false
        // and is replaced here.
        overlayView = inflateView(it)
        //添加视图
        val windowManager: WindowManager = getWindowManager()
        val layoutParams = createLayoutParams()
        // Adding a TYPE_APPLICATION_OVERLAY window needs the draw-over-other-apps permission.
        windowManager.addView(overlayView, layoutParams)

        //点击事件
        val service = this
        // A button missing from the inflated layout gives null and gets no listener. Each listener
        // captures this row and this service.
        var timer = overlayView?.findViewById<Button>(R.id.bn_stop_temp)
        timer?.setOnClickListener { view -> applyTempStop(it, service, view) }
        timer = overlayView?.findViewById<Button>(R.id.bn_stop_30min)
        timer?.setOnClickListener { view -> applyStop30Min(it, service, view) }
        timer = overlayView?.findViewById<Button>(R.id.bn_stop_1hour)
        timer?.setOnClickListener { view -> applyStop1Hour(it, service, view) }
        timer = overlayView?.findViewById<Button>(R.id.bn_stop_1day)
        timer?.setOnClickListener { view -> applyStop1Day(it, service, view) }
        // Re-reads the row so the countdown uses the stored suspendEndTimeStamp and
        // suspendStartTimeStamp, not the copy captured by the click listeners.
        startCountDown(MyDataBase.getInstance().lockDao().getById(it.id.toString()))
    }

    /**
     * 创建 WindowManager.LayoutParams
     */
    private fun createLayoutParams(): WindowManager.LayoutParams {
        // Covers the whole screen from origin 0,0. RGBA_8888 keeps the overlay's alpha channel.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            0,
            0,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                    WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR or
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            PixelFormat.RGBA_8888
        )
        // Anchors the full-size window at the top-left corner.
        params.gravity = Gravity.TOP or Gravity.START
        setTheme(R.style.Theme_TestLockPhone)
        return params
    }

    /**
     * 获取或创建 WindowManager
     */
    private fun getWindowManager(): WindowManager {
        // Removal paths share this instance with addWindow.
        return windowManagerLazy.value
    }

    /**
     * 获取最近使用的前台应用包名
     */
    private fun getForegroundPackageName(): String {
        // Looks back 800 ms. With 200 ms polling, each window overlaps about four earlier checks,
        // so a foreground switch is seen more than once.
        val end = System.currentTimeMillis()
        val usageEvents = getUsageStatsManager().queryEvents(end - 800, end)
        // 用于存储事件类型的容器
        val event = UsageEvents.Event()
        // 遍历事件日志
        while (usageEvents.hasNextEvent()) {
            // 获取下一个事件
            usageEvents.getNextEvent(event)
            // 检查事件类型
            val eventType = event.eventType
            // 检查是否为 ACTIVITY_RESUMED 事件
            if (eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // 返回该事件的包名
                lastPackage = if (event.packageName.isNullOrEmpty()) {
                    // Falls back to this app's own package, which is not treated as blank by the
                    // caller's empty check.
                    getPackageName() //空给当前包名
                } else {
                    event.packageName
                }
                Log.e(
                    tag,
                    "getForegroundPackageName: " + event.packageName + "   " + event.packageName.isNullOrEmpty()
                )
                // Returns the first MOVE_TO_FOREGROUND event in the window and caches it for polls
                // that find none.
                return lastPackage
            }
        }
        // 未找到时返回上次记录的包名
        return lastPackage
    }

    private fun getUsageStatsManager(): UsageStatsManager {
        return usageStatsManagerLazy.value
    }

    /**
     * 核心检测逻辑：检查当前应用是否需要锁定
     */
    private fun checkLockedApps() {
        // Every row is reloaded on each check, so button writes and edits made elsewhere take
        // effect on the next poll.
        val result = MyDataBase.getInstance().lockDao().getAll()
        //当前时间（毫秒）
        val currentDuration =
            TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(
                        TimeCalculator.currentMinute(),
                        false
                    ) +
                    TimeCalculator.secondsToMillis(
                        TimeCalculator.currentSecond().toLong()
                    )
        // Rows are handled one after another, and all of them share the single overlay. A later
        // row in the same pass can remove an overlay that an earlier row added.
        for (entity in result) {
            //所有锁定时段均已结束时重置
            if (currentDuration > entity.lockStartTimeStamp && currentDuration > entity.lockEndTimeStamp && currentDuration > entity.suspendEndTimeStamp && currentDuration > entity.suspendStartTimeStamp && entity.isActivate == 1) {
                // Rows with isRepeat 0 are one-shot and are deactivated once every timestamp has
                // passed. Repeating rows only have their suspension cleared.
                if (entity.isRepeat == 0) entity.isActivate = 0
                //重置结束时间
                entity.suspendStartTimeStamp = 0
                // Clearing both suspend fields gives the next day's window a clean start in the
                // main lock branch.
                entity.suspendEndTimeStamp = 0
                //更新到数据库
                MyDataBase.getInstance().lockDao().update(entity)
            }
            // weekDays and allowedPackages are comma-terminated lists matched by substring. For
            // example, "1,3,5," matches day 3 through "3,"; a package is matched between commas.
            if (currentDuration >= entity.lockStartTimeStamp && currentDuration < entity.lockEndTimeStamp && entity.suspendEndTimeStamp <= 0 && entity.isActivate == 1 && entity.weeks
                    .contains(TimeCalculator.weekDay() + ",")
            ) {
                //支持点击打开原应用使用
                if (getForegroundPackageName().isEmpty()) continue
                else if (",${entity.whiteListApp}".contains("," + getForegroundPackageName() + ",") || getForegroundPackageName() == "android" || getForegroundPackageName().contains(
                        "com.huawei.android.internal.app"
                    )
                ) {
                    // The prefixed comma lets the first entry match. For example, whitelist
                    // "a.b,c.d," becomes ",a.b,c.d,", which contains ",a.b,". Whitelisted apps,
                    // the "android" package and the listed system package drop the overlay and
                    // skip this row.
                    removeOverLay(entity)
                    continue
                }
                if (entity.suspendEndTimeStamp > 0 && currentDuration >= entity.suspendEndTimeStamp && currentDuration < entity.lockEndTimeStamp) {
                    // The overlay is added only when no rule above let the foreground app through.
                    addWindow(entity)
                    continue
                }
                if (entity.suspendEndTimeStamp <= 0) {
                    addWindow(entity)
                }
                continue
            }
            // Re-lock period: a temporary stop has run out (now past suspendEndTimeStamp) while the
            // extended end is still ahead.
            if (entity.suspendEndTimeStamp >= 1 && currentDuration > entity.suspendEndTimeStamp && currentDuration < entity.suspendStartTimeStamp && entity.isActivate == 1 && entity.weeks
                    .contains(TimeCalculator.weekDay() + ",") && getForegroundPackageName().isNotEmpty()
            ) {
                //支持点击打开原应用使用
                if (",${entity.whiteListApp}".contains("," + getForegroundPackageName() + ",") || getForegroundPackageName() == "android" || getForegroundPackageName().contains(
                        "com.huawei.android.internal.app"
                    )
                ) {
                    // During a re-lock period the same whitelist lets those apps through and
                    // removes any shown overlay.
                    removeOverLay(entity)
                    continue
                }
                if (entity.suspendEndTimeStamp > 0 && currentDuration >= entity.suspendEndTimeStamp && currentDuration < entity.suspendStartTimeStamp) {
                    // Shows the overlay for the re-lock span. startCountDown then counts toward
                    // suspendStartTimeStamp instead of lockEndTimeStamp.
                    addWindow(entity)
                    continue
                }
                if (entity.suspendEndTimeStamp <= 0) {
                    addWindow(entity)
                }
            }
        }
    }

    /**
     * 移除覆盖层并停止倒计时
     */
    private fun removeOverLay(entity: LockEntity) {
        //移除活动界面
        overlayView?.let {
            // The entity argument is not used, so whichever overlay is shown is removed. Checking
            // isShown keeps removeView from being called on a view that is already detached.
            if (it.isShown) getWindowManager().removeView(it)
        }
        //再停止定时器
        countDownTimer?.stop()
        // The timer is stopped and reset as well, so it stops ticking and a later overlay can
        // start its own countdown.
        countDownTimer?.reset()
    }

    /**
     * 启动倒计时，在UI上显示剩余锁定时间
     */
    private fun startCountDown(entity: LockEntity) {
        // While a countdown runs, a newly shown overlay keeps the existing timer rather than
        // starting another.
        if (countDownTimer?.isStart() == true) return
        //已过去的时间
        val currentDuration =
            TimeCalculator.toMillis(TimeCalculator.currentHour(), true) +
                    TimeCalculator.toMillis(
                        TimeCalculator.currentMinute(),
                        false
                    ) +
                    TimeCalculator.secondsToMillis(
                        TimeCalculator.currentSecond().toLong()
                    )
        // Remaining lock time. Now 30,600,000 and lockEndTimeStamp 32,400,000 give 1,800,000 ms,
        // counted down in 1,000 ms ticks.
        var duration = entity.lockEndTimeStamp - currentDuration
        // In a re-lock period the count ends at the extended end. At now 32,000,000 with
        // suspendStartTimeStamp 34,200,000, this gives 2,200,000 ms.
        if (entity.suspendEndTimeStamp > 0 && currentDuration >= entity.suspendEndTimeStamp && currentDuration < entity.suspendStartTimeStamp) {
            duration = entity.suspendStartTimeStamp - currentDuration
        }
        // At or past the end there is nothing to count, so the overlay shows no countdown.
        if (duration <= 1) return

        // Ticks once a second. A time-of-day duration stays below 86,400,000, so the toInt
        // conversion in onTick fits in an Int.
        countDownTimer = CountDownTimerSupport(duration, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(time: Long) {
                // Ticks are ignored while the overlay is hidden, but the timer keeps running.
                if (overlayView != null && overlayView!!.isShown) {
                    //获取控件并显示时间
                    val annTime = overlayView?.findViewById<TextView>(R.id.tv_time)
                    annTime?.text = TimeCalculator.formatTime(time.toInt())
                }
            }

            // Cancellation needs no handling here.
            override fun onCancel() {

            }

            override fun onFinish() {
                // Runs only if the overlay is still showing when the countdown ends. A removed
                // overlay leaves the row untouched.
                if (overlayView != null && overlayView!!.isShown) {
                    // 定时时间结束时移除覆盖界面
                    val wm: WindowManager = getWindowManager()
                    wm.removeView(overlayView)
                    //更新锁定状态
                    if (entity.isRepeat == 0) {
                        entity.isActivate = 0
                        entity.suspendStartTimeStamp = 0
                        entity.suspendEndTimeStamp = 0
                        MyDataBase.getInstance().lockDao().update(entity)
                    }
                    // When endVibrator equals 1, HomeRedirect runs with 2000 after the overlay is
                    // gone.
                    if (entity.endVibrator == 1) HomeRedirect(this@DefaultService).redirect(2000)
                }
            }
        })
        // Counting starts only after the listener is attached, so the first tick reaches the
        // overlay text.
        countDownTimer?.start()
    }

    /**
     * 加载锁定视图
     */
    private fun inflateView(entity: LockEntity): View {

        //通过PackageLauncherView获取对应的视图
        return PackageLauncherView.get().createView(
            this,
            entity
        )!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared first, so isRunning reports false while teardown continues.
        setRunning(false)
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Cancels every pending check, which ends the self-rescheduling loop.
        checkHandler.removeCallbacksAndMessages(null)
        // Calls the event handler directly to remove any shown overlay and stop the countdown
        // during shutdown.
        onRemoveWindowEvent(RemoveWindowEvents())
    }

    /**
     * EventBus delivers on the main thread no matter who posts, and window removal must run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveWindowEvent(event: RemoveWindowEvents) {
        // Does the same teardown as removeOverLay, but other components can trigger it by posting
        // RemoveWindowEvents.
        overlayView?.let {
            if (it.isShown) getWindowManager().removeView(it)
        }
        countDownTimer?.stop()
        countDownTimer?.reset()
    }

}
