/*
 * Period switcher whose left and right arrows step through months or Monday-to-Sunday weeks,
 * showing the current period in tv_text2. curMonth holds a full yyyy-MM-dd date whose first seven
 * characters are shown, while startDay and endDay hold the week as yyyy.MM.dd strings. switchMode
 * converts between the two, add and sub step forward and back, and each change reports to
 * DateListener together with tv_text1 so the listener can fill it in.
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

public class SwitchTable extends RelativeLayout implements View.OnClickListener {

	private TextView tv_text1;
	private TextView tv_text2;
	private RelativeLayout rl_left;
	private RelativeLayout rl_right;
	/**
	 * Any mode other than MONTH passed to switchMode is treated as week mode.
	 */
	public final int WEEK = 0;
	public final int MONTH = 1;
	private int MODE = MONTH;
	private String curMonth;
	private String startDay, endDay;
	/**
	 * Both patterns carry a day; PATTERM_MONTH is the form kept in curMonth and sent to listeners,
	 * PATTERM_DAY the dotted form shown for weeks.
	 */
	private String PATTERM_MONTH = "yyyy-MM-dd";
	private String PATTERM_DAY = "yyyy.MM.dd";
	private DateListener listener;

	public SwitchTable(Context context) {
		this(context, null);
	}

	public SwitchTable(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwitchTable(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_switch_table, null);
		rl_left = (RelativeLayout) view.findViewById(R.id.rl_left);
		rl_right = (RelativeLayout) view.findViewById(R.id.rl_right);
		tv_text1 = (TextView) view.findViewById(R.id.tv_text1);
		tv_text2 = (TextView) view.findViewById(R.id.tv_text2);
		rl_left.setOnClickListener(this);
		rl_right.setOnClickListener(this);
		this.addView(view);
		curMonth = date2Str(new Date(), PATTERM_MONTH);
		tv_text1.setText("0.0");
		tv_text2.setText(curMonth.substring(0, 7));
		// The week starts as the one containing today, ready for a later switch to week mode.
		startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
		endDay = getAddDay(startDay, 6);
	}

	public TextView getTitleView() {
		return tv_text1;
	}

	public void switchMode(int mode) {
		if (mode == MONTH) {
			if (MODE == MONTH) {
				tv_text2.setText(curMonth.substring(0, 7));
			} else {
				// Uses the week's Monday, so a week spanning two months switches to the earlier
				// month.
				curMonth = date2Str(str2Date(startDay, PATTERM_DAY), PATTERM_MONTH);
				tv_text2.setText(curMonth.substring(0, 7));
			}
			if (listener != null) {
				listener.onMonth(tv_text1, curMonth.substring(0, 7));
			}
		} else {
			if (MODE == MONTH) {
				// Picks the week containing curMonth's full date, not the first day of that month.
				startDay = getMonday(str2Date(curMonth, PATTERM_MONTH));
				endDay = getAddDay(startDay, 6);
				tv_text2.setText("(" + startDay + " - " + endDay + ")");
			} else {
				tv_text2.setText("(" + startDay + " - " + endDay + ")");
			}
			if (listener != null) {
				listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
			}

		}
		MODE = mode;
	}

	private String getMonday(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);

		date2Str(date, PATTERM_DAY);
		int add = 0;
		// Monday counts as the first day of the week: Sunday moves back six days and Saturday back
		// five.
		switch (c.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			add = -6;
			break;
		case Calendar.MONDAY:
			add = 0;
			break;
		case Calendar.TUESDAY:
			add = -1;
			break;
		case Calendar.WEDNESDAY:
			add = -2;
			break;
		case Calendar.THURSDAY:
			add = -3;
			break;
		case Calendar.FRIDAY:
			add = -4;
			break;
		case Calendar.SATURDAY:
			add = -5;
			break;
		}
		c.add(Calendar.DAY_OF_MONTH, add);

		return date2Str(c.getTime(), PATTERM_DAY);
	}

	public String getMonth() {
		return curMonth.substring(0, 7);
	}

	/**
	 * Expects a full yyyy-MM-dd string and returns the last day of its month in the same form, so
	 * any day of a 30-day month gives its 30th.
	 */
	public String getDaysForMoth(String month) {
		SimpleDateFormat dateFormater = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(str2Date(month, PATTERM_MONTH));
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return dateFormater.format(cal.getTime());
	}

	public String getStartDay() {
		return startDay;
	}

	public String getEndDay() {
		return endDay;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_left:
			sub();
			break;

		case R.id.rl_right:
			add();
			break;
		default:
			break;
		}
	}

	/**
	 * 日期转字符串.
	 * 
	 * @param date
	 *            the date
	 * @param patterm
	 *            the format
	 * @return the string
	 */
	private String date2Str(Date date, String patterm) {
		SimpleDateFormat sf = new SimpleDateFormat(patterm);

		return sf.format(date);
	}

	/**
	 * 字符串转日期.
	 * 
	 * @param str
	 *            the str
	 * @param patterm
	 *            the format
	 * @return the date
	 */
	private Date str2Date(String str, String patterm) {
		SimpleDateFormat sf = new SimpleDateFormat(patterm);
		// Stays null when the text does not match the pattern; the parse error is only printed.
		Date date = null;
		try {
			date = sf.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	private String getAddMonth(Date date, int add) {
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Calendar.add clamps the day, so the 31st moved into a 30-day month becomes the 30th.
		c.add(Calendar.MONTH, add);
		return date2Str(c.getTime(), PATTERM_MONTH);
	}

	private String getAddDay(String startDate, int add) {
		Date date = str2Date(startDate, PATTERM_DAY);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		// Adding to DAY_OF_YEAR also rolls over month and year ends.
		c.add(Calendar.DAY_OF_YEAR, add);
		return date2Str(c.getTime(), PATTERM_DAY);
	}

	private void add() {
		if (MODE == MONTH) {
			curMonth = getAddMonth(str2Date(curMonth, PATTERM_MONTH), 1);
			tv_text2.setText(curMonth.substring(0, 7));
			if (listener != null) {
				listener.onMonth(tv_text1, curMonth.substring(0, 7));
			}
		} else {
			// The next week starts the day after the current Sunday, so weeks stay back to back.
			startDay = getAddDay(endDay, 1);
			endDay = getAddDay(startDay, 6);
			tv_text2.setText("(" + startDay + " - " + endDay + ")");
			if (listener != null) {
				listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));

			}
		}
	}

	private void sub() {
		if (MODE == MONTH) {
			curMonth = getAddMonth(str2Date(curMonth, PATTERM_MONTH), -1);
			tv_text2.setText(curMonth.substring(0, 7));
			if (listener != null) {
				listener.onMonth(tv_text1, curMonth.substring(0, 7));
			}
		} else {
			// Steps back from the Monday to the previous Sunday, then six days before it.
			endDay = getAddDay(startDay, -1);
			startDay = getAddDay(endDay, -6);
			tv_text2.setText("(" + startDay + " - " + endDay + ")");
			if (listener != null) {
				listener.onWeek(tv_text1, paseDate(startDay), paseDate(endDay));
			}
		}
	}

	/**
	 * Turns a dotted week date into the dashed form used in listener callbacks.
	 */
	public String paseDate(String str) {
		Date date = str2Date(str, PATTERM_DAY);
		return date2Str(date, PATTERM_MONTH);
	}

	public void setDateListener(DateListener listener) {
		this.listener = listener;
	}

	public interface DateListener {
		void onMonth(TextView tv_text1, String month);

		void onWeek(TextView tv_text1, String startWeek, String endWeek);

	}

}
