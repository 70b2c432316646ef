/*
 * Novel screen that inflates activity_novel, sets the title bar, attaches a click listener to the
 * show button and routes clicks on btn_sign_novel to a NovelClickListener built with this
 * activity.
 */
package com.test.opensetdemo.content;

import android.view.View;
import android.widget.Button;

import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

import app.demo.novel.NovelClickListener;

public class NovelActivity extends BaseActivity {

    public static final int initialState = 0;
    public Button showButton;

    @Override
    public void initViews() {
        initTitleBar("小说");
        showButton = findViewById(R.id.btn_show);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Both ids must exist in activity_novel, since a null result from findViewById makes
        // setOnClickListener throw.
        findViewById(R.id.btn_sign_novel).setOnClickListener(new NovelClickListener(this));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_novel;
    }
}
