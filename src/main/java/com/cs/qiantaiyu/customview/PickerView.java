/*
 * NumberPicker that shows a list of strings: setData maps indexes 0 to size-1 onto the texts, and
 * each value change is reported to the listener as the index and its text. setData must run before
 * any scrolling, because the change handler reads data.
 */
package com.cs.qiantaiyu.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 滚动选择器，基于系统 NumberPicker
 */
public class PickerView extends NumberPicker {

    private List<String> data;
    private onSelectListener selectListener;

    public interface onSelectListener {
        void onSelect(int position, String text);
    }

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 只允许滚动选择，不弹出键盘
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (selectListener != null) {
                    selectListener.onSelect(newVal, data.get(newVal));
                }
            }
        });
    }

    public void setData(List<String> data) {
        this.data = data;
        // The old texts are dropped first: NumberPicker checks them against the new range.
        setDisplayedValues(null);
        setMinValue(0);
        // For three items the range is 0 to 2; an empty list gives a maximum of -1.
        setMaxValue(data.size() - 1);
        setDisplayedValues(data.toArray(new String[0]));
    }

    public void setOnSelectListener(onSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelected(int position) {
        // NumberPicker's setValue does not fire the value-change listener, so a selection set in
        // code is not reported to selectListener.
        setValue(position);
    }
}
