/*
 * Fetches one page of a shop's notifications through RetrofitClass's network instance on the io
 * scheduler and delivers the result on the main thread into a new LiveData per call. A failure
 * becomes a BaseResponse built from the throwable, so observers check getThrowable first.
 * Subscriptions are gathered in a CompositeDisposable and cleared with the ViewModel.
 */
package com.calvalin.abosamra.ui.fragments.notifications_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.notifications.NotificationResponse;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NotificationsViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Read at request time, so setUserToken must be called before getNotifications.
     */
    private String userToken;

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    LiveData<BaseResponse<NotificationResponse>> getNotifications(int page, int shop){
        // A fresh LiveData per call means each observer receives only its own page.
        MutableLiveData<BaseResponse<NotificationResponse>> notificationsData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance()
                .getNotifications(userToken,shop,page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<NotificationResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NotificationResponse> notificationResponseBaseResponse) {
                        notificationsData.setValue(notificationResponseBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors arrive as values, so the observer runs on failure too.
                        notificationsData.setValue(new BaseResponse<>(e));
                    }
                });
        return notificationsData;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Pending requests are disposed, so they never set values after the ViewModel is cleared.
        disposable.clear();
    }
}
