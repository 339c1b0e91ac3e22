/*
 * Fetches the address of the chat page. The server answers with a BaseResponse whose msg holds
 * the page's URL; the LiveData receives exactly one value, the response or a BaseResponse
 * wrapping the error.
 */
package com.calvalin.abosamra.ui.fragments.chat;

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

public class ChatViewModel extends ViewModel {

    /**
     * Collects every request started here, so that onCleared can dispose of those still running.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Each call starts a new request and returns its own LiveData, so observers of an earlier call
     * never see this call's result.
     */
    LiveData<BaseResponse> getChatUrl() {
        MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // which setValue requires.
        RetrofitClass.getNetworkInstance().getChatUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before any result can arrive, so clearing the view model can
                        // cancel the request even while it is still in flight.
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        liveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error becomes a BaseResponse holding only the Throwable, with status
                        // false and msg null, so callers must check getThrowable first.
                        liveData.setValue(new BaseResponse(e));
                    }
                });
        return liveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes of the pending requests but leaves the container usable. Once a request
        // is disposed, its callbacks do not run.
        disposable.clear();
    }
}
