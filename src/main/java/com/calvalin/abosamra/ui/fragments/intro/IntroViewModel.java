/*
 * Fetches the intro slides through the Retrofit service on an IO thread and delivers the result on
 * the main thread into a LiveData created for that call. An error is wrapped in a BaseResponse
 * holding the throwable, so the observer handles a single type. Each subscription is added to
 * disposable, and onCleared clears them.
 */
package com.calvalin.abosamra.ui.fragments.intro;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class IntroViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Each call starts a new request and returns a new LiveData, so the caller must observe the
     * returned instance; two calls issue two requests.
     */
    LiveData<BaseResponse<List<SliderModel>>> sliders() {
        MutableLiveData<BaseResponse<List<SliderModel>>> liveData = new MutableLiveData<>();
        RetrofitClass.getNetworkInstanceMain().introSliders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse<List<SliderModel>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets onCleared dispose of a request still
                        // in flight when the ViewModel is destroyed.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SliderModel>> listBaseResponse) {
                        liveData.setValue(listBaseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // setValue rather than postValue is valid here because observeOn moves
                        // every callback onto the main thread.
                        liveData.setValue(new BaseResponse<>(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.clear();
    }
}
