/*
 * Lets the user pick members and assign them to a vehicle. onCreate inflates the layout, and
 * initViews finds the widgets and binds listeners. initData then takes one of two paths: in
 * re-allot mode it uploads the current roll list straight away with its wagon number cleared;
 * otherwise it loads members on a background thread. Helper task and listener objects call back
 * into the package-private methods here (handleResult, updateSelection, updateAllotButton,
 * startAllot). They share selectedItems, a public static map used as a set of member ids, which
 * initViews replaces on each creation.
 */
package com.quavalia.etoou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.quavalia.etoou.R;
import com.quavalia.etoou.adapter.AllotCarAdapter;
import com.quavalia.etoou.interf.Application;
import com.quavalia.etoou.interf.OnMemberListener;
import com.quavalia.etoou.model.ImportRollListBean;
import com.quavalia.etoou.model.MemberBean;
import com.quavalia.etoou.model.RequestResultBean;
import com.quavalia.etoou.model.RollListBean;
import com.quavalia.etoou.util.LoadingDialogUtil;
import com.quavalia.etoou.util.ToastUtil;
import com.quavalia.etoou.view.LetterIndexView;
import com.quavalia.etoou.view.TitleBarView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <strong>功能：</strong>将会员人员分配到对应的车上
 * 
 * @see LetterIndexView
 * @see TitleBarView
 */
public class AllotCarActivity extends Activity {

	/**
	 * 会员列表适配器
	 */
	AllotCarAdapter adapter;
	TitleBarView titleBar;
	/**
	 * 所选项
	 */
	public static HashMap selectedItems;
	/**
	 * 显示会员列表
	 */
	ListView listView;
	TextView letterText;
	private LetterIndexView letterIndex;
	/**
	 * 全选。
	 */
	CheckBox selectAllBox;
	/** 分配按钮 */
	private Button allotButton;
	boolean allSelected = false;
	int sortMode = 0;
	/**
	 * 会员列表
	 */
	ArrayList items;
	boolean isReAllot = false;// 重新分车标记
	OnMemberListener callback = new AllotCarMemberChosenListener(
			this);
	/** UI 线程操作的 Handler */
	Handler handler = new AllotCarHandler(
			this);

	/**
	 * 生成 ImportRollListBean 类型的导入列表对象<br>
	 * 用于上传分车信息
	 * 
	 * @param roll
	 * @return
	 */
	private ImportRollListBean convertToAllotInfo(RollListBean roll) {
		// Copies twelve roll fields into the upload bean; any other field of ImportRollListBean
		// keeps its default value.
		ImportRollListBean bean = new ImportRollListBean();
		bean.setId(roll.getId());
		bean.setGuideId(roll.getGuideId());
		bean.setRouteId(roll.getRouteId());
		bean.setRouteNum(roll.getRouteNum());
		bean.setWagonNum(roll.getWagonNum());
		bean.setCompanyId(roll.getCompanyId());
		bean.setCompanyName(roll.getCompanyName());
		bean.setRouteNoteUrl(roll.getRouteNoteUrl());
		bean.setMemberCounts(roll.getMemberCounts());
		bean.setRouteName(roll.getRouteName());
		bean.setCreateTime(roll.getCreateTime());
		bean.setStartTime(roll.getStartTime());
		return bean;
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleBar = (TitleBarView) this.findViewById(R.id.view_title);
		titleBar.setTitle(getString(R.string.activity_allot_car_title));
		listView = (ListView) this
				.findViewById(R.id.activity_allotcar_listview);
		letterIndex = (LetterIndexView) findViewById(R.id.view_letter_index);
		letterText = (TextView) findViewById(R.id.tab_allotcar_groups_txt_letter);
		// Replacing the static map here clears any selection left behind by an earlier instance,
		// before any listener can touch it.
		selectedItems = new HashMap();
		// 全选Box
		selectAllBox = (CheckBox) findViewById(R.id.btn_select_all);
		// 分配按钮
		allotButton = (Button) findViewById(R.id.activity_allotcar_btn_allot);
		// Must run last, because it dereferences titleBar, letterIndex, allotButton and
		// selectAllBox, which are all found above.
		bindListeners();
	}

	/**
	 * 开始分配
	 */
	void startAllot(final int sortType) {
		// The dialog is shown first; the sort is posted to the handler rather than run inline, so
		// it starts only after this call returns.
		LoadingDialogUtil.show(this,
				getString(R.string.process_default_wait));
		// 在UI线程分配
		handler.post(new AllotCarSortTask(
				this, sortType));
	}

