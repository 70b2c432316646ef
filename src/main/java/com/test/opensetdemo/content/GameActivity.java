/*
 * Game trial screen that inflates activity_game, sets the title bar and attaches a click listener
 * to the show button.
 */
package com.test.opensetdemo.content;

import android.view.View;
import android.widget.Button;

import com.shck.ouyinapp.hw.R;
import com.test.opensetdemo.BaseActivity;

public class GameActivity extends BaseActivity {

    public static final int initialState = 0;
    public Button showButton;

    @Override
    public void initViews() {
        initTitleBar("游戏试玩");
        // activity_game must contain btn_show; otherwise findViewById returns null and the next
        // call throws.
        showButton = findViewById(R.id.btn_show);
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_game;
    }
}
