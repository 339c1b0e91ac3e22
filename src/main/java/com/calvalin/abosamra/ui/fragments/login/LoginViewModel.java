/*
 * Sends one login request and hands its single result to LoginFragment as LiveData. A failed call
 * arrives as a LoginResponse wrapping the Throwable, which the fragment checks before anything
 * else. Subscriptions are kept in a CompositeDisposable so a request still running is disposed
 * when the view model is cleared.
 */
package com.calvalin.abosamra.ui.fragments.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends ViewModel {

    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Each call starts a new request and returns a new LiveData that receives exactly one value,
     * either the server's response or a LoginResponse wrapping the error.
     */
    LiveData<LoginResponse> login(String tele, String password, String playerId, int shopId) {
        MutableLiveData<LoginResponse> data = new MutableLiveData<>();

        RetrofitClass.getNetworkInstance()
                .login(tele, password, playerId, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new LoginResponse(e));
                    }
                });

        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
