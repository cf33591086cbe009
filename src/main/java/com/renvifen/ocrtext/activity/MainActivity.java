/*
 * Hosts three fragments in a ViewPager. The three bottom tab layouts call selectTab, which moves
 * the pager and marks the matching tab icon as selected. On creation it also asks the shared
 * HttpManager for the ad switches. The avatar icon opens InviteActivity.
 */
package com.renvifen.ocrtext.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvifen.ocrtext.activity.fragment.FragmentHome;
import com.renvifen.ocrtext.activity.fragment.FragmentMy;
import com.renvifen.ocrtext.activity.fragment.FragmentRecord;
import com.renvifen.ocrtext.databinding.ActivityMainBinding;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.RequestCallBack;

/**
 * 主界面: the home, record and my pages, switched by the bottom tabs.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMainBinding binding;
    /**
     * These instances are built once, together with the activity, and returned by getItem. Their
     * order fixes the positions 0, 1 and 2 that selectTab uses.
     */
    private final Fragment[] fragments = {new FragmentHome(), new FragmentRecord(), new FragmentMy()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.mainViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });
        binding.lin1.setOnClickListener(this);
        binding.lin2.setOnClickListener(this);
        binding.lin3.setOnClickListener(this);
        binding.imgInvUser.setOnClickListener(this);
        selectTab(0);

        //查询广告开关并保存
        HttpManager.getInstance().setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String data, boolean success) {
            }
        });
        // A no-op callback is installed on the shared HttpManager just before requestAd is called.
        // It ignores both the data and the success flag.
        HttpManager.getInstance().requestAd(this);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.lin1) {
            selectTab(0);
        } else if (v == binding.lin2) {
            selectTab(1);
        } else if (v == binding.lin3) {
            selectTab(2);
        } else if (v == binding.imgInvUser) {
            startActivity(new Intent(this, InviteActivity.class));
        }
    }

    private void selectTab(int position) {
        // Passing false switches the page without the slide animation.
        binding.mainViewPager.setCurrentItem(position, false);
        // For a position from 0 to 2, exactly one indicator ends up selected. Any other value
        // would leave all three unselected.
        binding.mainHome.setSelected(position == 0);
        binding.mainRecord.setSelected(position == 1);
        binding.mainMy.setSelected(position == 2);
    }
}
