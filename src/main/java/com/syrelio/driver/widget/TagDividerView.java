/*
 * Divider row with a text label: android:text fills the TextView of layout_tagdivider and setText
 * replaces it later; only the attribute-taking constructor exists.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

public class TagDividerView extends LinearLayout{
	
	private static final int[] mAttr = new int[]{
		android.R.attr.text  //0
	};
	
	TextView tv;
	
	public TagDividerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray ta = context.obtainStyledAttributes(attrs, mAttr);
		String text = ta.getString(0);
		ta.recycle();
		initView(context, text);
	}
	
	private void initView(Context context, String text) {
		// With this as root the layout is attached here and inflate returns this view, so
		// findViewById searches its children.
		View v = LayoutInflater.from(context).inflate(R.layout.layout_tagdivider, this);
		tv = (TextView) v.findViewById(R.id.tv);
		tv.setText(text);
	}
	
	public void setText(int resId){
		tv.setText(resId);
	}
	
	public void setText(String tag){
		tv.setText(tag);
	}
	
}
