/*
 * Edits one LimitEntity through a screen with an app grid, a weekday strip, five time labels and a
 * name field. The entity is either new or the row whose id arrives under KEY_ID. Apps come back
 * from SelectAppActivity as a comma-joined package string, are resolved to icons and labels off
 * the main thread, and are shown ahead of a trailing add tile. Weekdays toggle in place, and each
 * time label opens a picker whose result goes straight into the bound entity. The save action
 * checks the inputs, copies name, weeks and apps into the entity, then inserts or updates it; an
 * update outside the entity's update window needs a forced confirmation.
 */
package com.ixvovan.yuanqi.ui.limit

import android.annotation.SuppressLint
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.utils.*

import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.bean.AddItemBean
import com.ixvovan.yuanqi.bean.AppInfo
import com.ixvovan.yuanqi.bean.WeekBean
import com.ixvovan.yuanqi.database.base.MyDataBase
import com.ixvovan.yuanqi.database.table.LimitEntity
import com.ixvovan.yuanqi.ui.select_app.SelectAppActivity
import com.ixvovan.yuanqi.utils.TimeCalculator

import app.binding.ActivityLimitConfigBinding

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The entity being edited lives in mDataBean; onCreate must assign it before any time picker or
 * save runs, since those write to it directly.
 */
class LimitConfigActivity : AppCompatActivity() {
    lateinit var mBinding: ActivityLimitConfigBinding
    /**
     * An empty value means save inserts a new entity; otherwise it is the id of the row being
     * edited, and save updates that row.
     */
    private var mId = ""
    private lateinit var mDataBean: LimitEntity


    private val TAG = "LimitConfigActivity"


