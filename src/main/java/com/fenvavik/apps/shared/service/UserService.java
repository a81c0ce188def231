package com.fenvavik.apps.shared.service;

import android.content.Context;

import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.HasPasswordModel;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * User checks shared by several screens.
 */
public class UserService {

    public interface HasPasswordListener {
        void onHasPassword();
    }

    /**
     * Calls the listener only when the user has set a pay password (user/hasPassword); otherwise
     * asks the user to set one first.
     */
    public static void checkHasPassword(final Context context, final HasPasswordListener listener) {
        APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).hasPassowrd(),
                new BaseRequestListener<HasPasswordModel>(context) {
                    @Override
                    public void onSuccess(HasPasswordModel result) {
                        if (result != null && result.hasPassword) {
                            listener.onHasPassword();
                        } else {
                            ToastUtil.error(context, "请先设置支付密码");
                        }
                    }
                });
    }
}
