/*
 * Generic result callback; HttpUtils.download reports its progress through onSuccess.
 */
package com.example.api;

public interface OnCallback<T> {
    void onSuccess(T data);

    void onError(String message);
}
