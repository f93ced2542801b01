/*
 * Does the same request-side work as BeanCallback. On the response side it gives
 * ParameterizedResponseConverter a type argument that must itself be generic, so it fits results
 * such as a list of beans.
 */
package com.melvilin.game.http.callback;

import okhttp3.Response;

import com.a.a.c.a_2;
import com.a.a.j.b_2;
import com.melvilin.game.MelviLinApplication;
import com.melvilin.game.http.ParameterizedResponseConverter;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.ToastUtil;
import com.melvilin.game.util.UserPrefs;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class GenericCallback<T> extends a_2<T> {

    /**
     * Differs from BeanCallback's version only in not calling the superclass hook before setting
     * the three values.
     */
    @Override
    public void a(b_2 request) {
        // 添加公共参数
        request.a("WCA-CLIENT-TYPE", "2")
               .a("WCA-CLIENT-VERSION", DeviceUtil.getAppVersionName())
               .a("WCA-CLIENT-TOKEN", UserPrefs.getToken());
        if (!NetworkUtils.isNetworkAvailable(MelviLinApplication.getInstance())) {
            ToastUtil.show(MelviLinApplication.getInstance(), "网络连接失败,请检查连接设备!");
        }
    }

    @Override
    public  T a(Response response) throws Exception  {
        //解析类泛型
        ParameterizedResponseConverter converter = ParameterizedResponseConverter.create();
        Type genType = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        // GenericCallback<List<ChatBean>> passes, because List<ChatBean> is a ParameterizedType.
        // GenericCallback<ChatBean> yields a plain Class and reaches the IllegalStateException
        // below.
        if (type instanceof ParameterizedType) {
            converter.setResponseType(((ParameterizedType) type));
        } else {
            throw new IllegalStateException("没有填写泛型参数");
        }
        // The converter's result is cast to T unchecked, and the response is closed before the
        // value is returned.
        T t = (T) converter.a(response);
        response.close();
        return t;
    }
}
