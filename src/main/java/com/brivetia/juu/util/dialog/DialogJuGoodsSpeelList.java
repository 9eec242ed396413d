/*
 * Shows a centred dialog listing GoodsDetailModle.Bean entries in a vertical RecyclerView, with
 * GoodDetailMoreAdapter and item dividers. A tap on a row's goodmore_group0_tv2 child dismisses
 * the dialog and reports that row's position through OnDialogClick. Every close, including the
 * dialog_dissmiss view and outside touches, triggers the dismiss listener, which makes the adapter
 * cancel all its timers. showDialog builds its own plain Dialog rather than an instance of this
 * class.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.brivetia.juu.R;
import com.brivetia.juu.adapter.GoodDetailMoreAdapter;
import com.brivetia.juu.mvp.modle.GoodsDetailModle;
import com.brivetia.juu.util.RecycleItemDecoration;

import java.util.List;

public class DialogJuGoodsSpeelList extends Dialog {

    /**
     * Only forwards the context to Dialog; showDialog does not create or use instances of this
     * class.
     */
    public DialogJuGoodsSpeelList(Context context) {
        super(context);

    }

    public static void showDialog(final Context context,
                                  final OnDialogClick onDialogShare, List<GoodsDetailModle.Bean> amenities) {
        final Dialog bottomDialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ju_goods_speellist, null);
        bottomDialog.setContentView(contentView);
        LinearLayout dialog_dissmiss = contentView.findViewById(R.id.dialog_dissmiss);
        dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        RecyclerView mRecycleView = contentView.findViewById(R.id.recyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        mRecycleView.addItemDecoration(RecycleItemDecoration.createVertical(context, 0xFFE6E6E6, 1));
        final GoodDetailMoreAdapter listAdapter = new GoodDetailMoreAdapter(amenities);
        mRecycleView.setAdapter(listAdapter);
        // Registered as an item-touch listener. Only clicks on the goodmore_group0_tv2 child act;
        // other child ids fall through the switch and are ignored.
        mRecycleView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goodmore_group0_tv2:
                        bottomDialog.dismiss();
                        if (onDialogShare != null) {
                            onDialogShare.onclick(position);
                        }
                        break;
                }
            }
        });
        // Every path that closes the dialog goes through dismiss, so the adapter's timers are
        // cancelled however the list is closed.
        bottomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                listAdapter.cancelAllTimers();
            }
        });
        // Sets the content width to the screen width in pixels; this relies on setContentView
        // having given contentView layout params.
        int ddd = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = (ddd);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.show();
    }

    /**
     * Receives the adapter position of the row whose goodmore_group0_tv2 child was tapped.
     */
    public interface OnDialogClick {
        void onclick(int position);
    }
}
