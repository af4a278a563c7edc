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

import app.binding.LockFragmentBinding;

import com.drake.brv.BindingAdapter;
import com.drake.brv.utils.RecyclerUtilsKt;
import com.ixvovan.yuanqi.R;
import com.ixvovan.yuanqi.database.base.MyDataBase;
import com.ixvovan.yuanqi.database.table.LockEntity;
import com.ixvovan.yuanqi.ui.lock_config.LockConfigActivity;

import java.lang.reflect.Modifier;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LockFragment extends Fragment {
   private LockFragmentBinding binding;

   @Override
   public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      LockFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         binding = null;
      }

      binding.fbAdd.setOnClickListener((v) -> openLockConfig(v));
   }

   @Nullable
   @Override
   public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_lock, container, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate<FragmentLockBind\u2026          false\n        )");
      this.binding = (LockFragmentBinding) inflated;
      LockFragmentBinding binding = this.binding;
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         binding = null;
      }
      return binding.getRoot();
   }

   @Override
   public void onResume() {
      super.onResume();
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
      }

      this.setupRecyclerView();
   }

   public final void showDeleteDialog(@NotNull LockEntity lockEntity) {
      Intrinsics.checkNotNullParameter(lockEntity, "lockEntity");
      AlertDialog.Builder builder = new AlertDialog.Builder(this.requireActivity());
      builder.setTitle("提示");
      builder.setMessage("确定删除该任务吗");
      builder.setPositiveButton("取消", (dialog, which) -> {
         onDeleteCancelled(dialog, which);
      });
      builder.setNegativeButton("删除", (dialog, which) -> {
         onDeleteConfirmed(lockEntity, this, dialog, which);
      });
      builder.show();
   }

   private final List<LockEntity> loadLocks() {
      return MyDataBase.Companion.getInstance().lockDao().getAll();
   }

   private final void setupRecyclerView() {
      LockFragmentBinding binding = this.binding;
      if (this.binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         binding = null;
      }

      RecyclerView recyclerView = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.recyclerView");
      RecyclerUtilsKt.setup(RecyclerUtilsKt.linear(recyclerView, RecyclerView.VERTICAL, false, true, false), (adapter, rv) -> configureAdapter(this, adapter, rv)).setModels(this.loadLocks());
   }

   private static final void openLockConfig(View it) {
      LockConfigActivity.Companion companion = LockConfigActivity.Companion;
      Context context = it.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "it.context");
      companion.start(context, "");
   }

   private static final void onDeleteConfirmed(LockEntity lockEntity, LockFragment fragment, DialogInterface dialog, int which) {
      Intrinsics.checkNotNullParameter(lockEntity, "lockEntity");
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      MyDataBase.Companion.getInstance().lockDao().delete(lockEntity);
      LockFragmentBinding binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mBinding");
         binding = null;
      }

      RecyclerView rv = binding.recyclerView;
      Intrinsics.checkNotNullExpressionValue(rv, "mBinding.recyclerView");
      RecyclerUtilsKt.setModels(rv, fragment.loadLocks());
   }

   private static final void onDeleteCancelled(DialogInterface dialog, int which) {
   }

   // Registers the item layout and the click / long-click handlers on the list adapter.
   private static final Unit configureAdapter(LockFragment fragment, BindingAdapter adapter, RecyclerView it) {
      Intrinsics.checkNotNullParameter(adapter, "adapter");
      Intrinsics.checkNotNullParameter(it, "it");
      if (Modifier.isInterface(LockEntity.class.getModifiers())) {
         adapter.addInterfaceType(LockEntity.class, new ViewTypeProvider(R.layout.item_lock));
      } else {
         adapter.getTypePool().put(LockEntity.class, new DefaultViewTypeProvider(R.layout.item_lock));
      }

      adapter.onClick(new int[]{R.id.item}, ItemClickListener.instance);
      adapter.onLongClick(new int[]{R.id.item}, new ItemLongClickListener(fragment));
      return Unit.INSTANCE;
   }
}
