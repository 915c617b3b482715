package com.norvirel.fqchildren.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for one API call: the response goes to onSuccess and any error (network, HTTP or
 * parsing) to onFail.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(Throwable e);
}
