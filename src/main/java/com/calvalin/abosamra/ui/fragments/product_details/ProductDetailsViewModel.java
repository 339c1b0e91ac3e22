/*
 * Holds the state and requests for one product's details screen: the product id, the user's
 * request model, the favourites repository and the local cart repository. The fragment must call
 * setProductId, initCartRepo and setRequestModel before the other methods, since each of them
 * reads those fields. Favourite and waiting-list calls go to FavouritesRepo, while details and
 * rating call the network directly and wrap errors into the response. The CompositeDisposable is
 * shared with the favourites repository and cleared in onCleared.
 */
package com.calvalin.abosamra.ui.fragments.product_details;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvalin.abosamra.database.CartRepo;
import com.calvalin.abosamra.models.ProductDetailsResponse;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.favourites.FavouriteRequestModel;
import com.calvalin.abosamra.network.BaseResponse;
import com.calvalin.abosamra.network.RetrofitClass;
import com.calvalin.abosamra.repositories.FavouritesRepo;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsViewModel extends ViewModel {
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Set once by the fragment and read by productDetails and rateProduct, which do not take an id
     * of their own.
     */
    private int productId;
    private FavouritesRepo favouritesRepo;
    private FavouriteRequestModel requestModel;
    private CartRepo cartRepo;
    // ids of the products currently in the cart
    private List<String> addedItems=new ArrayList<>();

    public void setProductId(int productId) {
        this.productId = productId;
    }

    List<String> getAddedItems() {
        return addedItems;
    }

    public void initCartRepo(Context context) {
        cartRepo = CartRepo.initCartRepo(context);
    }
    CartRepo getCartRepo() {
        return cartRepo;
    }
    /**
     * Stores the user data and builds the favourites repository with this model's
     * CompositeDisposable, so favourites calls fail until this has run.
     */
    void setRequestModel(FavouriteRequestModel requestModel) {
        this.requestModel = requestModel;
        favouritesRepo = FavouritesRepo.getFavouritesRepo(disposable, requestModel);
    }

    LiveData<BaseResponse> addFavourite(int productId, int shopId) {
        return favouritesRepo.addToFavourite(productId, shopId);
    }
    LiveData<BaseResponse> addToWaiting(int productId, int shopId) {
        return favouritesRepo.addToWaiting(productId, shopId);
    }
    LiveData<BaseResponse> removeFavourite(int productId, int shopId) {
        return favouritesRepo.removeFromFavourite(productId, shopId);
    }
    /**
     * Returns the cart repository's LiveData of stored products; cartRepo is null until
     * initCartRepo runs.
     */
    LiveData<List<ProductModel>> allProduct() {
        return cartRepo.allTasks();
    }
    /**
     * Fetches details for the stored id with the user's token. On failure it sets an empty
     * response that carries the Throwable.
     */
    LiveData<ProductDetailsResponse> productDetails() {
        MutableLiveData<ProductDetailsResponse> data = new MutableLiveData<>();
        RetrofitClass.getNetworkInstance().productDetails(productId, requestModel.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ProductDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductDetailsResponse response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ProductDetailsResponse productResponse = new ProductDetailsResponse();
                        productResponse.setThrowable(e);
                        data.setValue(productResponse);
                    }
                });
        return data;
    }

    LiveData<BaseResponse> rateProduct(float ratingCount, int shop_id) {
        MutableLiveData<BaseResponse> data = new MutableLiveData<>();
        // Uses the stored productId, not a parameter, together with the token and client id from
        // the request model. ratingCount is the rating bar's float, such as 3.5.
        RetrofitClass.getNetworkInstance().rateItem(productId,ratingCount,requestModel.getUserToken(), requestModel.getClientId(),shop_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<BaseResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        data.setValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setValue(new BaseResponse(e));
                    }
                });
        return data;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposes the pending requests of this model, including those added through the shared
        // favourites repository container.
        disposable.clear();
    }
}
