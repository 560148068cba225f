/*
 * Hosts the monitor screen: it reads a default tab and a sub-tab index from the launching intent,
 * adds one MonitorMainFrag into the container, and hands those indexes and a shared TextHolder to
 * fragments through the MonitorHostActivity methods. The title bar's right view opens
 * MonitorPushSettingActivity, and its right image opens an introduction web page.
 */
package com.fentalor.stock.module.quote.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.bean.TextHolder;
import com.fentalor.stock.module.quote.monitor.fragment.MonitorMainFrag;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.UrlUtils;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import monitorhost.MonitorHostActivity;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 智能精灵主页
 */
public class MonitorElfActivity extends BaseActivity implements MonitorHostActivity {
    /**
     * Created once and never replaced; setHolderText changes this same object, so any holder of
     * the reference from getTextHolder sees the new text.
     */
    private TextHolder monitorBean = new TextHolder();
    private int defaultTab;
    private int optHoldSubTab;
    private TitleBar titleBar;

    @Override
    protected void getBundleData() {
        super.getBundleData();

        Intent intent = getIntent();
        // Both extras default to 0 when absent; start() sets only "default_tab", so launches
        // through it leave optHoldSubTab at 0.
        defaultTab = intent.getIntExtra("default_tab", 0);
        optHoldSubTab = intent.getIntExtra("default_opt_hold_sub_tab", 0);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitorelf_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one, and adding again would stack a second MonitorMainFrag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, new MonitorMainFrag()).commitAllowingStateLoss();
        }
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.title_bar);
        // throttleFirst keeps the first click and drops any others within 500 ms, so a quick
        // double tap opens a single settings screen.
        RxView.clicks(titleBar.getRightView()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                Intent intent = new Intent(MonitorElfActivity.this,MonitorPushSettingActivity.class);
                startActivity(intent);
            }
        });

        ImageView titleRightImageView = titleBar.getTitleRightImageView();
        titleRightImageView.setImageResource(R.drawable.ic_notice_dark);
        titleRightImageView.setOnClickListener(this::openIntroduction);
    }

    public static void start(@NonNull Context context,int tabIndex) {
        Intent mIntent = new Intent(context, MonitorElfActivity.class);
        mIntent.putExtra("default_tab",tabIndex);
        context.startActivity(mIntent);
    }

    private void openIntroduction(View view) {
       CommonWebViewActivity.startWithTitleAndUrl(this,  "",UrlUtils.buildMainUrl("/smart/smart/introduction-page.html#/stare-trend"));
    }

    @Override
    public TextHolder getTextHolder() {
        return monitorBean;
    }

    @Override
    public void setHolderText(String text) {
        monitorBean.setText(text);
    }

    @Override
    public int getDefaultTab() {
        return defaultTab;
    }
    @Override
    public int getOptHoldSubTab() {
        return optHoldSubTab;
    }

}
