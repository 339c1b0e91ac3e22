/*
 * Asks the server to send a password recovery code to a phone number and exposes the single
 * result as LiveData.
 */
package com.calvalin.abosamra.ui.fragments.recover_password;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Each forgetPassword call runs its request on the io scheduler and delivers the answer on the
 * main thread. It keeps the subscription in one shared CompositeDisposable, which onCleared
 * empties so a request still running is dropped along with the view model.
 */
public class RecoverPasswordViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Every call builds a new LiveData that receives exactly one value; RecoverPasswordFragment
     * observes a fresh one on each send tap.
     */
    LiveData<BaseResponse> forgetPassword(String phone, int shopId) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().forgetPassword(phone, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure becomes a BaseResponse wrapping the Throwable, with status
                        // false and no msg, so the fragment checks getThrowable first.
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear, unlike dispose, leaves the container able to take later subscriptions.
        disposable.clear();
    }
}
