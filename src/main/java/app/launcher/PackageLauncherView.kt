/*
 * Builds a full-window view showing a six-column grid of apps taken from a lock entry's
 * comma-separated white list, and starts an app's first launcher activity when its item is tapped.
 * createView must run first: it stores the LockEntity and binds the layout, then initRecyclerView
 * registers the item layout and click handler, optionally runs a 2000 ms LockEffect, and passes
 * the list string to initAppsSelect. That method loads icons and labels on the IO dispatcher and
 * sets the grid models on the main dispatcher. The one shared instance holds rootView, binding and
 * lockEntity, so each createView call replaces them.
 */
package app.launcher

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutFullWindowBinding
import app.effect.LockEffect
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.ixvovan.yuanqi.R
import com.ixvovan.yuanqi.bean.AppInfo
import com.ixvovan.yuanqi.database.table.LockEntity
import java.lang.reflect.Modifier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackageLauncherView {
    private val TAG = "ViewUtils"
    private lateinit var rootView: View
    private lateinit var binding: LayoutFullWindowBinding
    /**
     * Set only by createView; initRecyclerView reads startVibrator and whiteListApp from it.
     */
    private lateinit var lockEntity: LockEntity

    companion object {
        private var instance: PackageLauncherView? = null
            get() {
                if (field != null) {
                    return field
                }
                return PackageLauncherView().also { field = it }
            }

        fun get(): PackageLauncherView {
            // The getter above always yields an instance, so the !! cannot see null.
            return instance!!
        }
    }

    @SuppressLint("WrongConstant")
    private fun queryApplicationInfo(context: Context, packageName: String): ApplicationInfo {
        // GET_ACTIVITIES is not one of getApplicationInfo's flags, hence the WrongConstant
        // suppression.
        return context.packageManager.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES)
    }

    private fun launchPackageMainActivity(context: Context, packageName: String) {
        val mPackageManager = context.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setPackage(packageName)
        val resolveInfos: List<ResolveInfo> = mPackageManager.queryIntentActivities(intent, 0)
        // A package with no launcher activity is ignored, and nothing is started.
        if (resolveInfos.size == 0) {
            return
        }
        // 取第一个入口 activity
        // Only the first resolved launcher activity is started.
        val resolveinfo: ResolveInfo? = resolveInfos.iterator().next()
        if (resolveinfo != null) {
            val activityClassName: String = resolveinfo.activityInfo.name
            val intent2 = Intent(Intent.ACTION_MAIN)
            intent2.addCategory(Intent.CATEGORY_LAUNCHER)
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val cn = ComponentName(packageName, activityClassName)
            intent2.component = cn
            val pending = PendingIntent.getActivity(context, 0, intent2, 0)
            pending.send()
        }
    }

    private fun initAppsSelect(context: Context, apps: String) {
        // Only a string containing a comma is parsed: "com.a,com.b" gives two entries and "com.a,"
        // gives one, while a lone "com.a" with no comma falls through to the empty list.
        if (apps.length > 0 && apps.contains(",")) {
            GlobalScope.launch(Dispatchers.IO) {

                val appList: MutableList<AppInfo> = ArrayList()
                Log.e(TAG, "Apps: $apps")
                val array = apps.split(",").toTypedArray()
                for (i in array.indices) {
                    val packageName = array[i]
                    // Empty pieces, such as the one after a trailing comma or between ",,", are
                    // skipped.
                    if (packageName.length > 0) try {
                        // getApplicationInfo throws NameNotFoundException for a package that isn't
                        // installed; that package is left out of the list.
                        val appInfo: AppInfo = AppInfo(
                            packageName,
                            queryApplicationInfo(
                                context,
                                packageName
                            ).loadIcon(context.packageManager),
                            queryApplicationInfo(
                                context,
                                packageName
                            ).loadLabel(context.packageManager).toString()
                        )
                        appList.add(appInfo)
                    } catch (e: PackageManager.NameNotFoundException) {
                        Log.e(TAG, "Not installed: $packageName")
                    }
                }
                // The models are set on the main dispatcher because assigning them updates the
                // RecyclerView.
                withContext(Dispatchers.Main) {
                    binding.windowList.models = appList
                }
            }
        } else {
            // Clears the grid so that items from an earlier list do not stay on screen.
            binding.windowList.models = emptyList()
        }
    }

    fun createView(context: Context, lockEntity: LockEntity): View {
        this.lockEntity = lockEntity
        val from = LayoutInflater.from(context)
        rootView = from.inflate(R.layout.layout_full_window, null)
        // The !! throws if the inflated layout has no data binding.
        binding = DataBindingUtil.bind<LayoutFullWindowBinding>(rootView)!!
        initRecyclerView(context)
        return rootView
    }

    fun initRecyclerView(context: Context) {
        // A call made before createView does nothing; once binding is set, lockEntity is set as
        // well, because createView assigns it first.
        if (::binding.isInitialized) {
            // The effect runs only when startVibrator is exactly 1.
            if (lockEntity.startVibrator == 1) {
                LockEffect(context)
                    .start(2000)
            }

            val view = binding.windowList
            view.grid(6).setup(
                object : Function2<BindingAdapter, RecyclerView, Unit> {
                    override fun invoke(setup: BindingAdapter, recyclerView: RecyclerView) {
                        // 按接口或类注册 item 布局
                        if (Modifier.isInterface(AppInfo::class.java.modifiers)) {
                            setup.addInterfaceType(AppInfo::class.java,
                                { R.layout.item_apps })
                        } else {
                            setup.typePool
                                .put(
                                    AppInfo::class.java,
                                    { R.layout.item_apps }
                                )
                        }
                        // getModel returns the AppInfo bound at the tapped position, so its
                        // packageName is the app that gets launched.
                        setup.onClick(R.id.item) {
                            launchPackageMainActivity(context, getModel<AppInfo>().packageName)
                        }
                    }
                })
            // Runs after setup so the models land in an adapter that already knows the AppInfo
            // item type.
            initAppsSelect(context, lockEntity.whiteListApp)
        }
    }
}