    /**
     * 负责处理子Activity的返回值
     */
    private val intentResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> handleSelectResult(result) }


    /**
     * These are defaults for a new entity only, each built as an hour part plus a minute part:
     * limit from 8:00 to 21:00, use time 2:00, update window from 8:00 to 9:00.
     */
    private val limitStartTimeStamp: Long =
        TimeCalculator.toMillis(8L, true) + TimeCalculator.toMillis(0L, false)
    private val limitEndTimeStamp: Long =
        TimeCalculator.toMillis(21L, true) + TimeCalculator.toMillis(0L, false)
    private val limitUseTimeStamp: Long =
        TimeCalculator.toMillis(2L, true) + TimeCalculator.toMillis(0L, false)
    private val updateStartTimeStamp: Long =
        TimeCalculator.toMillis(8L, true) + TimeCalculator.toMillis(0L, false)
    private val updateEndTimeStamp: Long =
        TimeCalculator.toMillis(9L, true) + TimeCalculator.toMillis(0L, false)

    companion object {
        val KEY_ID: String = "KEY_ID"

        // Opens the screen for the given id; an empty string opens it for a new entity.
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, LimitConfigActivity::class.java)
                .putExtra(KEY_ID, id)
            context.startActivity(intent)
        }
    }


    /**
     * 已经选中的APP
     * */
    private fun getApps(): String {
        // Joins the package names of the AppInfo models, skipping the add tile, each followed by a
        // comma; two apps give "a,b," and none gives an empty string.
        var apps = ""
        val models = mBinding.appList.bindingAdapter.models
        models?.forEach {
            if (it is AppInfo)
                apps += it.packageName + ","
        }
        return apps
    }


    /**
     * Throws NameNotFoundException when the package is not installed; initAppsSelect catches it
     * and leaves that package out.
     */
    @SuppressLint("WrongConstant")
    private fun queryApplicationInfo(pkgName: String): ApplicationInfo {
        val packageManager = packageManager
        return packageManager.getApplicationInfo(pkgName, PackageManager.GET_ACTIVITIES)
    }

    /**
     * Casts every model to WeekBean, so the week list must hold nothing else; checked names are
     * each followed by a comma, so the first and third days checked give "一,三,".
     */
    private fun getWeeks(): String {
        var weeks = ""
        val models = mBinding.weekList.bindingAdapter.models
        models?.forEach {
            if ((it as WeekBean).checked)
                weeks += it.name + ","
        }
        return weeks
    }


    /**
     * 初始化App 列表
     * */
    private fun initAppsRv() {
        // Sets up a six-column grid that starts with only the add tile. Clicking that tile opens
        // SelectAppActivity with the current selection, and its result comes back through
        // intentResult to handleSelectResult.
        mBinding.appList.grid(6).setup {
            addType<AppInfo>(R.layout.item_apps)
            addType<AddItemBean>(R.layout.item_add)
            R.id.item_add.onClick {
                intentResult.launch(
                    Intent(
                        this@LimitConfigActivity,
                        SelectAppActivity::class.java
                    )
                        .putExtra(
                            SelectAppActivity.KEY_SELECT_APPS,
                            getApps()
                        )
                )
            }
        }.models = List(1) { AddItemBean() }
    }

    /**
     * 恢复要修改的APP列表的样式
     * */
    private fun initAppsSelect(apps: String) {

        // A selection counts only when it contains a comma, which getApps always appends; anything
        // else, including an empty string, resets the grid to the add tile alone.
        if (apps.isNotEmpty() && apps.contains(",")) {

            // Package lookups run on the IO dispatcher. The list is handed to the adapter only on
            // Main. A package that is not installed (NameNotFoundException) is left out.
            lifecycleScope.launch(Dispatchers.IO) {

                val appList = mutableListOf<AppInfo>()

                Log.e(TAG, "Apps: $apps")
                // Empty pieces, such as the one after the trailing comma, are skipped.
                apps.split(",").forEach {
                    if (it.isNotEmpty()) try {
                        val appInfo: AppInfo = AppInfo(
                            it,
                            queryApplicationInfo(it).loadIcon(packageManager),
                            queryApplicationInfo(it).loadLabel(packageManager).toString()
                        )
                        appList.add(appInfo)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e(TAG, "Not installed: $it")
                    }

                }

                withContext(Dispatchers.Main) {
                    // Replacing the models and then appending a new AddItemBean keeps the add tile
                    // last.
                    mBinding.appList.models = appList
                    mBinding.appList.addModels(listOf(AddItemBean()))
                }
            }
        } else {
            mBinding.appList.models = listOf<AppInfo>()
            mBinding.appList.addModels(listOf(AddItemBean()))
        }
    }


    /**
     * 初始化星期列表
     * */
    private fun initWeeksRv() {
        // Tapping a day flips the checked flag on its model and redraws the list. The seven days
        // are created fresh here, so saved days are applied afterwards by setWeeks.
        mBinding.weekList.linear(RecyclerView.HORIZONTAL).setup {

            addType<WeekBean>(R.layout.item_weeks)

            R.id.item.onClick {
                val weekBean = getModel<WeekBean>()
                weekBean.checked = !weekBean.checked
                notifyDataSetChanged()
            }
        }.models = listOf<WeekBean>(
            WeekBean("一"),
            WeekBean("二"),
            WeekBean("三"),
            WeekBean("四"),
            WeekBean("五"),
            WeekBean("六"),
            WeekBean("日"),
        )
    }

    /**
     * Only an OK result with data changes the selection. A missing "data" extra becomes the text
     * "null", which has no comma, so the grid falls back to the add tile alone.
     */
    private fun handleSelectResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            if (intent != null) {
                intent.getStringExtra("data").toString().apply {
                    initAppsSelect(this)
                }
            }
        }
    }


    /**
     * Each picker writes both the label text and the matching entity field. The label shows the
     * raw numbers, so 9 and 5 appear as 9:5. The stored value is the hour part plus the minute
     * part, built like the defaults.
     */
    private fun onPickLimitStartTime(view: View) {
        selectTime { hour, minute ->
            mBinding.limitStartLabel.text = "$hour:$minute"
            mDataBean.limitStartTimeStamp =
                TimeCalculator.toMillis(hour.toLong(), true) + TimeCalculator.toMillis(
                    minute.toLong(),
                    false
                )
        }
    }

    private fun onPickLimitEndTime(view: View) {
        selectTime { hour, minute ->
            mBinding.limitEndLabel.text = "$hour:$minute"
            mDataBean.limitEndTimeStamp =
                TimeCalculator.toMillis(hour.toLong(), true) + TimeCalculator.toMillis(
                    minute.toLong(),
                    false
                )
        }
    }

    private fun onPickUpdateStartTime(view: View) {
        selectTime { hour, minute ->
            mBinding.updateStartLabel.text = "$hour:$minute"
            mDataBean.updateStartTimeStamp =
                TimeCalculator.toMillis(hour.toLong(), true) + TimeCalculator.toMillis(
                    minute.toLong(),
                    false
                )
        }
    }

    private fun onPickUpdateEndTime(view: View) {
        selectTime { hour, minute ->
            mBinding.updateEndLabel.text = "$hour:$minute"
            mDataBean.updateEndTimeStamp =
                TimeCalculator.toMillis(hour.toLong(), true) + TimeCalculator.toMillis(
                    minute.toLong(),
                    false
                )
        }
    }

    /**
     * The use-time picker stores its hour and minute into useTime in the same way as the other
     * pickers.
     */
    private fun onPickLimitUseTime(view: View) {
        selectTime { hour, minute ->
            mBinding.useTimeLabel.text = "$hour:$minute"
            mDataBean.useTime =
                TimeCalculator.toMillis(hour.toLong(), true) + TimeCalculator.toMillis(
                    minute.toLong(),
                    false
                )
        }
    }

    /**
     * This is the positive button of the out-of-window dialog. It updates the already filled
     * entity without the time check and closes the screen.
     */
    private fun onForceModifyClick(dialog: DialogInterface, which: Int) {
        val limitDao = MyDataBase.getInstance().limitDao()
        limitDao.update(mDataBean)
        finish()
    }

    /**
     * The dialog closes itself, and the screen stays open with the edits unsaved.
     */
    private fun onDialogCancel(dialog: DialogInterface, which: Int) {

    }


    /**
     * 弹出时间选择框，把选中的小时和分钟回调出去
     */
    private fun selectTime(block: (hour: Int, minute: Int) -> Unit) {
        // The picker opens at the current time in 24-hour mode; block receives the values only
        // when the user sets a time.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        TimePickerDialog(
            this,
            { _, hour, minute ->
                block.invoke(hour, minute)
            }, hour, min, true
        )
            .show()
    }


    /**
     * 如果有选择，就设置回去
     */
    private fun setWeeks() {
        // Runs only for a loaded entity whose weeks contains a comma. A day is checked when its
        // name occurs anywhere in the stored string, so "一,五," checks the first and fifth days.
        if (::mDataBean.isInitialized && mDataBean.weeks.isNotEmpty() && mDataBean.weeks.contains(",")) {
            mBinding.weekList.bindingAdapter.models?.forEach {
                if (mDataBean.weeks.contains((it as WeekBean).name)) {
                    it.checked = true
                }
            }
            mBinding.weekList.bindingAdapter.notifyDataSetChanged()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_limit_config)
        //Toolbar
        supportActionBar?.apply {
            title = "Limit"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Both lists are set up before the entity is loaded, so initAppsSelect and setWeeks have
        // adapters and day models to work on.
        initAppsRv()

        initWeeksRv()


        intent?.apply {
            mId = getStringExtra(KEY_ID).toString()
            // A non-empty id loads that row and binds it to the layout, then restores its stored
            // apps and days into the two lists.
            if (mId.isNotEmpty()) {
                Log.e(TAG, "onCreate: 有ID" )
                val limitDao = MyDataBase.getInstance().limitDao()
                mDataBean = limitDao.getLimitById(mId)
                mBinding.limitConfig = mDataBean
                //初始化选中的应用APP
                initAppsSelect(mDataBean.whiteListApp)
                setWeeks()

            } else {
                // A new entity gets the default times; its name, weeks and apps are filled in on
                // save.
                mDataBean = LimitEntity(
                    limitStartTimeStamp = limitStartTimeStamp,
                    limitEndTimeStamp = limitEndTimeStamp,
                    useTime = limitUseTimeStamp,
                    updateStartTimeStamp = updateStartTimeStamp,
                    updateEndTimeStamp = updateEndTimeStamp
                )
                mBinding.limitConfig = mDataBean
            }
        }

        // Each handler takes the clicked view to match the listener signature but does not use it.
        mBinding.limitStartLabel.setOnClickListener(::onPickLimitStartTime)
        mBinding.limitEndLabel.setOnClickListener(::onPickLimitEndTime)
        mBinding.updateStartLabel.setOnClickListener(::onPickUpdateStartTime)
        mBinding.updateEndLabel.setOnClickListener(::onPickUpdateEndTime)
        mBinding.useTimeLabel.setOnClickListener(::onPickLimitUseTime)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.bar_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_save -> {
                // Each failed check shows a toast and returns true, leaving the screen open with
                // nothing saved.
                if (mBinding.textInput.text.toString().isEmpty()) {
                    Toast.makeText(this@LimitConfigActivity, "请输入任务名称", Toast.LENGTH_LONG)
                        .show()
                    return true
                }
                // An empty string or a lone comma both mean no app is chosen.
                if (getApps().isEmpty() || "," == getApps()) {
                    Toast.makeText(this@LimitConfigActivity, "请选择限制的APP", Toast.LENGTH_LONG)
                        .show()
                    return true
                }
                if (getWeeks().isEmpty() || "," == getWeeks()) {
                    Toast.makeText(this@LimitConfigActivity, "请设置星期", Toast.LENGTH_LONG)
                        .show()
                    return true
                }

                // The entity is filled before the edit-window check, so a forced save from the
                // dialog writes these same values.
                mDataBean.name = mBinding.textInput.text.toString()
                mDataBean.weeks = getWeeks()
                mDataBean.whiteListApp = getApps()
                if (mId.isNotEmpty()) {
                    //修改
                    //不在更新时间或者使用时间 需要提示强制修改
                    //当前时间 毫秒数 >= 更新开始时间 && 当前时间毫秒数<=更新结束时间 的 情况下 执行修改
                    val currentTimeMills = TimeCalculator.toMillis(
                        TimeCalculator.currentHour(), true
                    ) + TimeCalculator.toMillis(
                        TimeCalculator.currentMinute(), false
                    )
                    // Editing is allowed only when the time of day lies between updateStart and
                    // updateEnd, both ends included. Outside that window the save stops and a dialog
                    // offers a forced save through onForceModifyClick.
                    if (currentTimeMills < mDataBean.updateStartTimeStamp || currentTimeMills > mDataBean.updateEndTimeStamp) {
                        Toast.makeText(this@LimitConfigActivity, "不在修改时间段内", Toast.LENGTH_LONG)
                            .show()
                        val dialog = AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("不在修改时间段内")
                            .setNegativeButton("取消") { dialog, which ->
                                onDialogCancel(dialog, which)
                            }
                            .setPositiveButton("强制修改") { dialog, which ->

                                onForceModifyClick(dialog, which)
                            }
                            .create()
                        dialog.show()
                        return true
                    }

                    val limitDao = MyDataBase.getInstance().limitDao()
                    limitDao.update(mDataBean)
                } else {
                    //新增
                    val limitDao = MyDataBase.getInstance().limitDao()
                    // A new entity is inserted without the window check.
                    limitDao.insert(mDataBean)
                }
                // After a successful save the screen closes, and the call then falls through to
                // the superclass.
                finish()
            }

        }
        // The home item also finishes; any other item is left to the superclass.
        return super.onOptionsItemSelected(item)
    }



}
