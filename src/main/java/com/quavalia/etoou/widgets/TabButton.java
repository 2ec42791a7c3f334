/*
 * A tab view inflated from view_tabbutton, with a name label, an optional number badge and an
 * arrow marking the checked state. CustomViewPager drives it: setCheck on page changes,
 * setNameText when tabs are shown, and setNumberText with setNumberTextStyle for badges.
 */
package com.quavalia.etoou.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;

public class TabButton extends RelativeLayout {
	
    private Context context;
	private View rootView;
	
	private TextView nameText;
	private TextView numberText;
	private ImageView arrowImage;
	
	private boolean checked = false;

	
	public TabButton(Context context) {
		super(context);
		initView(context);
	}
	
	public TabButton(Context context, AttributeSet attrs){
		super(context, attrs);
		initView(context);
	}
	
	public TabButton(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context) {
		this.context = context;

		// Added as a child right after inflating, so findViewById on this view below finds the
		// inner views.
		rootView = LayoutInflater.from(this.context).inflate(R.layout.view_tabbutton, null);
		
		this.addView(rootView);
		
		nameText = (TextView) findViewById(R.id.view_tabbutton_txt_name);
		numberText = (TextView) findViewById(R.id.view_tabbutton_txt_number);
		arrowImage = (ImageView) findViewById(R.id.view_tabbutton_img_arrow);
	}
	
	/**
	 * Unchecked tabs hide the arrow with INVISIBLE, which keeps its layout space so the label does
	 * not shift between states.
	 */
	public void setCheck(boolean isCheck){
		if(isCheck){
			checked = true;
			nameText.setTextColor(context.getResources().getColor(R.color.font_white));
			arrowImage.setVisibility(View.VISIBLE);
		}else{
			checked = false;
			nameText.setTextColor(context.getResources().getColor(R.color.font_light_blue));
			arrowImage.setVisibility(View.INVISIBLE);
		}
	}
	
	public void setNameText(String name){
		nameText.setText(name);
	}
	
	public void setNumberText(String number){
		// isShown is also false when an ancestor is hidden; this then still sets the badge itself
		// to VISIBLE.
		if(!numberText.isShown()){
			numberText.setVisibility(View.VISIBLE);
		}
		
		numberText.setText(number);
	}
	
	public void setNumberTextStyle(int colorindex){
		// Only 0 to 3 pick a background; any other value, such as index 4 from setTabBadge, leaves
		// the current one.
		switch(colorindex){
			case 0:
				numberText.setBackgroundResource(R.drawable.tab_button_num_bg_white);
				break;
			case 1:
				numberText.setBackgroundResource(R.drawable.tab_button_num_bg_green);
				break;
			case 2:
				numberText.setBackgroundResource(R.drawable.tab_button_num_bg_orange);
				break;
			case 3:
				numberText.setBackgroundResource(R.drawable.tab_button_num_bg_red);
				break;
		}
	}
}
