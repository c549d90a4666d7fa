// Stand-in for the vendor template API library (com.renvozo.template.api, not served): the result callback of a request, called on the main thread. The response body is
// parsed into the callback's type argument.
package com.renvozo.template.api;

import androidx.fragment.app.FragmentManager;

import com.renvozo.template.bean.ErrorBean;

public abstract class ApiCallback<T> {

    private final String loadingText;
    private final FragmentManager fragmentManager;

    public ApiCallback() {
        this(null, null);
    }

    public ApiCallback(String loadingText, FragmentManager fragmentManager) {
        this.loadingText = loadingText;
        this.fragmentManager = fragmentManager;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public abstract void onSuccess(int statusCode, T bean);

    /** 服务端返回错误 */
    public void onError(ErrorBean error) {
        onApiError(error);
    }

    public void onApiError(ErrorBean error) {
    }

    /** 网络或解析失败 */
    public void onException(APIException e) {
    }
}
