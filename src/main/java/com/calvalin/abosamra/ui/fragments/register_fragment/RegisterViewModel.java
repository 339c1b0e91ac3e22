/*
 * Sends one registration request and hands its single result to the fragment as LiveData.
 * setRegisterModel must be called before register(), because the request body is read from that
 * field. Every subscription is kept in a CompositeDisposable so requests still running are
 * disposed when the view model is cleared.
 */
package com.calvalin.abosamra.ui.fragments.register_fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.auth.RegisterModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RegisterViewModel extends ViewModel {

    private RegisterModel registerModel;
    private CompositeDisposable disposable = new CompositeDisposable();


    void setRegisterModel(RegisterModel registerModel) {
        this.registerModel = registerModel;
    }

    /**
     * Each call starts a new request and returns a new LiveData that receives exactly one value,
     * either the server's response or a BaseResponse wrapping the error.
     */
    LiveData<BaseResponse> register() {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance()
                .clientRegister(registerModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse model) {
                        data.setValue(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are wrapped rather than dropped, so the observer's throwable
                        // check can tell a failed call apart from a refused registration.
                        data.setValue(new BaseResponse<>(e));
                    }
                });


        return data;

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing a request that is still running means its success or error callback no longer
        // runs, so no value is posted after the screen is gone.
        disposable.clear();
    }
}
