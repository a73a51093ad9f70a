/*
 * Registers one watcher on every given field and, after each edit, rechecks all the fields to set
 * the button's enabled state.
 */
package com.solvivel.app.parlung.weight;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * 监听多个输入框：全部有内容（去掉首尾空格）时按钮才可点击。
 */
public class ParlungSomeMonitorEditText implements TextWatcher {
    private Button button;
    private EditText[] editTexts;

    /**
     * The button's state isn't computed here, so it keeps its layout state until the first edit in
     * any field.
     */
    public void SetMonitorEditText(Button button, EditText... editTexts) {
        this.button = button;
        this.editTexts = editTexts;
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (EditText editText : editTexts) {
            // A field that holds only spaces counts as empty; the first empty field disables the
            // button and ends the check.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                button.setEnabled(false);
                return;
            }
        }
        button.setEnabled(true);
    }
}
