/*
 * Extends ImageView so a layout can name an icon-font glyph instead of a bitmap, with optional
 * colours for the pressed and selected states. Both constructors run init, which reads the
 * IconPlus attributes and either keeps the drawable from the usual image attribute or replaces it
 * with a StateListDrawable. getDrawable builds that StateListDrawable from one IconicsDrawable
 * layer per state.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mikepenz.iconics.IconicsDrawable;
import com.syrelio.driver.R;

public class ImageViewPlus extends ImageView{
	
	public ImageViewPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	public ImageViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}
	
	
	/**
	 * Instance initializers run as soon as super(...) returns, so these state attribute ids are
	 * set before init uses them as state specs.
	 */
	int pressed 	= android.R.attr.state_pressed;
	int selected	= android.R.attr.state_selected;
	
	
	private void init(Context context, AttributeSet attrs, int defStyle) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconPlus, defStyle, 0);
		
		if (typedArray != null) {
			// Starts from the drawable set by the ordinary image attribute, which stays unless
			// both an icon name and a size are given.
			Drawable drawable = getDrawable();
			// As read here: 0 icon, 1 colour, 2 size, 3 pressed colour, 4 selected colour, 5
			// selected icon.
			String   icon 	 	   = typedArray.getString(0);  //默认的图标
			int 	iconSize 	   = typedArray.getDimensionPixelSize(2, -1); //大小
			if(!TextUtils.isEmpty(icon) && iconSize!=-1){
				int 	iconColor 	  = typedArray.getColor(1, 0);//默认颜色
				int 	iconPressedColor = typedArray.getColor(3, 0);//按下颜色
				int 	iconSelectedColor= typedArray.getColor(4, 0);//选中颜色
				String  iconSelected	= typedArray.getString(5);
				drawable = getDrawable(context, icon, iconColor, iconSize, iconPressedColor, iconSelectedColor, iconSelected);
			}
			setImageDrawable(drawable);
			typedArray.recycle();
		}
	}
	

	private Drawable getDrawable(Context context, String icon, int color, int size, int pressedColor, int selectedColor, String iconSelected) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		
		// StateListDrawable uses the first entry whose state set matches, so the selected layer
		// goes in before the pressed one and wins when the view is both; a selected icon with
		// colour 0 falls back to the normal colour.
		if(!TextUtils.isEmpty(iconSelected)){
			IconicsDrawable selectedDrawable = new IconicsDrawable(context, iconSelected);
			selectedDrawable.color(selectedColor==0?color:selectedColor);
			selectedDrawable.sizePx(size);
			stateListDrawable.addState(new int[]{selected}, selectedDrawable);
		}else if(selectedColor!=0){
			IconicsDrawable selectedDrawable = new IconicsDrawable(context, icon);
			selectedDrawable.color(selectedColor);
			selectedDrawable.sizePx(size);
			stateListDrawable.addState(new int[]{selected}, selectedDrawable);
		}
		
		if(pressedColor!=0){
			IconicsDrawable pressedDrawable = new IconicsDrawable(context, icon);
			if(pressedColor!=0)
			pressedDrawable.color(pressedColor);
			if(size!=-1)
			pressedDrawable.sizePx(size);
			stateListDrawable.addState(new int[]{pressed}, pressedDrawable);
		}

		IconicsDrawable iconicsDrawable = new IconicsDrawable(context, icon);
		if(color!=0)
		iconicsDrawable.color(color);
		if(size!=-1)
		iconicsDrawable.sizePx(size);
		
		// The empty state set matches every state, so this default layer must be added last or it
		// would hide the others.
		stateListDrawable.addState(new int[]{}, iconicsDrawable);
		
		return stateListDrawable;
	}
}
