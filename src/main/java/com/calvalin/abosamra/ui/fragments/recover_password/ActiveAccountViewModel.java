/*
 * Requests for the account activation screen: sending the activation code and asking for a new
 * one. Each returns a LiveData that receives exactly one value, the server's response or a
 * BaseResponse wrapping the error.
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

public class ActiveAccountViewModel extends ViewModel {

    /**
     * One container for the subscriptions of both requests, so onCleared disposes every call still
     * running, whichever method started it.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Each call makes a new LiveData, so a caller must observe the one returned; observers of an
     * earlier call never see this result.
     */
    LiveData<BaseResponse> activeAccount(String code, String phone, int shopId) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // which the setValue calls below require.
        RetrofitClass.getNetworkInstance().activateAccount(code, phone, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered as soon as the subscription starts, before any result, so
                        // clearing the ViewModel can cancel a request in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are wrapped in a BaseResponse too, so one observer handles both
                        // outcomes, checking getThrowable() before reading the server's status.
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    /**
     * Same flow as activeAccount without a code; repeated taps each start a separate request with
     * its own LiveData.
     */
    LiveData<BaseResponse> resendCode(String phone, int shopId) {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().resendCode(phone, shopId)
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
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Requests still running are disposed, so no value is posted after the screen is gone.
        disposable.clear();
    }
}
