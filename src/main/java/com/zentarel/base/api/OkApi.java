/*
 * Request interface for the api proxy builder. phoneSendCode posts the phone form field to the SMS
 * send path and signals only completion or error.
 */
package com.zentarel.base.api;

import io.reactivex.Completable;

import pers.lizechao.android_lib.net.base.HttpMethod;
import pers.lizechao.android_lib.net.base.RequestParams;
import pers.lizechao.android_lib.net.params.Params;

public interface OkApi {
    @RequestParams(path = "/api/public/code/sms/send", method = HttpMethod.POST)
    Completable phoneSendCode(@Params(name="phone") String phone);
}
