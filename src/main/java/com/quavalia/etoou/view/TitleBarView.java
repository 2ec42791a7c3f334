/*
 * Provides a reusable title bar. It inflates view_title_bar as its single child and keeps
 * references to a back button, a title, three text buttons, an image button and a button used as a
 * spinner. Each setter shows its control and attaches the caller's text, image or listener, so
 * controls keep the state the layout gives them until a setter is called. The background setters
 * act on the inflated content rather than on this view. The default back behaviour and the
 * spinner's choice handling come from TitleBarBackClickListener and TitleBarSpinnerClickListener,
 * which both receive this view.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.widgets.DialogClickListener;

public class TitleBarView extends RelativeLayout {

    private ImageButton backButton;
    private Button rightButton;
    private Button rightButton1;
    private TextView titleText;
    private View contentView;
    Context context;
    private Button rightButton2;
    Button rightSpinner;
    private ImageButton rightImageButton;

    /**
     * All three constructors run the same initView, so the bar is built the same way whether it is
     * created in code or inflated from XML.
     */
    public TitleBarView(Context context) {
        super(context);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(
                R.layout.view_title_bar, null);
        addView(contentView);

        backButton = (ImageButton) contentView
                .findViewById(R.id.view_title_bar_btn_back);
        rightButton = (Button) contentView
                .findViewById(R.id.view_title_bar_btn_right);
        rightButton1 = (Button) contentView
                .findViewById(R.id.view_title_bar_btn_right1);
        rightButton2 = (Button) contentView
                .findViewById(R.id.view_title_bar_btn_right2);
        rightSpinner = (Button) contentView
                .findViewById(R.id.view_title_bar_spinner_right);
        rightImageButton = (ImageButton) contentView.findViewById(R.id.view_title_bar_imgbtn_right);
        titleText = (TextView) contentView
                .findViewById(R.id.view_title_bar_txt_title);
    }

    /**
     * 显示后退按钮
     */

    public void showBackButton() {
        // Uses the default back behaviour from TitleBarBackClickListener. setBackButton replaces it
        // with a caller-supplied listener.
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new TitleBarBackClickListener(this));
    }

    /**
     * drawableId is a drawable resource id; it and the listener replace any previous image and
     * handler.
     */
    public void setRightImageButton(int drawableId, View.OnClickListener clickListener) {
        rightImageButton.setVisibility(View.VISIBLE);
        rightImageButton.setImageResource(drawableId);
        rightImageButton.setOnClickListener(clickListener);
    }

    /**
     * 设置标题
     *
     * @param title
     * @param color
     */

    public void setTitleColor(String title, int color) {
        // color is a color int, as setTextColor expects, not a color resource id.
        titleText.setText(title);
        titleText.setTextColor(color);
    }

    /**
     * 右面按钮
     *
     * @param rightText
     * @param listener
     */

    public void setRightButton(String rightText,
                               android.view.View.OnClickListener listener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(rightText);
        rightButton.setOnClickListener(listener);
    }

    public void setRightSpinner(final String[] mode, final DialogClickListener listener) {
        rightSpinner.setVisibility(View.VISIBLE);
        // mode must hold at least one entry. The first entry becomes the initial text, and the
        // whole array goes to TitleBarSpinnerClickListener together with the caller's
        // DialogClickListener.
        rightSpinner.setText(mode[0]);
        rightSpinner.setOnClickListener(new TitleBarSpinnerClickListener(this, mode, listener));
    }

    public void setRightButton1(String rightText1,
                                android.view.View.OnClickListener listener1) {
        rightButton1.setVisibility(View.VISIBLE);
        rightButton1.setText(rightText1);
        rightButton1.setOnClickListener(listener1);
    }

    /**
     * back按钮
     *
     * @param listener
     */

    public void setBackButton(android.view.View.OnClickListener listener) {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(listener);
    }

    /**
     * Spelled with a capital G, so this is a separate method and does not override
     * View.setBackgroundColor. Calling setBackgroundColor still paints the outer view.
     */
    public void setBackGroundColor(int color) {
        contentView.setBackgroundColor(color);
    }

    /**
     * Overridden so a resource background goes to the inflated content view. The outer
     * RelativeLayout's own background is not changed by this call.
     */
    @Override
    public void setBackgroundResource(int resId) {
        contentView.setBackgroundResource(resId);
    }

    /**
     * vis is a View visibility constant such as View.VISIBLE or View.GONE. Unlike setRightButton1,
     * this changes neither the text nor the listener.
     */
    public void setRightButton1Show(int vis) {
        rightButton1.setVisibility(vis);
    }

    /**
     * rightButton2 has no setter for text or a listener here; this only toggles its visibility.
     */
    public void setRightButton2Show(int vis) {
        rightButton2.setVisibility(vis);
    }

    public void setRightSpinnerText(String text) {
        // Also makes the button visible, so it can appear without setRightSpinner. In that case
        // this method attaches no click listener.
        rightSpinner.setVisibility(View.VISIBLE);
        rightSpinner.setText(text);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
