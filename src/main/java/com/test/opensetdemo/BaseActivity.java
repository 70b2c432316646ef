/*
 * Template for the demo screens: onCreate inflates the layout a subclass names through
 * getLayoutResId, stores the activity in hostActivity, then calls the subclass's initViews, where
 * its views are bound. Subclasses may call initTitleBar from initViews to fill the shared title
 * bar and make its back icon close the screen.
 */
package com.test.opensetdemo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.shck.ouyinapp.hw.R;

/**
 * 基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    public TextView titleView;
    public ImageView backView;
    public Activity hostActivity;

    /**
     * 获取需要加载的layout
     *
     * @return layout
     */
    public abstract int getLayoutResId();

    public abstract void initViews();

    /**
     * The current layout must hold both title bar ids, or findViewById returns null and setText
     * throws.
     */
    public void initTitleBar(String title) {
        titleView = findViewById(R.id.tv_title);
        backView = findViewById(R.id.iv_back);
        titleView.setText(title);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so the subclass's findViewById calls find their
        // views.
        setContentView(getLayoutResId());
        hostActivity = this;
        initViews();
    }
}
