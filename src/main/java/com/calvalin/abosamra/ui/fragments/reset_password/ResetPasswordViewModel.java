/*
 * Sends a password reset to the network service off the main thread and delivers its single answer
 * through a fresh LiveData for each call. A failure is wrapped as a BaseResponse that holds the
 * throwable, so observers get one kind of value for both outcomes. Each subscription goes into one
 * CompositeDisposable, which is cleared with the view model, dropping requests still in flight.
 */
package com.calvalin.abosamra.ui.fragments.reset_password;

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

public class ResetPasswordViewModel extends ViewModel {
    private CompositeDisposable disposable;

    public ResetPasswordViewModel() {
        this.disposable = new CompositeDisposable();
    }

    /**
     * Each call makes its own LiveData, so an observer of one call never sees a later call's
     * answer. Values are set on the main thread because of observeOn. The one password fills both
     * the password and confirmation arguments.
     */
    LiveData<BaseResponse> resetPassword(String email, String code, String password, int shopId) {
        MutableLiveData liveData = new MutableLiveData<BaseResponse>();
        RetrofitClass.getNetworkInstance().resetPassword(email, code,
                password, password, shopId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onCleared can cancel the request if the screen goes away first.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        liveData.setValue(baseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable rides inside a BaseResponse so the fragment's null check
                        // on getThrowable tells failure from success.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes every held request; an answer that arrives later then never reaches its
        // LiveData.
        disposable.clear();
    }
}
