/*
 * A static factory for three dialogs: a wheel for choosing a seat count from 1 to 6, paired date
 * and time wheels, and a title dialog with a confirm button and an optional cancel button. Each
 * method inflates its layout, wires the buttons to the supplied listener, and returns the dialog
 * without showing it. The time dialog stores its lists in the static fields temp and time. Its
 * date-wheel listener and confirm handler read those fields when they run, so building a second
 * time dialog changes what the first one reports.
 */
package com.syrelio.driver.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.view.wheel.adapter.ArrayWheelAdapter;
import com.cynemex.view.wheel.hh.OnWheelChangedListener;
import com.cynemex.view.wheel.hh.WheelView;
import com.syrelio.driver.R;
import com.syrelio.driver.util.TimeUtils;

public class DialogCreator {


    /**
     * Cancel only notifies the listener, so the caller must dismiss the dialog. Confirm notifies
     * the listener and then dismisses the dialog.
     */
    public static Dialog selectSeatNumberDialog(Context context, final OnNumberListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_seat_number, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        // lp is the window's own attribute object. Together with the bottom-left gravity it
        // presents the dialog as a full-width sheet at the bottom of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        final TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView confirm = (TextView) view.findViewById(R.id.confirm);
        final WheelView wv = (WheelView) view.findViewById(R.id.wv);
        wv.setVisibleItems(3);
        wv.setCyclic(false);

        final Integer[] data = new Integer[]{
                1, 2, 3, 4, 5, 6
        };

        wv.setViewAdapter(new ArrayWheelAdapter<Integer>(context, data));
        // Index 3 preselects the value 4.
        wv.setCurrentItem(3);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The listener receives the chosen value rather than the wheel position. For
                    // example, position 0 passes 1.
                    listener.onComfig(data[wv.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return dialog;
    }

    public static Dialog selectTimeDialog(Context context, final OnTimeListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_time, null);
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);

        final TextView cancel = (TextView) view.findViewById(R.id.cancel);
        final TextView confirm = (TextView) view.findViewById(R.id.confirm);


        final WheelView wv_date = (WheelView) view.findViewById(R.id.wv_date);
        wv_date.setVisibleItems(3);
        wv_date.setCyclic(false);

        final String[] date;

        // The comparison is lexicographic, so it orders times correctly only for zero-padded
        // strings in the same layout, such as "HH:mm". Between 23:00 and 24:00 the date list comes
        // from getDates2.
        if(TimeUtils.getCurTime().compareTo("23:00")>0&&TimeUtils.getCurTime().compareTo("24:00")<0){
            temp = TimeUtils.getDates2();
        }else{
            temp= TimeUtils.getDates();
        }
        // The array has a fixed size of 15, so temp must hold at most 15 entries. Any slots beyond
        // temp.length stay null.
        date = new String[15];
        for (int i = 0; i < temp.length; i++) {
            // The first three matches are labelled "today", "tomorrow" and "the day after
            // tomorrow". Other entries show the characters at positions 5 to 9, which is the MM-dd
            // part of a "yyyy-MM-dd" string.
            if(temp[i].equals(TimeUtils.getTodayWithYear())){
                date[i] = "今天";
            }else if(temp[i].equals(TimeUtils.getTomorrowWithYear())){
                date[i] = "明天";
            }else if(temp[i].equals(TimeUtils.getBermorgenWithYear())){
                date[i] = "后天";
            }else{
                date[i] = temp[i].substring(5, 10);
            }

        }
        wv_date.setViewAdapter(new ArrayWheelAdapter<String>(context, date));
        wv_date.setCurrentItem(0);

        final WheelView wv_time = (WheelView) view.findViewById(R.id.wv_time);
        wv_time.setVisibleItems(3);
        wv_time.setCyclic(false);//循环
        // The selection is set before the wheel has an adapter.
        wv_time.setCurrentItem(0);
        // The time list switches at 23:30, while the date list switches at 23:00.
        if(TimeUtils.getCurTime().compareTo("23:30")>0&&TimeUtils.getCurTime().compareTo("24:00")<0){
            time = TimeUtils.getAllTimes2();
        }else{
            time = TimeUtils.getTimes();
        }

        wv_time.setViewAdapter(new ArrayWheelAdapter<String>(context, time));

        wv_date.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The first date uses the same time list chosen for today, and any later date uses
                // the full list from getAllTimes. The static time field is replaced in both cases,
                // so confirm reads the list now shown.
                if(wheel.getCurrentItem()==0){
                    if(TimeUtils.getCurTime().compareTo("23:30")>0&&TimeUtils.getCurTime().compareTo("24:00")<0){
                        time = TimeUtils.getAllTimes2();
                    }else{
                        time = TimeUtils.getTimes();
                    }
                    wv_time.setViewAdapter(new ArrayWheelAdapter<String>(context, time));
                }else{
                    time = TimeUtils.getAllTimes();
                    wv_time.setViewAdapter(new ArrayWheelAdapter<String>(context, time));

                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The year is taken from the first four characters of the raw temp entry. The
                    // date is the display label, which may be one of the relative words rather
                    // than MM-dd.
                    listener.onComfig(temp[wv_date.getCurrentItem()].substring(0,4),date[wv_date.getCurrentItem()],
                            time[wv_time.getCurrentItem()]);
                }
                dialog.dismiss();
            }
        });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        return dialog;
    }

    /**
     * These fields are shared by every time dialog created through this class.
     */
    private static String[] time;
    private static String[] temp;

    /**
     * The back key and outside touches cannot dismiss this dialog, and neither button dismisses
     * it, so the listener must close it. When cancel is hidden, the confirm button switches to the
     * sel_dialog_btn background.
     */
    public static Dialog defaultDialog(Context context, String titleStr, boolean showCancel, final OnDefaultListener listener) {
        final Dialog dialog = new Dialog(context, R.style.select_image_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_default, null);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        title.setText(titleStr);
        TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);

        if (showCancel) {
            cancel.setVisibility(View.VISIBLE);
        } else {
            cancel.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.drawable.sel_dialog_btn);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onComfig();
                }
            }
        });

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        return dialog;
    }
}
