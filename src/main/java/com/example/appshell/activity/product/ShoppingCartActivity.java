package com.example.appshell.activity.product;

import android.os.Bundle;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;

/** The shopping cart: a titled screen (its contents are not in this app's code). */
public class ShoppingCartActivity extends BaseTbActivity {
    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_quicknav_blank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("购物车");
    }
}
