/*
 * Turns server replies of type HttpResult into RxJava streams and schedules them. handleResult
 * unwraps the data field, while handleResultPage keeps the whole reply. Both treat code 1 as
 * success and turn any other code into an ApiException sent through onError. The doSubscribe
 * methods compose one of these with rxSchedulerHelper, subscribe the caller's observer and return
 * that same observer so it can be disposed later. No mutable state is kept, and the one instance
 * comes from getInstance.
 */
package com.elmenex.network.rxjava;

import android.text.TextUtils;

import com.elmenex.network.exception.ApiException;
import com.elmenex.network.model.HttpResult;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RxManager {

    /**
     * Stands for a null data field, which RxJava can't emit; BaseObserver hands it on as null.
     */
    public static final Object NULL_DATA = new Object();

    /**
     * 单例引用
     */
    private static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, which happens on the first getInstance
         * call; class initialization runs once, so every thread gets this same instance.
         */
        private static final RxManager INSTANCE = new RxManager();
    }

    /**
     * 单例模式
     *
     * @return RxManager
     */
    public static RxManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 私有化构造函数
     */
    private RxManager() {
    }

    /**
     * 发送请求
     */
    public <T> DisposableObserver<T> doSubscribe1(Observable<T> request, DisposableObserver<T> dis) {
        // Only threading is applied here: items reach the observer as they are, with no code check
        // and no unwrapping.
        return request.compose(rxSchedulerHelper()).subscribeWith(dis);
    }

    /**
     * 发送请求
     */
    public <T> DisposableObserver<? super T> doSubscribe(Observable<HttpResult<T>> request, DisposableObserver<? super T> dis) {
        // handleResult is composed before the scheduler helper, so unwrapping and the code check
        // run upstream of observeOn, on the io thread. Only the data or the ApiException reaches
        // the main thread.
        return request.compose(RxManager.handleResult())
                .compose(rxSchedulerHelper()).subscribeWith(dis);
    }

    /**
     * 发送分页请求
     */
    public <T> DisposableObserver<HttpResult<T>> doSubscribeForPage(Observable<HttpResult<T>> request, DisposableObserver<HttpResult<T>> dis) {
        // Same as doSubscribe, but the observer receives the whole HttpResult, so fields beside
        // data stay available; a failing code still ends in onError.
        return request.compose(RxManager.handleResultPage())
                .compose(rxSchedulerHelper()).subscribeWith(dis);
    }


    /**
     * 线程调度器
     */
    public static <T> ObservableTransformer<T, T> rxSchedulerHelper() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn starts the request on the io pool and unsubscribeOn runs upstream
                // disposal on io too. observeOn moves every onNext, onError and onComplete to the
                // main thread, so observers may update views.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 线程调度器
     */
    public static <T> FlowableTransformer<T, T> rxSchedulerHelperForFlow() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                // The same three scheduling steps as rxSchedulerHelper, applied to a Flowable.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }


    /**
     * 数据结果转换(请求列表或分页的数据处理)
     */
    public static <T> ObservableTransformer<HttpResult<T>, HttpResult<T>> handleResultPage() {
        return new ObservableTransformer<HttpResult<T>, HttpResult<T>>() {
            @Override
            public ObservableSource<HttpResult<T>> apply(Observable<HttpResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpResult<T>, ObservableSource<HttpResult<T>>>() {
                    @Override
                    public ObservableSource<HttpResult<T>> apply(final HttpResult<T> data) {
                        // Code 1 is the only success code; the reply is passed on whole even when
                        // its data field is null, since the HttpResult object itself is what gets
                        // emitted.
                        if (data.getCode() == 1) {
                            return Observable.create(new ObservableOnSubscribe<HttpResult<T>>() {
                                @Override
                                public void subscribe(ObservableEmitter<HttpResult<T>> subscriber) {
                                    subscriber.onNext(data);
                                    subscriber.onComplete();
                                }
                            });
                        } else if (!TextUtils.isEmpty(data.getMsg())) {
                            return Observable.error(new ApiException(data.getMsg(), data.getCode()));
                        } else {
                            return Observable.error(new ApiException(data.getCode()));
                        }
                    }
                });
            }
        };
    }

    /**
     * 数据结果转换
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> handleResult() {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                // Each reply maps to a one-item source or to an error; an error ends the whole
                // stream, so replies after a failed one are not delivered.
                return upstream.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(final HttpResult<T> tHttpResult) {
                        if (tHttpResult.getCode() == 1) {
                            return Observable.create(new ObservableOnSubscribe<T>() {
                                @Override
                                public void subscribe(ObservableEmitter<T> subscriber) {
                                    // RxJava 2 does not allow null items (onNext(null) becomes a
                                    // NullPointerException error). So a reply with code 1 and null
                                    // data emits NULL_DATA and then completes.
                                    subscriber.onNext(tHttpResult.getData() == null ? (T) NULL_DATA : tHttpResult.getData());
                                    subscriber.onComplete();
                                }
                            });
                        } else if (!TextUtils.isEmpty(tHttpResult.getMsg())) {
                            return Observable.error(new ApiException(tHttpResult.getMsg(), tHttpResult.getCode()));
                        } else {
                            return Observable.error(new ApiException(tHttpResult.getCode()));
                        }
                    }
                });
            }
        };
    }
}
