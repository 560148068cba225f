/*
 * Lets the user edit monitor push preferences: a channel choice (app or WeChat), a period choice
 * (all periods or the smart-only period), and one switch per signal, built at runtime from server
 * groups. initBaseView starts both loads. The period listener is attached only after the push
 * settings have set the initial checks, so those checks are not posted back. Each signal toggle
 * rebuilds the full set of open switches from the view tree and posts it; a rejected post flips
 * the switch back while revertingSignal is set. Channel and period changes post a single status
 * under type 4 or type 2.
 */
package com.fentalor.stock.module.quote.monitor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.monitor.api.MonitorLoader;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorPushSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.request.MonitorSignalSettingRequestBody;
import com.fentalor.stock.module.quote.monitor.api.response.PushSettingListResponse;
import com.fentalor.stock.module.quote.monitor.api.response.PushSignalSettingListResponse;
import com.fentalor.stock.module.quote.monitor.view.IndicatorSwitchView;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UrlUtils;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.jakewharton.rxbinding4.view.RxView;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import app.ui.util.DialogHelper;

import app.util2.UIUtil;

public class MonitorPushSettingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {


    private TextView appButton;
    private TextView wechatButton;
    private LinearLayout switchContainer;
    private RadioGroup pushAreaGroup;
    private RadioButton allAreaButton;
    private RadioButton smartAreaButton;
    private TextView smartDescribe;
    private TitleBar titleBar;

    private MonitorLoader monitorLoader = new MonitorLoader();

    /**
     * True only while postSignalSetting restores a rejected switch; onSignalChanged returns early
     * while it is set, so that programmatic setChecked does not start another post.
     */
    private boolean revertingSignal;


