/*
 * Screen that asks for phone state, location and storage permissions on API 23 and later, then
 * shows a single ad fragment in the fl container. The fragment list is rebuilt on each onCreate,
 * reusing a fragment the manager restored under tag "0". Every listed fragment is hidden before
 * the chosen one is added or shown again.
 */
package com.test.opensetdemo;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.shck.ouyinapp.hw.R;

import app.demo.fragment.AdFragment;
import app.demo.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    public List<BaseFragment> fragments = new ArrayList<BaseFragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The request is made if any one of the three is missing, and it does not wait for an
            // answer: the fragment setup below runs at once.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION
                }, 0);
            }
        }
        fragments.clear();
        // After a recreation the fragment manager has restored the fragment under its tag; reuse it.
        Fragment restored = getFragmentManager().findFragmentByTag("" + 0);
        fragments.add(restored instanceof BaseFragment ? (BaseFragment) restored : new AdFragment());
        //初始化隐藏所有的fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            //对所有fragment进行遍历，如果被添加过，则进行隐藏的操作
            if (fragment.isAdded()) {
                // On a fresh start the new AdFragment isn't added yet, so nothing is hidden. After
                // a recreation the restored fragment is hidden here and shown again by the else
                // branch below, with both transactions committed in that order.
                transaction.hide(fragment);
            }
        }
        transaction.commit();
        //判断所选fragment是否被添加,没有则进行添加操作，否则进行显示操作
        if (!fragments.get(0).isAdded()) {
            //添加
            getFragmentManager().beginTransaction().add(R.id.fl, fragments.get(0), "" + 0).commit();
        } else {
            //显示
            Fragment fragment = getFragmentManager().findFragmentByTag("" + 0);
            // The fragment is found by the same tag "0" it was given when first added, so it is
            // the instance restored above.
            FragmentTransaction transaction1 = getFragmentManager().beginTransaction();
            transaction1.show(fragment);
            transaction1.commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
