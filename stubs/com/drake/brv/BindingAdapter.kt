// Stand-in for com.drake.brv.BindingAdapter (the BRV data-binding RecyclerView adapter, which no
// registry serves): only the members this app calls.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class -> block(model, position) giving the row's layout id; matched by exact class. */
    val typePool: MutableMap<Class<*>, Any.(Int) -> Int> = mutableMapOf()
    private val interfacePool: MutableMap<Class<*>, Any.(Int) -> Int> = mutableMapOf()
    private val clickListeners: MutableMap<Int, BindingViewHolder.(Int) -> Unit> = mutableMapOf()
    private val longClickListeners: MutableMap<Int, BindingViewHolder.(Int) -> Unit> = mutableMapOf()

    var models: List<Any?>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        this.models = (this.models ?: emptyList()) + models
    }

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = { layout }
    }

    fun addInterfaceType(clazz: Class<*>, block: Any.(Int) -> Int) {
        interfacePool[clazz] = block
    }

    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun Int.onClick(block: BindingViewHolder.(Int) -> Unit) {
        clickListeners[this] = block
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    override fun getItemCount(): Int = models?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model = models!![position]
            ?: throw IllegalStateException("No item type for a null model at position $position")
        val block = typePool[model.javaClass]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item type registered for ${model.javaClass.name}")
        return model.block(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return BindingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(models!![position])
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        private var model: Any? = null
        private val binding: ViewDataBinding? =
            if ((itemView.tag as? String)?.startsWith("layout/") == true) DataBindingUtil.bind(itemView) else null

        init {
            for ((id, block) in clickListeners) {
                // Clicks here run the block on every tap with no throttling, unlike BRV's onClick,
                // which ignores taps repeated within its click-throttle interval.
                itemView.findViewById<View>(id)?.setOnClickListener { block(this, id) }
            }
            for ((id, block) in longClickListeners) {
                itemView.findViewById<View>(id)?.setOnLongClickListener {
                    block(this, id)
                    true
                }
            }
        }

        internal fun bind(model: Any?) {
            this.model = model
            binding?.run {
                // Binds the model to the fixed variable id 1, whereas BRV binds it to BRV.modelId,
                // which an app can set.
                setVariable(1, model)
                executePendingBindings()
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
