/*
 * Lets the user create or edit a lock entry: a name, a start and end time, an optional set of
 * repeat weekdays, several on/off switches and a whitelist of installed apps, saved as a
 * LockEntity through MyDataBase's lockDao. onCreate builds the weekday and app grids first, then,
 * if an id came in the intent, loads that row and fills the grids, times and bound layout from it.
 * Times and app picks are held in the activity's fields and adapter models until the save action.
 * Save checks the input, builds a new entity from the current UI state, and either inserts it or
 * updates the existing row.
 */
package com.ixvovan.yuanqi.ui.lock_config

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixvovan.yuanqi.bean.AddItemBean
import com.ixvovan.yuanqi.bean.AppInfo
import com.ixvovan.yuanqi.bean.WeekBean
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.database.base.MyDataBase
import com.ixvovan.yuanqi.ui.select_app.SelectAppActivity
import app.binding.ActivityLockConfigBinding
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixvovan.yuanqi.database.table.LockEntity
import com.ixvovan.yuanqi.utils.TimeCalculator

class LockConfigActivity : AppCompatActivity() {

    companion object {

        val KEY_ID = "KEY_ID"

        /**
         * Opens the screen for the row whose id is given. Passing an empty id makes the screen
         * create a new entry when saved.
         */
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, LockConfigActivity::class.java).putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }

    lateinit var mBinding: ActivityLockConfigBinding
    private lateinit var mDataBean: LockEntity

    /**
     * -1 means no time has been chosen or loaded yet, and save refuses either value while it is
     * below zero. Otherwise each holds the sum of the TimeCalculator hour and minute conversions.
     */
    private var mLockStartTimeStamp = -1L
    private var mLockEndTimeStamp = -1L

    /**
     * A non-empty value means an existing row is being edited, which decides between insert and
     * update when saving.
     */
    private var mId = ""

    private val TAG = "LockConfigActivity"

    /**
     * Registered in a field initializer, so it exists before the activity starts, which the
     * activity-result API requires. Results go to handleResult.
     */
    private var intentResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        result ->
        handleResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_lock_config)

        supportActionBar?.run {
            title = "Config"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)


        }

        // Both grids must be set up before the load below, because setWeeks and initAppsSelect
        // read or replace their adapter models.
        initWeeksRv()

        initAppsRv()

        intent?.let {
            mId = it.getStringExtra(KEY_ID).toString()
        }

        if (mId.isNotEmpty()) {
            mDataBean = MyDataBase.getInstance().lockDao().getById(mId)
            mBinding.lockConfig = mDataBean

            initAppsSelect(mDataBean.whiteListApp)

            setWeeks()

            mLockStartTimeStamp = mDataBean.lockStartTimeStamp
            mLockEndTimeStamp = mDataBean.lockEndTimeStamp

            mBinding.startTimeText.text = TimeCalculator.formatTime(mLockStartTimeStamp.toInt())
            mBinding.endTimeText.text = TimeCalculator.formatTime(mLockEndTimeStamp.toInt())
        }

        mBinding.startTimeText.setOnClickListener {
            onStartTimeClick(it)
        }

        mBinding.endTimeText.setOnClickListener {
            onEndTimeClick(it)
        }

        // Sets the first visibility from the switch's current state, which may already come from
        // the bound entity. After that, the listener keeps the weekday list in step with the
        // switch.
        mBinding.weekList.visibility = if (!mBinding.repeatSwitch.isChecked) View.GONE else View.VISIBLE
        mBinding.repeatSwitch.setOnCheckedChangeListener { button, isChecked ->

            onRepeatSwitchChanged(button, isChecked)
        }
    }

    /**
     * Joins the package names of all AppInfo models and skips the trailing add tile. For example,
     * apps "a.b" and "c.d" give "a.b,c.d,", with a trailing comma. This is both the stored
     * whitelist format and the string that initAppsSelect parses.
     */
    private fun getApps(): String {
        var appSelect = ""
        mBinding.appList.bindingAdapter.models?.forEachIndexed { index, any ->
            if (any is AppInfo) {
                appSelect += "${any.packageName},"
            }
        }
        return appSelect
    }

    /**
     * Throws PackageManager.NameNotFoundException for a package that is not installed, and
     * initAppsSelect catches it.
     */
    @SuppressLint("WrongConstant")
    private fun queryApplicationInfo(pkgName: String): ApplicationInfo {
        return packageManager.getApplicationInfo(pkgName, PackageManager.GET_ACTIVITIES)
    }

    /**
     * Builds a comma-terminated list of the names of checked weekdays, such as "一,三,". It returns
     * an empty string if no weekday is checked.
     */
    private fun getWeeks(): String {
        var weekSelect = ""
        mBinding.weekList.bindingAdapter.models?.forEachIndexed { _, any ->
            any as WeekBean
            if (any.checked) {
                weekSelect += "${any.name},"
            }
        }
        return weekSelect
    }


    private fun initAppsRv() {

        mBinding.appList.grid(6).setup {

            addType<AppInfo>(R.layout.item_apps)
            addType<AddItemBean>(R.layout.item_add)

            // The add tile opens SelectAppActivity with the current selection, so that screen can
            // show which apps are already picked.
            onClick(R.id.item_add) {

                intentResult.launch(Intent(this@LockConfigActivity, SelectAppActivity::class.java).putExtra(SelectAppActivity.KEY_SELECT_APPS, getApps()))
            }
        }.models = listOf(AddItemBean())
    }

    /**
     * Replaces the whole app grid with the apps in a comma-separated package string and always
     * puts the add tile last. A string with no comma, even a single package, is treated as an
     * empty selection.
     */
    private fun initAppsSelect(apps: String) {

        if (apps.isNotEmpty() && apps.contains(",")) {
            // 使用 lifecycleScope 在后台处理包名列表
            lifecycleScope.launch(Dispatchers.IO) {
                val appList = mutableListOf<AppInfo>()
                Log.e(TAG, "Apps: $apps")
                // Splitting a trailing-comma string gives a final empty entry, which the
                // isNotEmpty check skips. Packages that are no longer installed are logged and
                // left out instead of failing the whole list.
                apps.split(",").forEach {
                    if(it.isNotEmpty()) try {
                        val icon = queryApplicationInfo(it).loadIcon(packageManager)
                        val label = queryApplicationInfo(it).loadLabel(packageManager).toString()
                        appList.add(AppInfo(it, icon, label))
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e(TAG, "Not installed: $it")
                    }
                }
                // Adapter models may only be changed on the main thread, so the list built on the
                // IO dispatcher is set here, and the add tile is appended after it.
                withContext(Dispatchers.Main) {
                    mBinding.appList.models = appList
                    mBinding.appList.addModels(listOf(AddItemBean()))
                }
            }
        } else {
            mBinding.appList.models = emptyList()
            mBinding.appList.addModels(listOf(AddItemBean()))
        }
    }

    /**
     * Shows seven fixed weekday items in a horizontal row. Each item's name is what getWeeks
     * stores and what setWeeks matches against.
     */
    private fun initWeeksRv() {
        mBinding.weekList.linear(RecyclerView.HORIZONTAL).setup {
            addType<WeekBean>(R.layout.item_weeks)
            // Toggles the tapped day, and notifyDataSetChanged redraws it in its new state.
            onClick(R.id.item) {
                getModel<WeekBean>().checked = !getModel<WeekBean>().checked
                notifyDataSetChanged()
            }
        }.models = listOf(WeekBean("一"),
                WeekBean("二"),
                WeekBean("三"),
                WeekBean("四"),
                WeekBean("五"),
                WeekBean("六"),
                WeekBean("日"))
    }

    /**
     * Only a RESULT_OK return with a "data" extra changes the selection. The returned string
     * replaces the grid rather than adding to it.
     */
    private fun handleResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            result.data?.run {
                val data = getStringExtra("data").toString()
                initAppsSelect(data)
            }
        }
    }

    private fun onStartTimeClick(view: View) {
        selectTime { hour, minute ->
            mBinding.startTimeText.text = "$hour:$minute"
            // The picked hour and minute are turned into one value in the same form as the stored
            // lockStartTimeStamp.
            val hourMillis = TimeCalculator.toMillis(hour.toLong(), true)
            val minuteMillis = TimeCalculator.toMillis(minute.toLong(), false)
            mLockStartTimeStamp = hourMillis + minuteMillis
        }
    }

    private fun onEndTimeClick(view: View) {
        selectTime { hour, minute ->
            mBinding.endTimeText.text = "$hour:$minute"
            val hourMillis = TimeCalculator.toMillis(hour.toLong(), true)
            val minuteMillis = TimeCalculator.toMillis(minute.toLong(), false)
            mLockEndTimeStamp = hourMillis + minuteMillis
        }
    }

    private fun onRepeatSwitchChanged(button: CompoundButton?, isChecked: Boolean) {
        mBinding.weekList.visibility = when (isChecked) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    /**
     * Opens a 24-hour time picker set to the current time. The callback runs only when the user
     * confirms a time.
     */
    private fun selectTime(block: (hour: Int, minute: Int) -> Unit) {
        val now = Calendar.getInstance()
        // 24小时制时
        val hour = now.get(Calendar.HOUR_OF_DAY)
        // 分钟
        val minute = now.get(Calendar.MINUTE)

        val listener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minuteOfHour -> block(hourOfDay, minuteOfHour) }
        val dialog = TimePickerDialog(this, listener, hour, minute, true)
        dialog.show()
    }

    /**
     * Marks a weekday as checked when its name appears anywhere in the stored weeks string. For
     * example, "一,三," checks the first and third items. The isInitialized guard keeps this from
     * failing on a new entry that has no loaded entity.
     */
    private fun setWeeks() {
        if (this::mDataBean.isInitialized) {
            if (mDataBean.weeks?.isNotEmpty() == true && mDataBean.weeks?.contains(",") == true) {
                mBinding.weekList.bindingAdapter.models?.forEachIndexed { index, any ->
                    any as WeekBean

                    if (mDataBean.weeks!!.contains(any.name)){
                        any.checked = true
                    }
                }
                mBinding.weekList.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Each branch returns its value as the handler's result. The home branch closes the screen and
     * returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean { return when (item.itemId) {
        android.R.id.home -> {
            finish()
            super.onOptionsItemSelected(item)
        }
        R.id.action_save -> {
            // 验证输入是否有效
            if (mBinding.lockInput.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入任务名称", Toast.LENGTH_LONG).show()
                true
            } else if (mLockStartTimeStamp < 0) {
                Toast.makeText(this, "请设置开始时间", Toast.LENGTH_LONG).show()
                true
            } else if (mLockEndTimeStamp < 0) {
                Toast.makeText(this, "请设置结束时间", Toast.LENGTH_LONG).show()
                true
            } else if ((getWeeks().isEmpty() || "," == getWeeks()) && mBinding.repeatSwitch.isChecked) {
                Toast.makeText(this, "请设置星期", Toast.LENGTH_LONG).show()
                true
            } else {
                // The id is 0 for a new entry. When editing, it is reread from the database so
                // that the update targets the loaded row.
                val enterId = if (mId.isEmpty()) 0L else MyDataBase.getInstance().lockDao().getById(mId).id
                val title = mBinding.lockInput.text.toString()
                val startTime = mLockStartTimeStamp
                val endTime = mLockEndTimeStamp
                val isRepeat = if (mBinding.repeatSwitch.isChecked) 1 else 0
                // A non-repeating entry is stored with all seven weekday names.
                val weeks =  if (mBinding.repeatSwitch.isChecked)  getWeeks() else "日,一,二,三,四,五,六,"
                val startVibrator = if (mBinding.startVibratorSwitch.isChecked) 1 else 0
                val limitUpdate = if (mBinding.limitUpdateSwitch.isChecked) 1 else 0
                val isActivate = if (mBinding.activateSwitch.isChecked) 1 else 0
                val endVibrator = if (mBinding.endVibratorSwitch.isChecked) 1 else 0
                val apps = getApps()

                val bean = LockEntity(id = enterId, name = title, lockStartTimeStamp = startTime, lockEndTimeStamp = endTime, isRepeat = isRepeat, weeks = weeks, isActivate = isActivate, startVibrator = startVibrator, isLimitUpdate = limitUpdate, endVibrator = endVibrator, whiteListApp = apps)
                if (mId.isEmpty()) {
                    MyDataBase.getInstance().lockDao().insert(bean)
                } else {
                    // Gives the current time of day in the same units as the stored timestamps,
                    // including seconds, so it can be compared with lockStartTimeStamp.
                    val lastTime = TimeCalculator.toMillis(TimeCalculator.currentHour(), true) + TimeCalculator.toMillis(TimeCalculator.currentMinute(), false) + TimeCalculator.secondsToMillis(TimeCalculator.currentSecond().toLong())
                    Log.e(TAG, "onOptionsItemSelected: ${mDataBean.isActivate}   $lastTime   ${mDataBean.lockStartTimeStamp}  ${TimeCalculator.toMillis(1L, true)}" )
                    // 开始前一小时内不允许修改
                    if (mDataBean.isActivate==1){
                        // Blocks editing an active entry only when its stored start is after now
                        // and no more than toMillis(1L, true) away. For example, with a start at
                        // 10:00 and the time now 9:30, the gap is positive and inside the window,
                        // so saving is refused and the screen stays open. At 10:30 the gap is
                        // negative and the update goes ahead.
                        if (mDataBean.lockStartTimeStamp - lastTime <=  TimeCalculator.toMillis(1L, true)){
                            if (mDataBean.lockStartTimeStamp - lastTime >  0){
                                Toast.makeText(this, "开始前一小时不允许修改", Toast.LENGTH_LONG).show()
                                return true
                            }
                        }
                    }

                    MyDataBase.getInstance().lockDao().update(bean)
                }
                finish()
                super.onOptionsItemSelected(item)
            }
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
    }

    /**
     * Inflates the menu that holds action_save. Returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.bar_menu, menu)
        return true
    }
}
