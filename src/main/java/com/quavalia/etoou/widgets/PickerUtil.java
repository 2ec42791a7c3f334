/*
 * Owns a CustomDialog with the dialog_reportaccount_sceneries form in its custom area and keeps
 * package-visible references to the form's fields for PickerButtonListener and PriceTextWatcher.
 * The constructor builds everything: it finds the views, fills them from order or from defaults,
 * shows either the price rows or the sign-number row depending on pay type, and only then attaches
 * the listeners, so the initial fill does not reach the text watcher. Callers then call
 * showDialog, and the result arrives through callback.
 */
package com.quavalia.etoou.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.CitySelectView;

import java.text.DecimalFormat;

/**
 * Builds the add-or-edit dialog for a ReportAccountBean. A null order means a new record.
 * Otherwise the fields are filled from it, and PickerButtonListener writes edits back into that same
 * object.
 */
public class PickerUtil {
	
	Context context;
	ReportAccountBean order = null;
	DialogClickListener callback;
	
	CustomDialog dialog;
	
	EditText nameEdit;
	EditText adultCountEdit, studentCountEdit, childCountEdit, elder60CountEdit, elder70CountEdit;
	EditText adultPriceEdit, studentPriceEdit, childPriceEdit, elder60PriceEdit, elder70PriceEdit;
	CitySelectView citySelectView;
	
	/**
	 * A TextView rather than an EditText; it starts at "0" or the stored amount, and
	 * PickerButtonListener reads it as shown.
	 */
	TextView amountText;
	
	View signNumView;
	private View amountView;
	private View adultPriceView, studentPriceView, childPriceView, elder60PriceView, elder70PriceView;
	EditText signNumEdit;
	Button payTypeButton;
	private Button enterButton;
	private Button cancelButton;
	
	/**
	 * Loaded from R.array.pay_type_array; index 0 selects the price layout and index 1 requires a
	 * sign number, so the array needs at least two entries.
	 */
	String[] payTypes;
	
	public PickerUtil(Context context, ReportAccountBean order, DialogClickListener callback){
		this.context = context;
		this.order = order;
		this.callback = callback;
		
		dialog = new CustomDialog(this.context);
		
		initViews();
	}
	
	private void initViews() {
		
		// Must run before the lookups below, since those ids exist only in the inflated custom
		// layout.
		dialog.setCustomView(R.layout.dialog_reportaccount_sceneries);
		
		payTypes = context.getResources().getStringArray(R.array.pay_type_array);
		
		amountText = (TextView) dialog.findViewById(R.id.edit_amount);
		nameEdit = (EditText) dialog.findViewById(R.id.edit_name);
		citySelectView = (CitySelectView) dialog.findViewById(R.id.view_provincecity);
		amountView = dialog.findViewById(R.id.view_amount);
		
		signNumEdit = (EditText) dialog.findViewById(R.id.edit_signnum);
		signNumView = dialog.findViewById(R.id.view_signnum);
		
		// 票数
		adultCountEdit = (EditText) dialog.findViewById(R.id.edit_adult_counts);
		childCountEdit = (EditText) dialog.findViewById(R.id.edit_child_counts);
		elder60CountEdit = (EditText) dialog.findViewById(R.id.edit_elder60_counts);
		elder70CountEdit = (EditText) dialog.findViewById(R.id.edit_elder70_counts);
		studentCountEdit = (EditText) dialog.findViewById(R.id.edit_student_counts);
		
		// 单价
		adultPriceEdit = (EditText) dialog.findViewById(R.id.edit_adult_price);
		childPriceEdit = (EditText) dialog.findViewById(R.id.edit_child_price);
		elder60PriceEdit = (EditText) dialog.findViewById(R.id.edit_elder60_price);
		elder70PriceEdit = (EditText) dialog.findViewById(R.id.edit_elder70_price);
		studentPriceEdit = (EditText) dialog.findViewById(R.id.edit_student_price);
		
		adultPriceView = dialog.findViewById(R.id.view_adult_price);
		childPriceView = dialog.findViewById(R.id.view_child_price);
		elder60PriceView = dialog.findViewById(R.id.view_elder60_price);
		elder70PriceView = dialog.findViewById(R.id.view_elder70_price);
		studentPriceView = dialog.findViewById(R.id.view_student_price);
		
		payTypeButton = (Button) dialog.findViewById(R.id.btn_paytype);
		enterButton = (Button) dialog.findViewById(R.id.btn_enter);
		cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);
		
