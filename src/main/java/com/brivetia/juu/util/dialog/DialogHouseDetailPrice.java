/*
 * Shows a rent breakdown for a listing, derived from its price and a payType of the form
 * "deposit-paid", such as "1-3". It shows the monthly rent, the deposit, the pay pattern and the
 * first payment. A payType without a dash, or parts that fail to parse, dismiss the dialog before
 * it is ever shown and return.
 */
package com.brivetia.juu.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.juu.R;
import com.brivetia.juu.mvp.modle.LookHouseDetailModel;
import com.brivetia.juu.util.PriceUtils;
import com.brivetia.juu.util.StringUtil;

public class DialogHouseDetailPrice {
    public static void alertDialog(final Context context, LookHouseDetailModel bean) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_house_detail_price, null);
        final Dialog dialog = new Dialog(context,
                R.style.alert_dialog);
        dialog.setContentView(view);
        LinearLayout dialog_dissmiss = (LinearLayout) view.findViewById(R.id.dialog_dissmiss);
        TextView dialog_rentprice = (TextView) view.findViewById(R.id.dialog_rentprice);
        TextView dialog_yajin = (TextView) view.findViewById(R.id.dialog_yajin);
        TextView dialog_pay_type = (TextView) view.findViewById(R.id.dialog_pay_type);
        TextView dialog_pay_one = (TextView) view.findViewById(R.id.dialog_pay_one);

        // Price is parsed as decimal, scaled by 100 and rounded, e.g. "1500.5" gives
        // 150050. A null or non-numeric price throws before the dialog shows.
        int agentprice = (int) Math.round(Double.parseDouble(bean.getPrice()) * 100);

        dialog_rentprice.setText(PriceUtils.getPrice(agentprice) + "元/月");
        // Example: price "2000" with payType "1-3" gives agentprice 200000, a deposit of 1×200000,
        // the text "押1付3" and a first payment of (1+3)×200000 = 800000. Each amount is formatted
        // by PriceUtils.getPrice.
        if (!StringUtil.isEmpty(bean.getPayType()) && bean.getPayType().contains("-")) {
            try {
                String types[] = bean.getPayType().split("-");
                int type1 = Integer.parseInt(types[0]);
                int type2 = Integer.parseInt(types[1]);
                dialog_yajin.setText(PriceUtils.getPrice((type1 * agentprice)) + "元");
                // A deposit count of 0 drops the deposit part, so "0-1" shows "付1" and a deposit
                // of 0.
                if (type1 > 0) {
                    dialog_pay_type.setText("押" + type1 + "付" + type2 + "");
                } else {
                    dialog_pay_type.setText("付" + type2 + "");
                }
                dialog_pay_one.setText(PriceUtils.getPrice(((type1 + type2) * agentprice)) + "元");
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
                return;
            }
        } else {
            dialog.dismiss();
            return;
        }
        dialog_dissmiss.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
