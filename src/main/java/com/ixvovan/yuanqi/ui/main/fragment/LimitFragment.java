/*
 * Shows the stored limit entries in a vertical list and lets the user add, open or delete them.
 * onCreateView inflates the data binding and keeps it in mBinding, which onViewCreated and
 * onResume then use, so they rely on the lifecycle calling it first. Each resume rebuilds the
 * adapter and reloads every row from the database. Taps open LimitConfigActivity, and long presses
 * go through showDeleteDialog, which deletes the entry and reloads the list.
 */
package com.ixvovan.yuanqi.ui.main.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LimitFragmentBinding;

import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.ui.limit.LimitConfigActivity;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.database.table.LimitEntity;

import java.lang.reflect.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LimitFragment extends Fragment {
    /**
     * Set in onCreateView and null until then, so any earlier access would throw.
     */
    private LimitFragmentBinding mBinding;
    
    public LimitFragment() {
        super();
    }
    
    private static final void onAddClick(View view) {
        Context context = view.getContext();
        // An empty id is passed here, whereas item clicks pass the entity's id.
        LimitConfigActivity.Companion.start(context, "");
    }
    
    public final void showDeleteDialog(@NotNull()
    LimitEntity limitEntity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("\u63d0\u793a");
        builder.setMessage("\u786e\u5b9a\u5220\u9664\u8be5\u4efb\u52a1\u5417");
        LimitFragment fragment = this;
        // The positive button runs the empty onDialogCancel, so it only lets the dialog close; the
        // negative button performs the delete.
        builder.setPositiveButton("\u53d6\u6d88", (dialog, which) -> onDialogCancel(dialog, which));
        builder.setNegativeButton("\u5220\u9664", (dialog, which) -> deleteLimit(limitEntity, fragment, dialog, which));
        builder.show();
    }
    
    private static final void deleteLimit(LimitEntity limitEntity, LimitFragment fragment, DialogInterface dialog, int which) {
        MyDataBase.Companion.getInstance().limitDao().delete(limitEntity);
        RecyclerView recyclerView = fragment.mBinding.recyclerView;
        // The list is refilled by re-reading all rows rather than by removing one model, so it
        // matches the table after the delete.
        RecyclerUtilsKt.setModels(recyclerView, fragment.getData());
    }
    
    private static final void onDialogCancel(DialogInterface dialog, int which) {
    }
    
    /**
     * Queries the whole table synchronously on the calling thread.
     */
    private final List<LimitEntity> getData() {
        return MyDataBase.Companion.getInstance().limitDao().getAll();
    }
    
    private final void initRv() {
        RecyclerView recyclerView = mBinding.recyclerView;
        // Registers the item layout and the click handlers of the list
        final class AdapterSetup extends Lambda implements Function2 {
            public final void setup(@NotNull() BindingAdapter adapter, @NotNull() RecyclerView it) {
                // Both branches map LimitEntity to the same item_limit layout. The check only
                // chooses whether BRV registers it as an interface type or as a class in its type
                // pool.
                if (Modifier.isInterface(LimitEntity.class.getModifiers())) {
                    adapter.addInterfaceType(LimitEntity.class, new InterfaceItemTypeProvider(com.ixvovan.yuanqi.R.layout.item_limit));
                } else {
                    adapter.getTypePool().put(LimitEntity.class, new ClassItemTypeProvider(com.ixvovan.yuanqi.R.layout.item_limit));
                }
                // Only the view with id item in each row reacts to taps and long presses.
                adapter.onClick(new int[]{com.ixvovan.yuanqi.R.id.item}, ItemClickHandler.INSTANCE);
                adapter.onLongClick(new int[]{com.ixvovan.yuanqi.R.id.item},
                        new ItemLongClickHandler(LimitFragment.this));
            }
            
            @java.lang.Override()
            public Object invoke(Object p1, Object p2) {
                setup((BindingAdapter) p1, (RecyclerView) p2);
                return Unit.INSTANCE;
            }
            
            AdapterSetup() {
                super(2);
            }
        }
        // Lays the list out vertically, installs the setup above, then loads the current rows as
        // models.
        RecyclerUtilsKt.setup(RecyclerUtilsKt.linear(recyclerView, RecyclerView.VERTICAL, false, true, false), new AdapterSetup()).setModels(getData());
    }
    
    @java.lang.Override()
    @Nullable()
    public View onCreateView(@NotNull()
    LayoutInflater inflater, @Nullable()
    ViewGroup container, @Nullable()
    Bundle savedInstanceState) {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.ixvovan.yuanqi.R.layout.fragment_limit,
                container, false);
        mBinding = (LimitFragmentBinding) binding;
        return mBinding.getRoot();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Running the setup on every resume re-reads the database, so entries changed in
        // LimitConfigActivity appear when the user returns.
        initRv();
    }
    
    @java.lang.Override()
    public void onViewCreated(@NotNull()
    View view, @Nullable()
    Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.fbAdd.setOnClickListener(clicked -> onAddClick(clicked));
    }
}
