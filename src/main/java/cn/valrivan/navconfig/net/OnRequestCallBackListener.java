/*
 * Base listener whose three hooks do nothing, so subclasses override only what they need.
 */
package cn.valrivan.navconfig.net;

public class OnRequestCallBackListener<T> {

    // 请求开始之前
    public void onStart() {

    }

    // 请求成功之后
    public void onSuccess(T response) {

    }

    // 请求失败
    public void onFailed(int stateCode, String errorMessage){

    }
}
