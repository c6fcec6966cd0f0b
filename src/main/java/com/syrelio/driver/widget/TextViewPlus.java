/*
 * Extends TextView so each compound drawable can be an icon-font glyph named in XML, with its own
 * colour and pixel size. init reads the AllDerectionIcon attributes, builds an IconicsDrawable
 * through getDrawable for each side that names an icon, and installs all four together. Sides
 * without an icon keep their existing compound drawable, and the constructor without attributes
 * skips init.
 */
package com.syrelio.driver.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.syrelio.driver.R;

public class TextViewPlus extends TextView{
	
	public TextViewPlus(Context context) {
		super(context);
	}
	public TextViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	public TextViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}
	
	int pressed 	= android.R.attr.state_pressed;
	int selected	= android.R.attr.state_selected;
	
	
	@SuppressLint("Recycle")
	private void init(Context context, AttributeSet attrs, int defStyle) {
		String iconLeft, iconTop, iconRight, iconBottom;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AllDerectionIcon, defStyle, 0);
		if (typedArray != null) {
			// Array order is left, top, right, bottom, matching the setCompoundDrawables call
			// below.
			Drawable[] drawables = getCompoundDrawables();
			// As read here, indexes 0 to 3 are sizes, 4 to 7 icon names and 8 to 11 colours, each
			// group in left, right, top, bottom order.
			if((iconLeft=typedArray.getString(4))!=null && !TextUtils.isEmpty(iconLeft)){
				int iconLeftColor = typedArray.getColor(8, 0);//图标颜色
				int iconLeftSize = typedArray.getDimensionPixelSize(0, -1); //大小
				drawables[0] = getDrawable(context, iconLeft, iconLeftColor, iconLeftSize);
			}
			if((iconTop=typedArray.getString(6))!=null && !TextUtils.isEmpty(iconTop)){
				int iconTopColor = typedArray.getColor(10, 0);//图标颜色
				int iconTopSize = typedArray.getDimensionPixelSize(2, -1); //大小
				drawables[1] = getDrawable(context, iconTop, iconTopColor, iconTopSize);
			}
			if((iconRight=typedArray.getString(5))!=null && !TextUtils.isEmpty(iconRight)){
				int iconRightColor = typedArray.getColor(9, 0);//图标颜色
				int iconRightSize = typedArray.getDimensionPixelSize(1, -1); //大小
				drawables[2] = getDrawable(context, iconRight, iconRightColor, iconRightSize);
			}
			if((iconBottom=typedArray.getString(7))!=null && !TextUtils.isEmpty(iconBottom)){
				int iconBottomColor = typedArray.getColor(11, 0);//图标颜色
				int iconBottomSize = typedArray.getDimensionPixelSize(3, -1); //大小
				drawables[3] = getDrawable(context, iconBottom, iconBottomColor, iconBottomSize);
			}
			typedArray.recycle();
			setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
		}
	}
	

	/**
	 * A colour of 0 means "not set" and leaves the IconicsDrawable default; a size of -1 sizes the
	 * icon to the text.
	 */
	private Drawable getDrawable(Context context, String icon, int color, int size) {
		IconicsDrawable drawable = new IconicsDrawable(context, icon);
		if(color!=0)
			drawable.color(color);
			// getTextSize() is already in pixels, so the fallback passes it to sizePx directly;
			// the else pairs with this size check.
			if(size!=-1)
			drawable.sizePx(size);
		else
			drawable.sizePx((int) getTextSize());
		return drawable;
	}
}
