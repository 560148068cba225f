/*
 * Shows the accounts held by the shared user manager, lets the user switch the current account by
 * tapping a row, add one through the login screen, or select rows in edit mode and delete them
 * after a confirmation dialog. Edit mode comes from the launch intent and is flipped by the title
 * bar's right view, which also shows or hides the edit bar and sets the adapter's multi-select
 * mode. After every change to the stored accounts, `users` is re-read from the manager and handed
 * to the adapter again. Switching marks the chosen user with `setNotCheckToken(true)` before
 * making it current and resets the flag to false in both the success and the error callback.
 */
package com.fentalor.stock.module.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.fentalor.stock.R;
import com.fentalor.stock.module.user.adapter.UserListAdapter;
import com.fentalor.stock.utils.ResUtils;
import com.fentalor.stock.utils.LoginUtils;
import com.fentalor.stock.views.TitleBar;
import com.yx.basic.base.BaseActivity;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.UserInfo;
import com.yx.basic.common.rx.TipTransformer;
import com.yx.basic.model.http.api.user.UserLoader;
import com.yx.basic.model.http.api.user.response.UserInfoResponse;
import com.yx.basic.model.http.engine.base.BaseResponse;

import com.yx.basic.common.rx.NextObserver;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.DialogHelper;

public class ChangeUserActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RecyclerView userRecyclerView;
    private CheckBox selectAllCheckBox;
    private RelativeLayout editLayout;
    private UserListAdapter userListAdapter;
    private TextView deleteButton;
    private LinearLayout addUserLayout;
    /**
     * Reassigned from the user manager after each change and passed to the adapter; no method here
     * edits it directly.
     */
    List<UserInfo> users = new ArrayList<>();
    /**
     * Drives the title text, the edit bar's visibility and the adapter's multi-select mode.
     */
    private boolean isEditMode;

    /**
     * The flag travels under "intent_key_is_edit" and is read back in initBaseData, defaulting to
     * false when absent.
     */
    public static void launch(BaseActivity activity, boolean isEditMode) {
        Intent intent = new Intent(activity, ChangeUserActivity.class);
        intent.putExtra("intent_key_is_edit", isEditMode);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_user;
    }

    @Override
    protected void initBaseData() {
        isEditMode = getIntent().getBooleanExtra("intent_key_is_edit", false);
    }

    @Override
    protected void initBaseView() {
        titleBar = findViewById(R.id.title_bar);
        editLayout = findViewById(R.id.layout_edit);
        userRecyclerView = findViewById(R.id.rv_user);
        selectAllCheckBox = findViewById(R.id.cb_all_select);
        addUserLayout = findViewById(R.id.layout_add_user);
        deleteButton = findViewById(R.id.tv_delete);
        addUserLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // Mirrors refreshEditState but skips setMultiSelect, because the adapter constructor below
        // already receives the mode.
        if (isEditMode) {
            titleBar.getRightView().setText(R.string.complete);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightView().setText(R.string.edit);
            editLayout.setVisibility(View.GONE);
        }
        titleBar.getRightView().setOnClickListener(this::toggleEditMode);
        userListAdapter = new UserListAdapter(this, isEditMode);
        userRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userRecyclerView.addItemDecoration(new SimpleListDividerDecorator(ResUtils.getDrawable(this, R.drawable.line_divider), true));
        userRecyclerView.setAdapter(userListAdapter);
        // Ends with updateDeleteButton so the button starts from the adapter's current selection
        // count, disabled when that count is zero.
        users = SingleManager.getUserManager().getUserList();
        userListAdapter.setUsers(users);
        userListAdapter.setListener(this::onUserItemClick);
        selectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllChanged);
        updateDeleteButton();
    }

    private void toggleEditMode(View view) {
        isEditMode = !isEditMode;
        refreshEditState();
    }

    private void refreshEditState() {
        if (isEditMode) {
            titleBar.getRightView().setText(R.string.complete);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            titleBar.getRightView().setText(R.string.edit);
            editLayout.setVisibility(View.GONE);
        }
        userListAdapter.setMultiSelect(isEditMode);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_add_user) {
            // Empty area code and phone number open a blank login for a new account.
            openLogin("", "");
        } else if (id == R.id.tv_delete) {
            confirmDelete();
        }
    }

    private void openLogin(String areaCode, String phoneNumber) {
        LoginActivity.startLogin(this, areaCode, phoneNumber, this::onLoginResult);
    }

    /**
     * On RESULT_OK the list is reloaded. Then, whatever the result, the activity finishes if the
     * current user is still not logged in.
     */
    private void onLoginResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            users = SingleManager.getUserManager().getUserList();
            userListAdapter.setUsers(users);
        }
        if (!SingleManager.getUserInfo().isLogin()) {
            finish();
        }
    }

    private void onUserItemClick(int position) {
        // Position 0 is ignored in both modes. In edit mode a tap only recounts the delete button;
        // otherwise it switches to that account.
        if (position == 0) {
            return;
        }
        if (isEditMode) {
            updateDeleteButton();
        } else {
            refreshUserAt(position);
        }
    }

    private void refreshUserAt(int position) {
        // Bounds are checked against the manager's list, not the `users` field, so a stale adapter
        // position is simply dropped.
        if (SingleManager.getUserManager().getUserList() == null || position >= SingleManager.getUserManager().getUserList().size()) {
            return;
        }
        UserInfo userInfo = SingleManager.getUserManager().getUserList().get(position);
        // An account that is not logged in goes to login with its area code and phone number
        // filled in.
        if (!userInfo.isLogin()) {
            openLogin(userInfo.getAreaCode(), userInfo.getPhoneNumber());
        } else {
            // The flag is set before the user becomes current and is reset to false in both
            // callbacks below, so it lasts only for this request.
            userInfo.setNotCheckToken(true);
            SingleManager.getUserManager().setCurrentUser(userInfo);
            new UserLoader().getUserInfoAggregation()
                    .compose(bindToLifecycle())
                    .compose(new TipTransformer<>(this))
                    .subscribe(new NextObserver<BaseResponse<UserInfoResponse>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            userInfo.setNotCheckToken(false);
                            // On failure the user is posted on the Rx bus and the list is reloaded
                            // from the manager.
                            SingleManager.getRxBus().post(userInfo);
                            users = SingleManager.getUserManager().getUserList();
                            userListAdapter.setUsers(users);
                        }

                        @Override
                        public void onNext(BaseResponse<UserInfoResponse> o) {
                            super.onNext(o);
                            userInfo.setNotCheckToken(false);
                            // On success the response data is saved as the current user info, the
                            // list is reloaded, and LoginUtils checks the open-account popup.
                            if (o.isSuccess()) {
                                SingleManager.getUserInfo().saveUserInfo(o.getData());
                                users = SingleManager.getUserManager().getUserList();
                                userListAdapter.setUsers(users);
                                LoginUtils.shouldShowOpenAccountPop();
                            } else if (300101 == o.getCode()) {
                                userInfo.clearUserInfo();
                                openLogin(userInfo.getAreaCode(), userInfo.getPhoneNumber());
                            } else {
                                SingleManager.getRxBus().post(userInfo);
                                users = SingleManager.getUserManager().getUserList();
                                userListAdapter.setUsers(users);
                            }
                        }
                    });
        }
    }

    private void confirmDelete() {
        // Only the confirm action deletes; cancel runs doNothing.
        DialogHelper.showTitleDialog(this, ResUtils.getString(R.string.confirm_delete_account), ChangeUserActivity.this::deleteSelectedUsers, ChangeUserActivity::doNothing);
    }

    private void deleteSelectedUsers() {
        // Positions come back as strings and are parsed with Integer.valueOf, so a non-numeric
        // entry would throw NumberFormatException.
        List<String> list = userListAdapter.getSelectedPositions();
        if (list == null) {
            return;
        }
        if (SingleManager.getUserManager().getUserList() == null) {
            return;
        }
        DialogHelper.createLoadingDialog(this, false);
        // Walk the selection backwards so removals don't shift the positions still to be handled
        for (int i = list.size() - 1; i >= 0; i--) {
            int position = Integer.valueOf(list.get(i));
            // Positions at or past the manager list's current size are skipped instead of removed.
            if (position < SingleManager.getUserManager().getUserList().size()) {
                UserInfo userInfo = SingleManager.getUserManager().getUserList().get(position);
                SingleManager.getUserManager().deleteUser(userInfo);
            }
        }
        users = SingleManager.getUserManager().getUserList();
        userListAdapter.setUsers(users);
        userListAdapter.clearSelection();
        // If the box was checked, unchecking it also fires onSelectAllChanged, which clears the
        // selection again and recounts. If it was already unchecked, no callback fires.
        selectAllCheckBox.setChecked(false);
        updateDeleteButton();
        DialogHelper.dismissLoading();
    }

    private static void doNothing() {

    }

    private void updateDeleteButton() {
        // A null selection counts as zero. For example, 2 selected rows format delete_with_count
        // with 2 and enable the button; 0 rows restore the plain label, disabled and in the
        // secondary text color.
        int count = userListAdapter.getSelectedPositions() == null ? 0 : userListAdapter.getSelectedPositions().size();
        if (count == 0) {
            deleteButton.setText(R.string.delete);
            deleteButton.setEnabled(false);
            deleteButton.setTextColor(ResUtils.getColor(R.color.textColorSecond));
        } else {
            deleteButton.setText(String.format(ResUtils.getString(R.string.delete_with_count), count));
            deleteButton.setEnabled(true);
            deleteButton.setTextColor(ResUtils.getColor(R.color.textColorDefault));
        }
    }

    /**
     * Also runs when code calls setChecked with a changed state, as deleteSelectedUsers does.
     */
    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            userListAdapter.selectAll();
        } else {
            userListAdapter.clearSelection();
        }
        updateDeleteButton();
    }


}
