/*
 * Base of the presenters: holds the view, gathers every subscription in one CompositeDisposable,
 * and owns a main-thread Handler for posted work. schedule puts a request on the io scheduler and
 * delivers its results on the main thread. addApiCallbackDoubleClick builds on schedule to turn
 * each IResponse into onSuccess or onFailure, then onCompleted. onDestroy disposes the
 * subscriptions and drops pending posts.
 */
package com.pridelio.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.pridelio.base.netstate.DoubleClickListener;
import com.pridelio.http.callback.ApiCallback;
import com.pridelio.http.exception.ApiException;
import com.pridelio.http.model.IResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of one page: runs its requests on the io scheduler, answers on the main thread, and
 * drops requests and posted work when the page is destroyed.
 */
public class BasePresenter<V extends BaseView> {
    protected V view;
    /**
     * Once it is disposed in onDestroy, any subscription added later is disposed at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public BasePresenter(V view) {
        this.view = view;
    }

    public Context getContext() {
        return view.getContext();
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onDestroy() {
        disposables.dispose();
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public <T> void addApiCallback(Observable<? extends IResponse<T>> observable, ApiCallback<T> callback) {
        addApiCallbackDoubleClick(observable, callback, null);
    }

    /**
     * Like addApiCallback; the listener is disabled while the request runs and enabled after it.
     */
    public <T> void addApiCallbackDoubleClick(Observable<? extends IResponse<T>> observable, final ApiCallback<T> callback,
                                              @Nullable final DoubleClickListener listener) {
        if (listener != null) {
            // Disabled before subscribing, so a second tap cannot start a second request;
            // completed enables it again.
            listener.onEnabledState(false);
        }
        addSubscription(schedule(observable).subscribe(response -> {
            // An answer that arrives but is not a success becomes onFailure with the server's
            // code; onCompleted then follows from the completion handler.
            if (response.isSuccess()) {
                callback.onSuccess(response.getData());
            } else {
                callback.onFailure(response.getCode(), response.getMessage());
            }
        }, throwable -> {
            // An ApiException carries the server's code. Any other error, such as a network
            // failure, becomes code -1 with a fixed message.
            if (throwable instanceof ApiException) {
                callback.onFailure(((ApiException) throwable).getCode(), throwable.getMessage());
            } else {
                callback.onFailure(-1, "网络请求失败");
            }
            // An error ends the stream without onComplete, so completed must run here as well.
            completed(callback, listener);
        }, () -> completed(callback, listener)));
    }

    private static void completed(ApiCallback<?> callback, @Nullable DoubleClickListener listener) {
        if (listener != null) {
            listener.onEnabledState(true);
        }
        callback.onCompleted();
    }

    /**
     * Returns a new Observable; no work starts until the result is subscribed.
     */
    protected <R> Observable<R> schedule(Observable<R> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the runnable on the main thread.
     */
    public void addDelaYed(Runnable runnable) {
        handler.post(runnable);
    }

    public void addDelaYed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    /**
     * The subscription is disposed with the page.
     */
    public void addSubscription(Disposable disposable) {
        disposables.add(disposable);
    }
}
