package com.example.appshell.utils.form;

import android.content.Context;
import android.widget.EditText;

import com.example.appshell.utils.ToastUtil;

/** Form checks; each returns true (and toasts) when a field fails. */
public class FormUtils {
    public static boolean validate(Context context, String[] names, EditText[] fields) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().toString().trim().isEmpty()) {
                ToastUtil.showMessage(context, "请输入" + names[i]);
                return true;
            }
        }
        return false;
    }

    /** Each field's whole trimmed text must match its regex. */
    public static boolean validate(Context context, String[] regexes, String[] names, EditText... fields) {
        for (int i = 0; i < fields.length; i++) {
            if (!fields[i].getText().toString().trim().matches(regexes[i])) {
                ToastUtil.showMessage(context, names[i] + "格式不正确");
                return true;
            }
        }
        return false;
    }
}
