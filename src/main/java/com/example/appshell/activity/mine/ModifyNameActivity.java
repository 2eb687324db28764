/*
 * Shows an edit screen titled for the nickname or the name, prefilled from the passed user. On the
 * title bar's 保存 it returns the trimmed text with RESULT_OK and closes.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.UserInfoVO;

/** Edits the nickname (type 1) or the name (type 2); gives it back as the "name" extra. */
public class ModifyNameActivity extends BaseTbActivity {
    private EditText mEtName;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_modify_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any type other than 1, including a missing one read as 0, edits the name.
        boolean nickname = getBundle().getInt("type") == 1;
        UserInfoVO user = getBundle().getParcelable(UserInfoVO.class.getSimpleName());
        setTitleName(nickname ? "修改昵称" : "修改姓名");
        setRightName("保存");
        mEtName = findViewById(R.id.et_modifyName);
        // With no user passed, the field starts empty.
        mEtName.setText(user == null ? "" : checkStr(nickname ? user.getNickname() : user.getName()));
    }

    @Override
    public void onClickRightTitle() {
        setResult(RESULT_OK, new Intent().putExtra("name", mEtName.getText().toString().trim()));
        finish();
    }
}
