/*
 * Lets the user tick installed apps in a list and returns the ticked package names to the caller.
 * onCreate reads the incoming selection string and sets up the list. initData then loads every
 * installed package on an IO coroutine and hands the result to the main thread. Typing in the
 * action bar search swaps the shown models for a label-filtered view of the same AppInfo objects.
 * Save joins the selected package names into a comma-terminated string and returns it under the
 * extra "data".
 */
package com.ixvovan.yuanqi.ui.select_app

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.os.Bundle
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ixvovan.yuanqi.R
import app.binding.SelectAppActivityBinding
import com.ixvovan.yuanqi.bean.AppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectAppActivity : AppCompatActivity() {
    private val TAG = "SelectAppActivity"
    /**
     * Cleared and rebuilt from scratch on each save, so saving twice never appends duplicates.
     */
    private var mSelectApps = ""
    /**
     * Incoming selection in the same "pkg," format that save produces; it is read only once, while
     * initData marks items.
     */
    private var mDataList = ""
    private lateinit var mBinding: SelectAppActivityBinding
    /**
     * Full unfiltered list, empty until initData's main-thread step runs; until then search shows
     * nothing and save returns an empty string.
     */
    private var mAppList: MutableList<AppInfo> = ArrayList()

    companion object {
        // Extra key for the incoming selection only; the result goes back under "data", not this
        // key.
        var KEY_SELECT_APPS = "KEY_SELECT_APPS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<SelectAppActivityBinding>(this,R.layout.activity_select_app)
        supportActionBar?.apply {
            title = "SelectAPP"
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        intent?.let { intent ->
            mDataList = intent.getStringExtra(KEY_SELECT_APPS).toString()
        }
        mBinding.recyclerView.linear().setup {
            addType<AppInfo>(R.layout.item_apps_select)
            // Flips both the checkbox and the model flag so they stay in step; save reads only the
            // model flag.
            onClick(R.id.item){
                this.findView<CheckBox>(R.id.cb_select).toggle()
                getModel<AppInfo>().isSelected = !getModel<AppInfo>().isSelected
            }
        }
        initData()
    }

    private fun initData() {
        // 开启协程进行异步操作
        GlobalScope.launch(Dispatchers.IO) {
            val list = ArrayList<AppInfo>()
            // On any Throwable the loop stops, but apps added before the failure are still shown
            // and selectable.
            try {
                val packageList = packageManager.getInstalledPackages(PackageManager.GET_ACTIVITIES)
                for (item in packageList) {
                    val packageName = item.packageName
                    val ico = item.applicationInfo.loadIcon(packageManager)
                    val label = item.applicationInfo.loadLabel(packageManager).toString()
                    // A package counts as selected only if it stands between commas (the list's start
                    // counts as one), the format saved below. For example, "com.a,com.b," matches
                    // "com.a" but not "com.ab" or "a". A missing extra becomes the text "null", which
                    // has no comma and so matches nothing.
                    val isSelect = if (mDataList.isNotEmpty()) ",$mDataList".contains(",$packageName,") else false
                    list.add(AppInfo(packageName,ico,label,isSelect))
                }
            }catch (e:Throwable){
                e.printStackTrace()
            }
            withContext(Dispatchers.Main){
                // 后台异步线程操作完毕继续在主线程进行ui操作
                mBinding.progressBar.visibility = View.GONE
                // mAppList is assigned on the main thread, the same thread that runs search and
                // save.
                mBinding.recyclerView.bindingAdapter.models = list
                mAppList = list
            }
        }
    }

    private fun searchApp(query:String?) {
        if (query.isNullOrEmpty()){
            mBinding.recyclerView?.models = mAppList
            return
        }
        // filter builds a new list that holds the same AppInfo objects, so ticks made while
        // filtered stay in mAppList. The match is case-sensitive: "cam" does not match "Camera".
        val list = mAppList.filter { it.label.contains(query) }
        mBinding.recyclerView?.models = list
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.select_menu,menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu!!.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.setIconifiedByDefault(false)
        searchView.isSubmitButtonEnabled = true
        searchView.isQueryRefinementEnabled = true
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning true consumes the submit. Filtering already happens on every keystroke
                // in onQueryTextChange.
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchApp(newText)
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // No result is set on this path, so the caller gets the default cancelled result
                // and no "data".
                finish()
            }
            R.id.action_save -> {
                mSelectApps = ""
                mAppList.let {list->
                    for (item in list){
                        if (item.isSelected){
                            // Builds "pkg1,pkg2," with a trailing comma after every entry. This is
                            // the format initData reads.
                            mSelectApps = "$mSelectApps${item.packageName},"
                        }
                    }
                }
                val intent = Intent().apply {
                    putExtra("data",mSelectApps)
                }
                // Only this path returns RESULT_OK, and the string may be empty when nothing is
                // ticked.
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
