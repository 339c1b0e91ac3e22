/*
 * Fetches contact details and posts contact messages through the Retrofit network instance,
 * exposing each result as LiveData. Each call runs its request on the io scheduler and delivers
 * the result on the main thread. A failure is wrapped in the result object's throwable instead of
 * being emitted as an error, so observers check getThrowable first. All subscriptions share one
 * CompositeDisposable, which is cleared when the view model is cleared.
 */
package com.calvalin.abosamra.ui.fragments.contact_us;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.models.contact_us.ContactUsInfo;
import com.calvalin.abosamra.models.contact_us.SendMessageModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ContactUsViewModel extends ViewModel {
     private CompositeDisposable disposable = new CompositeDisposable();
     /**
      * Set by the fragment just before sendMessage, which sends whatever was set last; before any
      * set it is null.
      */
     private SendMessageModel sendMessageModel;

     void setSendMessageModel(SendMessageModel sendMessageModel) {
          this.sendMessageModel = sendMessageModel;
     }


     /**
      * Returns a new LiveData on each call; it stays empty until the request ends and then
      * receives exactly one value.
      */
     LiveData<ContactUsInfo> contactUsInfo() {
          MutableLiveData<ContactUsInfo> liveData = new MutableLiveData<>();
          RetrofitClass.getNetworkInstance().contactUsInfo()
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new SingleObserver<ContactUsInfo>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                            // Collected so onCleared can cancel a request that is still in flight.
                            disposable.add(d);
                       }

                       @Override
                       public void onSuccess(ContactUsInfo contactUsInfo) {
                            liveData.setValue(contactUsInfo);
                       }

                       @Override
                       public void onError(Throwable e) {
                            // This object carries only the error, so its settings and social data
                            // are not meant to be read; the fragment checks the throwable first.
                            ContactUsInfo info = new ContactUsInfo();
                            info.setThrowable(e);
                            liveData.setValue(info);
                       }
                  });
          return liveData;
     }


     LiveData<BaseResponse> sendMessage() {
          MutableLiveData<BaseResponse> liveData = new MutableLiveData<>();
          RetrofitClass.getNetworkInstance().sendMessage(sendMessageModel)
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
                            // Wrapping the error in a BaseResponse keeps one LiveData type for
                            // both outcomes.
                            liveData.setValue(new BaseResponse<>(e));
                       }
                  });
          return liveData;
     }


     @Override
     protected void onCleared() {
          super.onCleared();
          // clear disposes every tracked request so late callbacks no longer set values, and
          // unlike dispose it leaves the container usable.
          disposable.clear();
     }
}
