/*
 * Binds six count fields for one report entry of data type "3" to a single ReportAccountBean.
 * getPersonBean creates the bean from Application.currentRollList on first use, then copies the
 * trimmed text of every field into it. setPersonBean adopts a given bean, writes its counts into
 * the fields and clears changed. One watcher instance is attached to all six fields.
 */
package com.quavalia.etoou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;

/**
 * 人数
 */
public class PersonView extends RelativeLayout {

	private Context context;
	private View rootView;

	private EditText adultCountEdit;
	private EditText accompanyCountEdit;

	private EditText childCountEdit;
	private EditText elder60CountEdit;
	private EditText elder70CountEdit;
	private EditText studentCountEdit;
	
	/**
	 * Null until the first getPersonBean or setPersonBean call; afterwards getPersonBean always
	 * returns this same object.
	 */
	private ReportAccountBean personBean;
	
	/**
	 * False after construction and cleared again by setPersonBean; no method here sets it to true.
	 */
	public boolean changed;

	public PersonView(Context context) {
		super(context);
		initView(context);
	}

	public PersonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PersonView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void bindListeners() {
		PersonTextWatcher watcher = new PersonTextWatcher(this);
		this.adultCountEdit.addTextChangedListener(watcher);
		this.accompanyCountEdit.addTextChangedListener(watcher);
		this.childCountEdit.addTextChangedListener(watcher);
		this.elder60CountEdit.addTextChangedListener(watcher);
		this.elder70CountEdit.addTextChangedListener(watcher);
		this.studentCountEdit.addTextChangedListener(watcher);
	}

	private void initView(Context context) {
		this.context = context;
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.view_reportaccount_person, null);
		this.addView(rootView);
		this.adultCountEdit = (EditText) findViewById(R.id.edit_adult_counts);
		this.accompanyCountEdit = (EditText) findViewById(R.id.edit_all_accompany_counts);
		this.childCountEdit = (EditText) findViewById(R.id.edit_child_counts);
		this.elder60CountEdit = (EditText) findViewById(R.id.edit_elder60_counts);
		this.elder70CountEdit = (EditText) findViewById(R.id.edit_elder70_counts);
		this.studentCountEdit = (EditText) findViewById(R.id.edit_student_counts);
		this.changed = false;
		bindListeners();
	}

	/**
	 * Counts are stored as trimmed strings without parsing, so an empty field gives "" and " 12 "
	 * gives "12". A bean adopted through setPersonBean keeps its own ids and data type; only a
	 * bean created here takes them from the current roll list.
	 */
	public ReportAccountBean getPersonBean() {
		
		if (personBean == null) {
			personBean = new ReportAccountBean();
			personBean.setGuideId(Application.currentRollList.getGuideId());
			personBean.setRouteId(Application.currentRollList.getRouteId());
			personBean.setWagonNum(Application.currentRollList.getWagonNum());
			personBean.setDataType("3");
		}
		
		personBean.setAdultCounts(adultCountEdit.getText().toString().trim());
		personBean.setAllaccompanyCounts(accompanyCountEdit.getText().toString().trim());
		personBean.setChildCounts(childCountEdit.getText().toString().trim());
		personBean.setElder60Counts(elder60CountEdit.getText().toString().trim());
		personBean.setElder70Counts(elder70CountEdit.getText().toString().trim());
		personBean.setStudentCounts(studentCountEdit.getText().toString().trim());
		
		return personBean;
	}

	/**
	 * The bean is kept, not copied, so later getPersonBean calls write into the caller's object. A
	 * null bean throws at the first getter.
	 */
	public void setPersonBean(ReportAccountBean bean) {
		
		this.personBean = bean;
		
		this.adultCountEdit.setText(bean.getAdultCounts());
		this.accompanyCountEdit.setText(bean.getAllaccompanyCounts());
		
		this.childCountEdit.setText(bean.getChildCounts());
		this.elder60CountEdit.setText(bean.getElder60Counts());
		this.elder70CountEdit.setText(bean.getElder70Counts());
		this.studentCountEdit.setText(bean.getStudentCounts());
		
		// Cleared after all six setText calls, so it ends false whatever the watcher does during
		// those programmatic edits.
		this.changed = false;
	}
}
