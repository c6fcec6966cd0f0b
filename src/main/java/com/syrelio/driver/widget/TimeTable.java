/*
 * A compound view that shows one Monday-to-Sunday week as two "yyyy-MM-dd" strings joined by the
 * R.string.to text. Tapping the left or right area moves the range back or forward by one week.
 * Building the view fixes the starting week from the device clock at construction time. startDate
 * and endDate are kept only as strings and are parsed again on every step, so each step depends on
 * the text the previous step produced. After each click the DateListener, if one is set, receives
 * the updated range.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeTable extends RelativeLayout implements View.OnClickListener{

    private RelativeLayout rl_left;
    private RelativeLayout rl_right;
    private TextView tv_date;
    private String startDate;
    private String endDate;


    public TimeTable(Context context) {
        this(context,null);
    }

    public TimeTable(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TimeTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView(){
        // Inflating with a null root drops the root layout params of view_time_table, so addView
        // attaches it with this layout's default params.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.view_time_table,null);
        rl_left=(RelativeLayout)view.findViewById(R.id.rl_left);
        rl_right=(RelativeLayout)view.findViewById(R.id.rl_right);
        tv_date=(TextView)view.findViewById(R.id.tv_date);
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);
        addView(view);

        // The initial range is the week that contains today, ending on the Sunday six days after
        // its Monday.
        startDate=getMonday(new Date());

        endDate=getAddDate(startDate,6);

        tv_date.setText(startDate+getResources().getString(R.string.to)+endDate);

    }

    /**
     * Calendar.DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so each case subtracts the days
     * elapsed since Monday. For example, Wednesday (4) gives -2 and Sunday (1) gives -6, which
     * places Sunday at the end of the week rather than the start.
     */
    private String getMonday(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int dayWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int day = 0;
        switch (dayWeek) {
            case 1:
                day = -6;
                break;
            case 2:
                day = 0;
                break;
            case 3:
                day = -1;
                break;
            case 4:
                day = -2;
                break;
            case 5:
                day = -3;
                break;
            case 6:
                day = -4;
                break;
            case 7:
                day = -5;
                break;
            default:
                break;
        }
        calendar.add(Calendar.DATE, day);
        return date2Str(calendar.getTime());
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    @Override
    public void onClick(View v) {
        // The listener is called after the range has been updated, so it always receives the week
        // now on screen.
        switch (v.getId()){
            case R.id.rl_left:
                subWeek();
                break;
            case R.id.rl_right:
                addWeek();
                break;
        }

        if (listener != null){
            listener.onDate(startDate,endDate);
        }


    }

    /**
     * A new formatter is created on each call and uses the default locale and time zone.
     */
    private String date2Str(Date date){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns null when the text does not match "yyyy-MM-dd", after the parse error is printed.
     */
    private Date str2Date(String dateStr){
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date date= null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Calendar.DATE arithmetic carries across month and year ends. For example, adding 6 to the
     * 28th of a 30-day month gives the 4th of the next month.
     */
    private String getAddDate(String startDate,int dateInterval){
        Date date= str2Date(startDate);
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, dateInterval);

        return date2Str(calendar.getTime());
    }


    private void addWeek(){
        // The order matters: the new Monday is read from the old Sunday plus one before endDate is
        // overwritten.
        startDate=getAddDate(endDate,1);
        endDate=getAddDate(startDate,6);
        tv_date.setText(startDate+getResources().getString(R.string.to)+endDate);
    }

    private void subWeek(){
        // This mirrors addWeek. The previous Sunday is the old Monday minus one, and its Monday is
        // six days before that.
        endDate=getAddDate(startDate,-1);
        startDate=getAddDate(endDate,-6);
        tv_date.setText(startDate+getResources().getString(R.string.to)+endDate);
    }

    /**
     * Stays null until setDateListener is called, and onClick skips the callback in that case.
     */
    private DateListener listener;

    public void setDateListener(DateListener listener){
        this.listener=listener;
    }

    public interface DateListener{
        void onDate(String startDate,String endDate);
    }

}
