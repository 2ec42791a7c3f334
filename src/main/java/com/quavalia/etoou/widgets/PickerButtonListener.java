/*
 * Handles the three buttons of the PickerUtil form, reading and writing PickerUtil's
 * package-visible fields. The pay-type button opens an option dialog over payTypes, the enter
 * button collects the form, validates it and hands a ReportAccountBean to the callback, and the
 * cancel button dismisses. Enter never dismisses the dialog itself.
 */
package com.quavalia.etoou.widgets;

import android.view.View;

import com.quavalia.etoou.R;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.model.ReportAccountBean;
import com.quavalia.etoou.util.DialogUtils;

class PickerButtonListener implements View.OnClickListener {

	PickerButtonListener(PickerUtil editor){
		
		this.editor = editor;
	}
	
	@Override
	public void onClick(View v) {

		switch(v.getId()){
			case R.id.btn_paytype:
				// Passes the currently shown pay type together with the whole payTypes array.
				DialogUtils.showOptionDialog(editor.context, editor.payTypeButton.getText().toString().trim(), editor.payTypes, new PickerItemListener(this));
				break;
			case R.id.btn_enter:
				
				String amount = editor.amountText.getText().toString().trim();
				String signNum = editor.signNumEdit.getText().toString().trim();
				
				// Only one of the two payment details is kept. Example: amount "120" and sign
				// number "A7" are saved as amount "120" with sign "" under payTypes[0], and as
				// amount "0" with sign "A7" under any other type.
				if(editor.payTypeButton.getText().toString().trim().equals(editor.payTypes[0])){
					signNum = "";
				}else{
					amount = "0";
				}

				String name = editor.nameEdit.getText().toString().trim();
				String payType = editor.payTypeButton.getText().toString().trim();
				String province = editor.citySelectView.getProvince();
				String city = editor.citySelectView.getCity();

				String adultCounts = editor.adultCountEdit.getText().toString().trim();
				String studentCounts = editor.studentCountEdit.getText().toString().trim();
				String childCounts = editor.childCountEdit.getText().toString().trim();
				String elder60Counts = editor.elder60CountEdit.getText().toString().trim();
				String elder70Counts = editor.elder70CountEdit.getText().toString().trim();
				
				String adultPrice = editor.adultPriceEdit.getText().toString().trim();
				String studentPrice = editor.studentPriceEdit.getText().toString().trim();
				String childPrice = editor.childPriceEdit.getText().toString().trim();
				String elder60Price = editor.elder60PriceEdit.getText().toString().trim();
				String elder70Price = editor.elder70PriceEdit.getText().toString().trim();
				
				// validate shows its own toast on failure, so an invalid form simply stays open
				// and nothing is sent.
				if(editor.validate()){
					
					// Edit mode mutates the caller's bean in place and reports resultCode 1; add
					// mode builds a new bean and reports 0.
					if(editor.order != null){
						
						editor.order.setName(name);
						editor.order.setAmount(amount);
						editor.order.setPaytype(payType);
						editor.order.setProvince(province);
						editor.order.setCity(city);
						// The total is recomputed from the five count fields at the moment enter
						// is tapped.
						editor.order.setCounts(editor.computeTotalCount());
						editor.order.setSignNum(signNum);
						// 门票数
						editor.order.setAdultCounts(adultCounts);
						editor.order.setStudentCounts(studentCounts);
						editor.order.setChildCounts(childCounts);
						editor.order.setElder60Counts(elder60Counts);
						editor.order.setElder70Counts(elder70Counts);
						// 价格
						editor.order.setAdultPrice(adultPrice);
						editor.order.setStudentPrice(studentPrice);
						editor.order.setChildPrice(childPrice);
						editor.order.setElder60Price(elder60Price);
						editor.order.setElder70Price(elder70Price);
						
						editor.callback.onDialogResult(editor.dialog, 1, editor.order);
					}else{
						
						ReportAccountBean order = new ReportAccountBean();
			
						// New records get data type "4" and take guide, route and wagon from
						// Application.currentRollList.
						order.setDataType("4");
						// Application.currentRollList must be set before enter is tapped in add mode.
						order.setGuideId(Application.currentRollList.getGuideId());
						order.setRouteId(Application.currentRollList.getRouteId());
						order.setWagonNum(Application.currentRollList.getWagonNum());
			
						order.setName(name);
						order.setAmount(amount);
						order.setPaytype(payType);
						order.setProvince(province);
						order.setCity(city);
						order.setSignNum(signNum);
						
						order.setAdultCounts(adultCounts);
						order.setStudentCounts(studentCounts);
						order.setChildCounts(childCounts);
						order.setElder60Counts(elder60Counts);
						order.setElder70Counts(elder70Counts);
						
						order.setCounts(editor.computeTotalCount());
						
						order.setAdultPrice(adultPrice);
						order.setStudentPrice(studentPrice);
						order.setChildPrice(childPrice);
						order.setElder60Price(elder60Price);
						order.setElder70Price(elder70Price);

						editor.callback.onDialogResult(editor.dialog, 0, order);
					}
				}
				
				break;
			case R.id.btn_cancel:
				// Cancel closes the dialog without calling the callback.
				editor.dialog.dismiss();
				break;
		}
	}
	
	final PickerUtil editor;
}
