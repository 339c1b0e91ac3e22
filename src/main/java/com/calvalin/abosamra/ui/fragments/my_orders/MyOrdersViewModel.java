/*
 * Runs the order-list and order-cancel requests through RetrofitClass's network instance on the io
 * scheduler and delivers their results on the main thread. Each call returns its own
 * MutableLiveData that receives exactly one value. A failure is wrapped in a BaseResponse built
 * from the throwable, so observers check getThrowable before reading status or data. Both calls
 * read userToken when they start, so setUserToken must be called first. Every subscription goes
 * into one CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.calvalin.abosamra.ui.fragments.my_orders;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.my_orders.MyOrdersResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyOrdersViewModel extends ViewModel {

    /**
     * Holds the subscriptions of both kinds of request so that onCleared can stop any that are
     * still pending.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    LiveData<BaseResponse<MyOrdersResponse>> getMyOrders(int page){
        // A new LiveData per call keeps the result of one page from reaching the observer of
        // another page.
        MutableLiveData<BaseResponse<MyOrdersResponse>> myOrdersData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .getMyOrders(userToken,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<MyOrdersResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MyOrdersResponse> ordersResponse) {
                        myOrdersData.setValue(ordersResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are delivered as values rather than thrown, so the observer runs
                        // on both success and failure.
                        myOrdersData.setValue(new BaseResponse<>(e));
                    }
                });
        return myOrdersData;

    }

    /**
     * requestId is the order's own id; the network call takes token, shop and then requestId, a
     * different order from this method's parameters.
     */
    LiveData<BaseResponse> cancelOrder(int requestId,int shop){
        MutableLiveData<BaseResponse> cancelOrderData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .cancelOrder(userToken,shop,requestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        cancelOrderData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelOrderData.setValue(new BaseResponse<>(e));
                    }
                });
        return cancelOrderData;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending requests are disposed, so their setValue callbacks never run after the ViewModel
        // is gone.
        disposable.clear();
    }
}
