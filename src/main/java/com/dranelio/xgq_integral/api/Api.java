/*
 * Describes the app's server calls as annotated interface methods: each RequestParams gives the
 * path and, where set, the HTTP method or parameter encoding, and each Params annotation names the
 * field that one argument fills. Return types follow RxJava. A Single emits one parsed value,
 * which is a model, a list or a raw String. A Completable only signals success or failure. Two
 * paths already carry a fixed query string, so the Params arguments are sent alongside it.
 */
package com.dranelio.xgq_integral.api;

import com.zentarel.base.api.OkApi;
import com.dranelio.xgq_integral.model.AppUpdate;
import com.dranelio.xgq_integral.model.BannerImage;
import com.dranelio.xgq_integral.model.MemberInfo;
import com.dranelio.xgq_integral.model.MerchantBase;
import com.dranelio.xgq_integral.model.OkUser;
import com.dranelio.xgq_integral.model.PaymentOrder;
import com.dranelio.xgq_integral.model.UpFile;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;

import pers.lizechao.android_lib.net.base.HttpMethod;
import pers.lizechao.android_lib.net.base.RequestParams;
import pers.lizechao.android_lib.net.params.Params;
import pers.lizechao.android_lib.net.params.ParamsType;

public interface Api extends OkApi {

    String USER_URL = "member";

    /**
     * Both version checks are GET requests with no arguments and parse into AppUpdate; they differ
     * only in the last path segment.
     */
    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/public/version/member"
    )
    Single<AppUpdate> checkUpdate();

    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/public/version/member_h5"
    )
    Single<AppUpdate> checkH5Update();

    // 账号

    @RequestParams(
            path = "/api/public/member/reg"
    )
    Completable user_reg(
            @Params(name = "phone") String phone,
            @Params(name = "code") String code,
            @Params(name = "password") String password,
            @Params(name = "parent") String parent
    );

    /**
     * No HTTP method is given here, as with registration and password reset, so whatever default
     * RequestParams carries applies; the response is parsed into OkUser.
     */
    @RequestParams(
            path = "/api/public/member/login"
    )
    Single<OkUser> login(
            @Params(name = "phone") String phone,
            @Params(name = "password") String password
    );

    @RequestParams(
            path = "/api/public/member/get_password"
    )
    Completable get_password(
            @Params(name = "phone") String phone,
            @Params(name = "code") String code,
            @Params(name = "password") String password
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/public/code/sms/send"
    )
    Completable send_phone(
            @Params(name = "phone") String phone
    );

    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/member/user/info"
    )
    Single<MemberInfo> user_info();

    /**
     * The path fixes apply=1, and the two coordinates travel as strings, so how latitude and
     * longitude are formatted is up to the caller.
     */
    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/merchant/user/alipay?apply=1"
    )
    Completable user_apply_address(
            @Params(name = "addressLat") String addressLat,
            @Params(name = "addressLon") String addressLon
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/member/user/bind"
    )
    Completable user_bind(
            @Params(name = "uuid") String uuid
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/member/user/bind_phone"
    )
    Completable user_bind_phone(
            @Params(name = "phone") String phone
    );

    /**
     * Takes no arguments and hands back the response as a plain String instead of a parsed model.
     */
    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/public/cj/mall"
    )
    Single<String> third_chengquan_mall(

    );

    /**
     * All three payment calls post just an order uuid; only this one returns a String body, while
     * the other two merely complete or fail.
     */
    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/payment/pay/alipay"
    )
    Single<String> payment_alipay(
            @Params(name = "uuid") String uuid
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/payment/pay/integral_special"
    )
    Completable payment_integral_special(
            @Params(name = "uuid") String uuid
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/payment/pay/money"
    )
    Completable payment_money(
            @Params(name = "uuid") String uuid
    );

    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/public/banner_list?position=ad_widget"
    )
    Single<List<BannerImage>> banner_list(

    );

    /**
     * Both merchant lookups are GETs returning MerchantBase, one keyed by phone and the next by
     * uuid.
     */
    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/merchant/private/base/phone"
    )
    Single<MerchantBase> merchant_base_phone(
            @Params(name = "phone") String phone
    );

    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/merchant/private/base/uuid"
    )
    Single<MerchantBase> merchant_base_uuid(
            @Params(name = "uuid") String uuid
    );

    @RequestParams(
            method = HttpMethod.GET,
            path = "/api/payment/order_info"
    )
    Single<PaymentOrder> payment_order(
            @Params(name = "uuid") String uuid
    );

    /**
     * Sent as a multipart form with the file as one part and type and crop as plain fields; crop
     * goes as an int, and no HTTP method is named here.
     */
    @RequestParams(
            paramsType = ParamsType.MultipartForm,
            path = "/api/public/file/image"
    )
    Single<UpFile> up_image(
            @Params(name = "file") File file,
            @Params(name = "type") String type,
            @Params(name = "crop") int crop// 裁剪
    );

    @RequestParams(
            method = HttpMethod.POST,
            path = "/api/member/idname"
    )
    Completable user_idname(
            @Params(name = "idname") String idname
    );

}