    private TextView createConditionLabel(int index, PushSignalSettingListResponse.SignalSettingBean.GroupBean groupBean) {
        TextView textView = new TextView(this);
        // Every group gets the same title string; the index and bean arguments do not change the
        // text.
        String title = getResources().getString(R.string.push_condition_setting);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(R.color.monitor_third_text_Color));
        textView.getPaint().setTextSize(getResources().getDimension(R.dimen.sp_14));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives 30dp of space above the title and 14dp below it.
        params.setMargins(0, UIUtil.dpToPx(30.0F), 0, UIUtil.dpToPx(14.0F));
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * 获取智能精灵信号设置开关
     */
    private void loadSignalSettings() {
        monitorLoader.getSignalSettingList().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<PushSignalSettingListResponse>>() {
            @Override
            public void onNext(BaseResponse<PushSignalSettingListResponse> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> groupBeans = response.getData().getList().getGroup();
                    // A null or empty group list leaves switchContainer as it was; nothing is
                    // cleared or rebuilt.
                    if (groupBeans != null && groupBeans.size() > 0) {
                        renderSignalGroups(groupBeans);
                    }
                }
            }
        });
    }

    /**
     * 获取推送方式和推送时段设置
     */
    private void loadPushSettings() {
        monitorLoader.getPushSettingList().compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse<PushSettingListResponse>>() {
            @Override
            public void onNext(BaseResponse<PushSettingListResponse> response) {
                super.onNext(response);
                if (response != null && response.isSuccess()) {
                    for (PushSettingListResponse.ListBean listBean : response.getData().getList()) {
                        // Type 4 entries drive the WeChat button and type 2 entries the
                        // smart-period radio, with status 1 meaning on. If a type has several
                        // sub-entries, each one overwrites the last, so the final entry wins.
                        if (listBean.getType() == 4) {
                            for (PushSettingListResponse.ListBean.ListSubBean subBean : listBean.getList()) {
                                wechatButton.setSelected(subBean.getStatus() == 1);
                            }
                        } else if (listBean.getType() == 2) {
                            for (PushSettingListResponse.ListBean.ListSubBean subBean : listBean.getList()) {
                                smartAreaButton.setChecked(subBean.getStatus() == 1);
                            }
                        }
                    }
                    // The app button and the all-period radio take the opposite of their partners.
                    // For example, a type 4 status of 0 leaves WeChat unselected and app selected.
                    appButton.setSelected(!wechatButton.isSelected());
                    allAreaButton.setChecked(!smartAreaButton.isChecked());
                    //确认状态后，绑定事件
                    bindAreaListener();
                }
            }
        });
    }

    private void initTitleBarClick() {
        titleBar = findViewById(R.id.title_bar);
        RxView.clicks(titleBar.getRightView()).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit unit) {
                super.onNext(unit);
                Intent intent = new Intent(MonitorPushSettingActivity.this, MyMonitorPushActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置推送时段的切换事件
     */
    private void bindAreaListener() {
        pushAreaGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Reads state from the views, not from the beans. Each switchContainer child is a group layout
     * tagged with its groupId, and each IndicatorSwitchView inside it is tagged with its signal
     * id; the instanceof check skips the title TextView. For example, group 3 with switch 5 open
     * and switch 7 closed becomes {groupId 3, signalId [5]}.
     */
    private MonitorSignalSettingRequestBody buildSignalSettingBody() {
        //获取开启了的信号设置
        MonitorSignalSettingRequestBody requestBody = new MonitorSignalSettingRequestBody();
        List<MonitorSignalSettingRequestBody.SignalSettingListBean> settingList = new ArrayList<>();
        for (int i = 0; i < switchContainer.getChildCount(); i++) {
            LinearLayout item = (LinearLayout) switchContainer.getChildAt(i);
            List<Integer> checkedSignal = new ArrayList<>();
            for (int j = 0; j < item.getChildCount(); j++) {
                View switchView = item.getChildAt(j);
                if (switchView instanceof IndicatorSwitchView) {
                    IndicatorSwitchView siv = (IndicatorSwitchView) switchView;
                    if (siv.isOpen()) {
                        //添加开启的Id
                        checkedSignal.add((Integer) siv.getTag());
                    }
                }
            }
            // A group with no open switch is left out entirely, so turning every switch off sends
            // an empty list.
            if (checkedSignal.size() > 0) {
                MonitorSignalSettingRequestBody.SignalSettingListBean signalSettingListBean = new MonitorSignalSettingRequestBody.SignalSettingListBean();
                signalSettingListBean.setGroupId((Integer) item.getTag());
                signalSettingListBean.setSignalId(checkedSignal);
                settingList.add(signalSettingListBean);
            }
        }
        requestBody.setList(settingList);
        return requestBody;
    }

    /**
     * hit is the switch's new state. The posted body already includes it, because the view changed
     * before the listener fired.
     */
    private void postSignalSetting(CompoundButton buttonView, PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signalBean, boolean hit) {
        monitorLoader.postSignalSetting(buildSignalSettingBody()).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    // signalBean is the same object the switch's lambda captured, so its default
                    // field follows the accepted state.
                    signalBean.setDefult(hit ? 1 : 0);
                } else {
                    // The flag brackets setChecked so that onSignalChanged ignores the reversal;
                    // without it, the revert would post again.
                    revertingSignal = true;
                    buttonView.setChecked(!hit);
                    revertingSignal = false;
                    DialogHelper.showErrorToastNow(String.format(getResources().getString(R.string.setting_fail_whith_error_code), response.getCode()));
                }
            }
        });
    }

    private LinearLayout createGroupLayout(int groupId) {
        LinearLayout groupLayout = new LinearLayout(this);
        LinearLayout.LayoutParams groupLLParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        groupLayout.setOrientation(LinearLayout.VERTICAL);
        groupLayout.setLayoutParams(groupLLParams);
        // buildSignalSettingBody casts this tag back to Integer, so it must stay a boxed int
        // groupId.
        groupLayout.setTag(groupId);
        return groupLayout;
    }

    private void onSignalChanged(PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signalBean, CompoundButton buttonView, boolean hit) {
        if (revertingSignal) {
            return;
        }
        postSignalSetting(buttonView, signalBean, hit);
    }

    private void renderSignalGroups(final List<PushSignalSettingListResponse.SignalSettingBean.GroupBean> groupBeans) {
        //组建获取到的内容
        switchContainer = findViewById(R.id.mSwitchContainerLayout);
        // A repeat load replaces the old groups instead of appending a second copy.
        switchContainer.removeAllViews();
        for (int index = 0; index < groupBeans.size(); index++) {
            PushSignalSettingListResponse.SignalSettingBean.GroupBean groupBean = groupBeans.get(index);
            final int groupId = groupBean.getGroupId();
            // 创建分组LinearLayout
            LinearLayout groupLayout = createGroupLayout(groupId);
            switchContainer.addView(groupLayout);
            //创建分组标题
            groupLayout.addView(createConditionLabel(index, groupBean));
            for (PushSignalSettingListResponse.SignalSettingBean.GroupBean.SignalBean signalBean : groupBean.getSignal()) {
                // Signals with id 10 or 13 get no switch, so they never appear in the body that
                // buildSignalSettingBody sends.
                if (signalBean.getSignalId() == 10 || signalBean.getSignalId() == 13) {
                    continue;
                }
                signalBean.setGroupId(groupId);
                final IndicatorSwitchView switchView = new IndicatorSwitchView(this);
                switchView.setOpen(signalBean.getDefult() == 1);
                switchView.setIndicatorText(signalBean.getSignalName());
                switchView.setIndicatorTextColor(R.color.monitor_default_text_Color);
                switchView.setIndicatorTextSize(R.dimen.sp_14);
                LinearLayout.LayoutParams switchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                switchView.setLayoutParams(switchParams);
                switchView.setIndicatorSwitchLayoutHeight(UIUtil.dpToPx(50.0F));
                // The signal id tag is read back with an Integer cast in buildSignalSettingBody.
                switchView.setTag(signalBean.getSignalId());
                // Each lambda holds its own signalBean, so a success updates the bean behind that
                // exact switch.
                switchView.setOnCheckedChangeListener((buttonView, isChecked) -> onSignalChanged(signalBean, buttonView, isChecked));
                groupLayout.addView(switchView);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_monitor_push_setting_layout;
    }

    @Override
    protected void initBaseView() {
        super.initBaseView();
        initTitleBarClick();
        appButton = findViewById(R.id.mAppRb);
        wechatButton = findViewById(R.id.mWeChatRb);
        pushAreaGroup = findViewById(R.id.mPushAreaGroup);
        allAreaButton = findViewById(R.id.mPushAreaAllRb);
        smartAreaButton = findViewById(R.id.mPushAreaSmartRb);
        smartDescribe = findViewById(R.id.tv_smart_describe);
        //优先设置好推送选择，在设置具体内容
        loadPushSettings();
        loadSignalSettings();
        appButton.setOnClickListener(this);
        wechatButton.setOnClickListener(this);
        smartDescribe.setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // All periods posts status 0 and smart-only posts status 1, both as type 2. This matches
        // the load, where type 2 status 1 checks the smart radio.
        if (checkedId == R.id.mPushAreaAllRb) {//所有交易时段
            postPushSetting(false, 2);
        } else if (checkedId == R.id.mPushAreaSmartRb) {//仅智能盯盘时段
            postPushSetting(true, 2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mAppRb:
                // Clicking the option that is already selected returns early, so it posts nothing.
                if (appButton.isSelected()) {
                    return;
                }
                wechatButton.setSelected(false);
                appButton.setSelected(true);
                postPushSetting(false, 4);
                break;
            case R.id.mWeChatRb:
                if (wechatButton.isSelected()) {
                    return;
                }
                // Without a bound WeChat account, the user is sent to a binding page and the
                // selection stays as it was.
                if (!SingleManager.getUserInfo().isBindWeChat()) {
                    CommonWebViewActivity.startWithTitleAndUrl(this, "", UrlUtils.buildMainUrl("/webapp/market/generator.html?key=binding_wechat"));
                    return;
                }
                // The selection changes before the request and is not restored if the server
                // rejects it.
                wechatButton.setSelected(true);
                appButton.setSelected(false);
                postPushSetting(true, 4);
                break;
            case R.id.tv_smart_describe:
                DialogHelper.showInfoDialog(this, getResources().getString(R.string.monitor_smart_describe_tips));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 设置推送开关状态
     */
    protected void postPushSetting(boolean hit, int type) {
        // The body holds one entry carrying only a status; the type argument tells the channel
        // setting (4) from the period setting (2). Both success and failure are shown through
        // showErrorToastNow.
        List<MonitorPushSettingRequestBody.PushSettingListBean> list = new ArrayList<>();
        MonitorPushSettingRequestBody.PushSettingListBean smartBean = new MonitorPushSettingRequestBody.PushSettingListBean();
        smartBean.setStatus(hit ? 1 : 0);
        list.add(smartBean);

        monitorLoader.postPushSetting(new MonitorPushSettingRequestBody(type, list)).compose(bindToLifecycle()).subscribe(new NextObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    DialogHelper.showErrorToastNow(getResources().getString(R.string.set_success));
                } else {
                    DialogHelper.showErrorToastNow(String.format(getResources().getString(R.string.setting_fail_whith_error_code), response.getCode()));
                }
            }
        });
    }

}
