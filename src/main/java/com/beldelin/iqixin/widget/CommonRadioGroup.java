/*
 * A LinearLayout that acts as a radio group for RadioButtons anywhere in its subtree, including
 * inside nested layouts. addView notices a checked button as it is added, either directly or
 * inside a child layout, unchecks the button recorded before, and stores the new id through
 * setCheckedId, which notifies the group listener. The checking flag is raised around these
 * programmatic unchecks. initListeners builds a check listener and a hierarchy listener, each
 * given this group, and outside hierarchy listeners are stored on the internal one instead of
 * replacing it.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/*****
 * 单选组，RadioButton可以放在子布局中
 *
 */
public class CommonRadioGroup extends LinearLayout {
    
	/**
	 * -1 means no button has been recorded as checked.
	 */
	int checkedId = -1;
	
	/**
	 * 正在切换选中状态的标识
	 */
	boolean checking = false;
	
	/**
	 * 观察者模式
	 */
	private OnRadioGroupCheckedChangeListener checkedListener;

	/**
	 * Created in initListeners with a reference to this group.
	 */
	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	
	public CommonRadioGroup(Context context) {
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		initListeners();
	}

	public CommonRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListeners();
	}

	/**
	 * 初始化各监听器
	 */
	private void initListeners() {
		//checkedChangeListener
		this.checkedChangeListener = new CommonRadioGroupCheckListener(this);
		//hierarchyChangeListener
		this.hierarchyListener = new RadioGroupHierarchyListener(this);
		// super is called because this class overrides setOnHierarchyChangeListener to store
		// outside listeners; calling the override here would not install the internal listener.
		super.setOnHierarchyChangeListener(hierarchyListener);
	}
	
	private RadioGroupHierarchyListener hierarchyListener;
	
	/****
	 * 默认是没有check的
	 * 可以设置默认的Checked选项
	 * @param id  设置某个RadioButton的Id
	*/
	final void setChildChecked(int id, boolean checked){
		// findViewById searches the whole subtree, so nested buttons are found. Ids that are
		// missing or belong to something other than a RadioButton are skipped.
		View cv = (View) this.findViewById(id);
		if (cv != null && cv instanceof RadioButton) {
			((RadioButton)cv).setChecked(checked);
		}
	}
	
	/***
	 * 设置选择的RadioButton的Id
	 * 同时根据是否设置了选择的监听器进行内部处理
	 */
	final void setCheckedId(int checkedId) {
		// Records the id and notifies the listener on every call, even when the id did not change.
		this.checkedId = checkedId;

		if (checkedListener != null) {
			checkedListener.onCheckedChanged(this, this.checkedId);
		}
	}
	
	/***
	 * 返回子View（包括嵌套布局）中的最后一个RadioButton
	 * @param parentView  是一个LinearLayout
	 */
	public RadioButton findCheckedButton(ViewGroup parentView) {
		// Returns null when no child, nested or not, is a RadioButton.
		int count=parentView.getChildCount();
		
		RadioButton radioButton = null;
		
		// Later children overwrite earlier ones, so the result is the last RadioButton in
		// depth-first order, whether checked or not. For example, children [A, layout{B, C}]
		// return C.
		for (int i = 0; i < count; i++) {
			if (parentView.getChildAt(i) instanceof RadioButton ) {
            	radioButton = (RadioButton)parentView.getChildAt(i);
            }else if (parentView.getChildAt(i) instanceof ViewGroup ) {
				RadioButton nested = findCheckedButton((ViewGroup)parentView.getChildAt(i));
				if (nested != null) {
					radioButton = nested;
				}
			}
		}
        return radioButton;
	}
	
	
	/*****
	 * 获取布局参数
	 */
	public CommonRadioGroupLayoutParams createLayoutParams(AttributeSet attrs) {
		return new CommonRadioGroupLayoutParams(getContext(), attrs);
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// This runs before super.addView, so the new child is not attached yet, and
		// setChildChecked(checkedId, false) only reaches buttons that are already in the group.
		if (child instanceof RadioButton) {
			final RadioButton button = (RadioButton) child;
			if (button.isChecked()) {
                checking = true;
                if (checkedId != -1) {
                	this.setChildChecked(this.checkedId, false);
                }
                checking=false;
                setCheckedId(button.getId());
            }
		} else if(child instanceof ViewGroup){
			// For a nested layout only the last RadioButton found is looked at. If that button is
			// unchecked, checkedId stays as it was, even when an earlier button in the layout is
			// checked.
			final RadioButton button = this.findCheckedButton((ViewGroup) child);
			if (button != null && button.isChecked()) {
                checking = true;
                if (checkedId != -1) {
                	setChildChecked(checkedId, false);
                }
                checking = false;
                setCheckedId(button.getId());
            }
		}

		super.addView(child, index, params);
	}

    /**
     * Only CommonRadioGroupLayoutParams pass this check; ViewGroup converts other params through
     * generateLayoutParams.
     */
    @Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof CommonRadioGroupLayoutParams;
	}

	/**
	 * Children added without params get wrap-content width and height.
	 */
	@Override
	protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
		return new CommonRadioGroupLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}
	
	/*****
	 * 生成布局参数
	 * @param attrs
	 */
	@Override
	public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return createLayoutParams(attrs);
	}

	/****
	 * 获取当前选择的id , 初始情况值为-1
	 */
	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	/**
	 * 布局加载完成时调用
	 */
	@Override
	protected void onFinishInflate() {
		// If an id was recorded while the children were inflated, that button is checked again and
		// the id is sent to the listener once more.
		super.onFinishInflate();
		if(checkedId != -1){
			checking = true;
			
			this.setChildChecked(checkedId, true);
			checking = false;
			this.setCheckedId(checkedId);
		}
	}
	
	public void setOnCheckedChangeListener(OnRadioGroupCheckedChangeListener listener) {
		this.checkedListener = listener;
	}
		
	/**
	 * The listener is stored as passThroughListener on the internal hierarchy listener, which
	 * stays installed.
	 */
	@Override
	public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
		hierarchyListener.passThroughListener = listener;
	}	
	
}
