/*
 * Screen whose initBaseView puts a new LoginDeviceManagementFragment into the fragment_view
 * container.
 */
package com.fentalor.stock.module.user;

import com.fentalor.stock.R;
import com.fentalor.stock.databinding.ActivityDeviceManagementBinding;
import com.yx.basic.base.BaseBindActivity;

/**
 * Hosts LoginDeviceManagementFragment, the list of devices logged in to the account.
 */
public class LoginDeviceManagementActivity extends BaseBindActivity<ActivityDeviceManagementBinding> {

    @Override
    protected void initBaseView() {
        super.initBaseView();
        // replace swaps out whatever fragment_view holds. commitAllowingStateLoss does not throw
        // after the state has been saved, but the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_view, new LoginDeviceManagementFragment())
                .commitAllowingStateLoss();
    }
}