		fillFields();
		bindListeners();
	}

	private void fillFields() {
		
		if(order == null){
			// Add mode defaults to payTypes[0] with amount "0", which selects the price layout
			// below.
			dialog.setTitle(context.getString(R.string.tab_scenic_add));
			payTypeButton.setText(payTypes[0]);
			amountText.setText("0");
		}else{
			dialog.setTitle(context.getString(R.string.tab_scenic_details_title));
			nameEdit.setText(order.getName());
			signNumEdit.setText(order.getSignNum());
			amountText.setText(order.getAmount());
			payTypeButton.setText(order.getPaytype());
			citySelectView.setProvince(order.getProvince());
			citySelectView.setCity(order.getCity());
			
			// 票数
			studentCountEdit.setText(order.getStudentCounts());
			childCountEdit.setText(order.getChildCounts());
			adultCountEdit.setText(order.getAdultCounts());
			elder60CountEdit.setText(order.getElder60Counts());
			elder70CountEdit.setText(order.getElder70Counts());
			
			// 价格
			studentPriceEdit.setText(order.getStudentPrice());
			childPriceEdit.setText(order.getChildPrice());
			adultPriceEdit.setText(order.getAdultPrice());
			elder60PriceEdit.setText(order.getElder60Price());
			elder70PriceEdit.setText(order.getElder70Price());
			
		}
		
		// Compared after filling, so in edit mode any stored pay type other than payTypes[0] gets
		// the sign-number layout.
		if(payTypeButton.getText().toString().trim().equals(payTypes[0])){
			
			setPriceVisibility(View.VISIBLE);
			
			signNumView.setVisibility(View.GONE);
		}else{
			
			signNumView.setVisibility(View.VISIBLE);
			
			setPriceVisibility(View.GONE);
		}
	}
	
	private void bindListeners() {

		PickerButtonListener buttonListener = new PickerButtonListener(this);
		payTypeButton.setOnClickListener(buttonListener);
		enterButton.setOnClickListener(buttonListener);
		cancelButton.setOnClickListener(buttonListener);
		
		// One watcher instance serves all ten count and price fields, so an edit to any of them
		// reaches the same PriceTextWatcher.
		PriceTextWatcher priceTextWatcher = new PriceTextWatcher(this);
		adultCountEdit.addTextChangedListener(priceTextWatcher);
		childCountEdit.addTextChangedListener(priceTextWatcher);
		studentCountEdit.addTextChangedListener(priceTextWatcher);
		elder60CountEdit.addTextChangedListener(priceTextWatcher);
		elder70CountEdit.addTextChangedListener(priceTextWatcher);
		
		adultPriceEdit.addTextChangedListener(priceTextWatcher);
		childPriceEdit.addTextChangedListener(priceTextWatcher);
		studentPriceEdit.addTextChangedListener(priceTextWatcher);
		elder60PriceEdit.addTextChangedListener(priceTextWatcher);
		elder70PriceEdit.addTextChangedListener(priceTextWatcher);
	}
	
	/**
	 * Checks run in the order province and city, name, sign number, and stop at the first failure
	 * with a toast. The sign number is required only for payTypes[1]; other non-first types pass
	 * without one.
	 */
	final boolean validate() {

		boolean result = false;

		if(TextUtils.isEmpty(citySelectView.getProvince()) || TextUtils.isEmpty(citySelectView.getCity())) {
			ToastUtil.showShort(context, context.getString(R.string.warning_select_city));
			return result;
		}

		if(TextUtils.isEmpty(readText(nameEdit))){
			ToastUtil.showShort(context, context.getString(R.string.warning_input_scenic));
			return result;
		}

		if(TextUtils.isEmpty(signNumEdit.getText().toString().trim()) && payTypeButton.getText().toString().trim().equals(payTypes[1])){
			ToastUtil.showShort(context, context.getString(R.string.hint_input_signnum));
			return result;
		}
		
		result = true;

		return result;
	}

	/**
	 * Each parsed double is added to the int with +=, which truncates the running sum. Example:
	 * adult "2" and child "1.5" give 2, then (int)(2 + 1.5) = 3, so "3" is returned.
	 */
	final String computeTotalCount(){
		
		int totalCount = 0;
		
		totalCount += parseNumber(adultCountEdit);
		totalCount += parseNumber(elder60CountEdit);
		totalCount += parseNumber(elder70CountEdit);
		totalCount += parseNumber(childCountEdit);
		totalCount += parseNumber(studentCountEdit);
		
		return totalCount+"";
	}
	
	// 总价 = 单价 * 数量
	final String computeTotalPrice(){
		
		double totalPrice = 0;
		
		totalPrice += parseNumber(adultCountEdit) * parseNumber(adultPriceEdit);
		totalPrice += parseNumber(elder60CountEdit) * parseNumber(elder60PriceEdit);
		totalPrice += parseNumber(elder70CountEdit) * parseNumber(elder70PriceEdit);
		totalPrice += parseNumber(childCountEdit) * parseNumber(childPriceEdit);
		totalPrice += parseNumber(studentCountEdit) * parseNumber(studentPriceEdit);
		
		// The pattern has no fraction digits, so the sum is rounded with DecimalFormat's default
		// half-even mode and printed without grouping. Example: 3 × 12.5 = 37.5 gives "38", while
		// 2 × 12.25 = 24.5 gives "24".
		return new DecimalFormat("###############").format(totalPrice);
	}
	
	/**
	 * Blank or whitespace-only text counts as 0; any other non-numeric text makes
	 * Double.parseDouble throw NumberFormatException.
	 */
	private double parseNumber(EditText view){
		
		String number = readText(view);
		
		if(TextUtils.isEmpty(number)){
			return 0;
		}else{
			return Double.parseDouble(number);
		}
	}
	
	/**
	 * Shows the dialog built in the constructor; nothing is rebuilt here.
	 */
	public void showDialog(){
		dialog.show();
	}

	private String readText(EditText view){
		
		return view.getText().toString().trim();
	}
	
	/**
	 * The five price rows and the amount row switch together; the sign-number row is toggled
	 * separately by fillFields.
	 */
	void setPriceVisibility(int visibility){
		
		studentPriceView.setVisibility(visibility);
		
		childPriceView.setVisibility(visibility);
		
		adultPriceView.setVisibility(visibility);
		
		elder60PriceView.setVisibility(visibility);
		
		elder70PriceView.setVisibility(visibility);
		
		amountView.setVisibility(visibility);
	}
}