	/**
	 * Each call starts a new thread for the upload, so the network work stays off the caller's
	 * thread.
	 */
	private void submitAllot(ImportRollListBean rollInfo) {
		// 提交线程
		new Thread(new AllotCarImportTask(this,
				rollInfo)).start();
	}

	/**
	 * 车辆分配结果处理
	 * <p>
	 * 返回的“100”表示成功
	 * 
	 * @param resultBean
	 */
	void handleResult(RequestResultBean resultBean) {
		// Only status "100" counts as success. The loading dialog stays open and the returned
		// RollListBean is converted and uploaded. Any other status, for example "200", dismisses
		// the dialog and shows the failure toast.
		if (resultBean.getStatus().equals("100")) {
			// 分车成功
			submitAllot(convertToAllotInfo((RollListBean) resultBean
					.getObject()));
		} else {
			LoadingDialogUtil.dismiss();
			ToastUtil.showShort(this, getString(R.string.activity_allot_car_fail));
		}
	}

	/**
	 * isRemove true drops each member's id; false stores id→0. Map keys are unique, so adding
	 * members A and B twice still leaves a size of 2, which updateAllotButton then shows as "(2)".
	 */
	final void updateSelection(ArrayList members, boolean isRemove) {
		if (isRemove) {
			for (int i = 0; i < members.size(); i++) {
				selectedItems
						.remove(((MemberBean) members.get(i)).getMemberId());
			}
		} else {
			for (int i = 0; i < members.size(); i++) {
				selectedItems.put(((MemberBean) members.get(i)).getMemberId(),
						0);
			}
		}
	}

	/**
	 * 初始化
	 * 
	 * @see #loadData()
	 */
	private void initData() {
		Intent intent = this.getIntent();
		// With no extras, isReAllot stays false and the member list is loaded instead.
		if (null != intent.getExtras()) {
			this.isReAllot = intent.getExtras()
					.getBoolean("isReAllotCar", false);
		}
		// 重新分车，直接提交整车信息
		if (isReAllot) {
			// This changes the shared Application.currentRollList itself, before conversion, so
			// the uploaded bean carries an empty wagon number and the shared object stays changed
			// afterwards.
			Application.currentRollList.setWagonNum(""); // 清空车号
			submitAllot(convertToAllotInfo(Application.currentRollList));
		} else {
			loadData();
		}
	}

	/**
	 * 加载会员信息
	 * 
	 * @see #initData()
	 */
	final void loadData() {
		// The dialog opened here is expected to be closed by the load task's chain of callbacks;
		// this method does not close it.
		LoadingDialogUtil.show(this,
				getString(R.string.process_loading_wait));
		new Thread(new AllotCarLoadTask(this))
				.start();
	}

	/**
	 * 绑定通用事件
	 * <p>
	 * 被 {@link #initViews()} 调用，仅执行一次。
	 * 
	 * @see #initViews()
	 */
	private void bindListeners() {
		titleBar.showBackButton();
		letterIndex.setVisibility(View.VISIBLE);
		// The index is made visible before it is built, and the tip callback reports the letter
		// the user touches.
		letterIndex
				.buildIndex(new AllotCarTipCallback(
						this));
		// The spinner's entries come from view_style_array; AllotCarSpinnerSelectListener receives
		// the chosen index.
		titleBar.setRightSpinner(getResources().getStringArray(
				R.array.view_style_array),
				new AllotCarSpinnerSelectListener(this));
		allotButton
				.setOnClickListener(new AllotCarAllotClickListener(
						this));
		selectAllBox
				.setOnClickListener(new AllotCarSelectAllListener(
						this));
	}

	/**
	 * 更新 {@link #allotButton} 显示文字
	 */
	final void updateAllotButton() {
		// The label is the resource text plus the selection count, e.g. three ids selected gives
		// "...(3)".
		allotButton.setText(getString(R.string.activity_allot_car_allot) + "("
				+ selectedItems.size() + ")");
	}

	/**
	 * 继承的生命周期函数
	 * 
	 * @see #initViews() 初始化基本控件
	 * @see #initData() 加载数据
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allotcar);
		// 初始化视图控件
		initViews();
		// 加载数据
		initData();
	}

}
