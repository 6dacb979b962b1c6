/*
 * Singleton that wraps the login and user-info API calls in Rx Singles and stores their results in
 * AppData as side effects. Neither request is sent until the caller subscribes.
 */
package com.dranelio.xgq_integral.helper;

import com.dranelio.xgq_integral.api.NetHelper;
import com.dranelio.xgq_integral.config.AppData;
import com.dranelio.xgq_integral.model.MemberInfo;
import com.dranelio.xgq_integral.model.OkUser;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class LoginManager {
    private static LoginManager loginManager = new LoginManager();


    private boolean haveLogin = false;

    public static LoginManager getInstance() {
        return loginManager;
    }


    /**
     * Chains two requests: once login succeeds the user and token are saved, then user_info is
     * requested and its MemberInfo is emitted; a login error ends the chain before user_info.
     * Unlike checkLogin, the member info itself is not written to AppData here.
     */
    public Single<MemberInfo> login(String loginName, String password) {
        return NetHelper.getApi()
                .login(loginName, password)
                .doOnSuccess(new Consumer<OkUser>() {
                    @Override
                    public void accept(OkUser okUser) throws Exception {
                        AppData.getAppData().setUser(okUser).build();
                        AppData.setToken(okUser.getUserToken());
                    }
                })
                .flatMap(new Function<OkUser, SingleSource<? extends MemberInfo>>() {
                    @Override
                    public SingleSource<? extends MemberInfo> apply(OkUser okUser) throws Exception {
                        return NetHelper.getApi().user_info();
                    }
                });
    }

    /**
     * Checks the stored session by fetching user info; on success the member info is saved to
     * AppData, on failure nothing is stored and the error reaches the subscriber.
     */
    public Single<MemberInfo> checkLogin() {
        return NetHelper.getApi()
                .user_info()
                .doOnSuccess(new Consumer<MemberInfo>() {
                    @Override
                    public void accept(MemberInfo memberInfo) throws Exception {
                        AppData.getAppData().setMemberInfo(memberInfo).build();
                    }
                });
    }

}
