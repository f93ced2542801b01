/*
 * Base callback that adds three client values to each outgoing request and shows a toast when no
 * network is available. On response, it reads its own type argument by reflection and hands that
 * type to BaseResponseConverter to build the result.
 */
package com.melvilin.game.http.callback;

import okhttp3.Response;

import com.a.a.c.a_2;
import com.a.a.j.b_2;
import com.melvilin.game.MelviLinApplication;
import com.melvilin.game.http.BaseResponseConverter;
import com.melvilin.game.util.DeviceUtil;
import com.melvilin.game.util.NetworkUtils;
import com.melvilin.game.util.ToastUtil;
import com.melvilin.game.util.UserPrefs;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BeanCallback<T> extends a_2<T> {

	@Override
	public void a(b_2 request) {
		super.a(request);
		// 添加公共参数
		request.a("WCA-CLIENT-TYPE", "2")
			   .a("WCA-CLIENT-VERSION", DeviceUtil.getAppVersionName())
			   .a("WCA-CLIENT-TOKEN", UserPrefs.getToken());
		// Only a toast is shown here; the method still returns normally, so the request goes
		// ahead.
		if (!NetworkUtils.isNetworkAvailable(MelviLinApplication.getInstance())) {
			ToastUtil.show(MelviLinApplication.getInstance(), "网络连接失败,请检查连接设备!");
		}
	}

	@Override
	public T a(Response response) throws Exception {
		// 按子类声明的泛型参数解析响应
		Type[] type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments();
		BaseResponseConverter<T> converter = new BaseResponseConverter<>();
		converter.setResponseType(type[0]);
		T simpleBean = converter.a(response);
		// Closed once the converter has produced the bean, so the response is released before the
		// value is returned.
		response.close();
		return simpleBean;
	}
}
