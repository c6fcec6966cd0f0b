/*
 * Five-star rating row: setLevel shows the level as that many filled star icons followed by empty
 * ones in the inflated LinearLayout. Both icons come from the Start styleable, falling back to
 * light and gray star drawables.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrelio.driver.R;

public class Start extends RelativeLayout {
	/**
	 * Shared by every star ImageView; gives each star a right margin of padding_large.
	 */
	private LinearLayout.LayoutParams params;
	private int start_icon;
	private int start_empty_icon;
	private LinearLayout ll;
	private static final int MAX_LEVEL = 5;
	
	public Start(Context context) {
		this(context, null);
	}

	public Start(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public Start(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Start);
		start_icon = typedArray.getResourceId(0, R.drawable.public_star_light);
		start_empty_icon = typedArray.getResourceId(1, R.drawable.public_star_gray);
		typedArray.recycle();
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.view_start_level, null);
		params= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, (int)getContext().getResources().getDimension(R.dimen.padding_large), 0);
		ll = (LinearLayout) view.findViewById(R.id.ll);
		addView(view);
		setLevel(0);
	}

	public void setLevel(double level) {
		// Levels above five are ignored and the current stars stay.
		if (level > MAX_LEVEL) {
			return;
		}
		// Each accepted call rebuilds the whole row.
		ll.removeAllViews();
		// Fractions are dropped: 3.7 gives 3 filled and 2 empty stars, and 0.5 gives five empty
		// ones.
		int filledStars = (int) level;
		if (level == 0) {
			for (int i = 0; i < MAX_LEVEL; i++) {
				ImageView img = new ImageView(getContext());
				img.setLayoutParams(params);
				img.setImageResource(start_empty_icon);
				ll.addView(img);
			}
			return;
		}
		for (int i = 0; i < filledStars; i++) {
			ImageView img = new ImageView(getContext());
			img.setLayoutParams(params);
			img.setImageResource(start_icon);
			ll.addView(img);
		}
		for (int i = 0; i < MAX_LEVEL - filledStars; i++) {
			ImageView img = new ImageView(getContext());
			img.setLayoutParams(params);
			img.setImageResource(start_empty_icon);
			ll.addView(img);
		}
	}
}
