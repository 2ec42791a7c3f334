/*
 * Builds a vertical strip of 27 equal-height cells, "#" followed by A to Z, but only when
 * buildIndex is called; the constructors just keep the context. buildIndex also stores the given
 * listener and gives touch handling for the whole strip to LetterIndexTouchListener, which
 * receives this view.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.OnActionListener;
import com.quavalia.etoou.util.DensityUtil;

/**
 * A-Z字母导航栏
 */
public class LetterIndexView extends LinearLayout {

	private Context context;

	OnActionListener listener;

	/**
	 * Always 27 slots: slot 0 holds "#" and slots 1 to 26 hold A to Z. Each slot stays null until
	 * buildIndex fills it.
	 */
	private TextView[] letterViews = new TextView[27];

	public LetterIndexView(Context context) {
		super(context);
		this.context = context;
	}

	public LetterIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Recolors every cell, so it must run after buildIndex; otherwise the first slot is still null
	 * and the call throws.
	 */
	final void setTextColor(int color) {
		int i = 0;
		while (i < 27) {
			this.letterViews[i].setTextColor(color);
			i++;
		}
	}

	public void buildIndex(OnActionListener listener) {
		this.listener = listener;
		this.setBackgroundColor(getResources().getColor(R.color.transparent));
		this.setOrientation(VERTICAL);
		this.setGravity(Gravity.CENTER);
		int i = 0;
		while (i < 27) {
			this.letterViews[i] = new TextView(this.context);
			this.letterViews[i].setGravity(Gravity.CENTER);
			// Adding 64 maps slot 1 to 65 ('A') and slot 26 to 90 ('Z'). Slot 0 would give '@',
			// which is why it is labelled "#" instead.
			char letter = (char) (i + 64);
			if (i == 0) {
				this.letterViews[i].setText("#");
			} else {
				this.letterViews[i].setText("" + letter);
			}
			this.letterViews[i].setPadding(DensityUtil.dip2px(this.context, 5.0f), 0,
					DensityUtil.dip2px(this.context, 5.0f), 0);
			this.letterViews[i].setBackgroundColor(16711680);
			this.letterViews[i].setTextSize(12.0f);
			this.letterViews[i].setTextColor(getResources().getColor(
					R.color.font_blue));
			// Zero height with weight 1 divides the strip's height equally among all 27 cells.
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
			lp.weight = 1.0f;
			this.letterViews[i].setLayoutParams(lp);
			this.addView(this.letterViews[i]);
			i++;
		}
		this.setOnTouchListener(new LetterIndexTouchListener(this));
	}
}
