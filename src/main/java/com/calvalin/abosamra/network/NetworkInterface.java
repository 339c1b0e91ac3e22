/*
 * Declares the REST endpoints as a Retrofit service interface that RetrofitClass turns into a
 * proxy; the proxy's base URL prefixes each relative path. Every method returns an RxJava Single
 * that sends the request when subscribed and emits the Gson-parsed body or an error. Parameters
 * reach the server in three ways: @Path fills a placeholder in the path, @Query appends to the
 * URL, and @Field or @Body fill the request body. Retrofit rejects a method with @Field parameters
 * unless it also carries @FormUrlEncoded.
 */
package com.calvalin.abosamra.network;

import com.calvalin.abosamra.models.ClientPaymentDataModel;
import com.calvalin.abosamra.models.CouponResponse;
import com.calvalin.abosamra.models.EPaymentDataResponse;
import com.calvalin.abosamra.models.EditOrderItems;
import com.calvalin.abosamra.models.ProductDetailsResponse;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.models.SettingsModel;
import com.calvalin.abosamra.models.SingleStaticPageModel;
import com.calvalin.abosamra.models.StaticPageModel;
import com.calvalin.abosamra.models.all_cats.AllCateModel;
import com.calvalin.abosamra.models.auth.LoginResponse;
import com.calvalin.abosamra.models.auth.RegisterModel;
import com.calvalin.abosamra.models.contact_us.ContactUsInfo;
import com.calvalin.abosamra.models.contact_us.SendMessageModel;
import com.calvalin.abosamra.models.create_order.OrderDetails;
import com.calvalin.abosamra.models.favourites.FavouritesModel;
import com.calvalin.abosamra.models.home.CategoriesModel;
import com.calvalin.abosamra.models.home.SliderModel;
import com.calvalin.abosamra.models.home.offers.OffersResponse;
import com.calvalin.abosamra.models.list_shop.ListShopModel;
import com.calvalin.abosamra.models.my_orders.MyOrdersResponse;
import com.calvalin.abosamra.models.notifications.NotificationResponse;
import com.calvalin.abosamra.models.order_details_response.OrderDetailsResponse;
import com.calvalin.abosamra.models.regions.RegionCitiesModel;
import com.calvalin.abosamra.models.regions.RegionModel;
import com.calvalin.abosamra.models.search.SearchResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NetworkInterface {


    /**
     * Gson reads the full generic return type, here SettingsModel inside BaseResponse, to choose
     * the classes it builds.
     */
    @GET("request-settings")
    Single<BaseResponse<SettingsModel>> getSettings();

    @GET("cats")
    Single<BaseResponse<List<CategoriesModel>>> homeCategories();

    /**
     * {internal_cat_id} is replaced by the int argument, so 15 gives items/15, while api_token is
     * appended to the URL as a query parameter.
     */
    @GET("items/{internal_cat_id}")
    Single<ProductDetailsResponse> productDetails(@Path("internal_cat_id") int internal_cat_id,
                                                  @Query("api_token") String api_token
    );

    /**
     * Gson serializes orderDetails as the JSON request body, api_token and order_id travel in the
     * query string, and the reply is parsed into the same OrderDetails type.
     */
    @POST("orders/new")
    Single<OrderDetails> requestNewOrder(@Query("api_token") String api_token,
                                         @Query("order_id") int order_id,
                                         @Body OrderDetails orderDetails);

    /**
     * Each double is written into the form body as text, so a lat of 30.5 becomes lat=30.5.
     */
    @FormUrlEncoded
    @POST("get_distance_price")
    Single<BaseResponse> calculateDistance(@Field("lat") double lat,
                                           @Field("lon") double lon,
                                           @Field("net") double net);

    /**
     * Two overloads hit the same list-shops path, and Java picks between them by argument types;
     * this one sends only the page number.
     */
    @GET("list-shops")
    Single<ListShopModel> getlistShop(@Query("page") int page);

    @GET("list-shops")
    Single<ListShopModel> getlistShop(@Query("name") String name, @Query("page") int page);

    /**
     * priceFrom and priceTo are primitive ints, so both are always in the URL; 0 and 500 give
     * cat-items/{id}?api_token=...&priceFrom=0&priceTo=500.
     */
    @GET("cat-items/{internal_cat_id}")
    Single<BaseItemsResponse<List<ProductModel>>> products(@Path("internal_cat_id") int internal_cat_id,
                                                           @Query("api_token") String api_token,
                                                           @Query("priceFrom") int priceFrom,
                                                           @Query("priceTo") int priceTo);

    @GET("sliders")
    Single<BaseResponse<List<SliderModel>>> homeSliders();

    @GET("offer-items")
    Single<OffersResponse> homeOffers(@Query("page") int page,
                                      @Query("api_token") String api_token);

    /**
     * Same offer-items request as homeOffers plus a player_id query; a null player_id is dropped
     * from the URL, which makes the two calls identical.
     */
    @GET("offer-items")
    Single<OffersResponse> homeOffersWithPlayerId(@Query("page") int page,
                                                  @Query("api_token") String api_token,
                                                  @Query("player_id") String player_id
    );

    /**
     * special-items, latest-items and most-ordered-items all take page and api_token and parse
     * into OffersResponse, so the three replies share one model type.
     */
    @GET("special-items")
    Single<OffersResponse> productsAboSamra(@Query("page") int page,
                                            @Query("api_token") String api_token);


    @GET("latest-items")
    Single<OffersResponse> latestItems(@Query("page") int page,
                                       @Query("api_token") String api_token);

    @GET("most-ordered-items")
    Single<OffersResponse> mostOrderedItems(@Query("page") int page,
                                            @Query("api_token") String api_token);


    /**
     * RegisterModel is sent as a JSON body rather than as form fields, so its Gson field names
     * become the keys the server receives.
     */
    @POST("clients/create")
    Single<BaseResponse> clientRegister(@Body RegisterModel registerModel);

    /**
     * The credentials go in the form body, not the URL, together with player_id and shop_id.
     */
    @FormUrlEncoded
    @POST("clients/login")
    Single<LoginResponse> login(@Field("tele") String tele,
                                @Field("password") String password,
                                @Field("player_id") String player_id,
                                @Field("shop_id") int shop_id);

    /**
     * Both activation calls post the code as a form field; this one identifies the account by
     * tele, while activateAccountHome uses api_token on a different path.
     */
    @FormUrlEncoded
    @POST("clients/active")
    Single<BaseResponse> activateAccount(@Field("activation_code") String activation_code,
                                         @Field("tele") String tele,
                                         @Field("shop_id") int shop_id
    );

    @FormUrlEncoded
    @POST("update-whats")
    Single<BaseResponse> activateAccountHome(@Field("activation_code") String activation_code,
                                             @Field("api_token") String api_token,
                                             @Field("shop_id") int shop_id);

    /**
     * resendCode, resendCodeHome and forgetPassword all post to email-code. resendCode and
     * forgetPassword send exactly the same fields and so produce identical requests, and
     * resendCodeHome adds a token field.
     */
    @FormUrlEncoded
    @POST("email-code")
    Single<BaseResponse> resendCode(@Field("tele") String tele,
                                    @Field("shop_id") int shop_id
    );

    @FormUrlEncoded
    @POST("email-code")
    Single<BaseResponse> resendCodeHome(@Field("token") String token,
                                        @Field("tele") String tele,
                                        @Field("shop_id") int shop_id
    );

    @FormUrlEncoded
    @POST("email-code")
    Single<BaseResponse> forgetPassword(@Field("tele") String tele,
                                        @Field("shop_id") int shop_id

    );

    /**
     * The reset form names its account field email, while the code-sending calls above send tele.
     */
    @FormUrlEncoded
    @POST("reset-password")
    Single<BaseResponse> resetPassword(@Field("email") String email,
                                       @Field("code") String code,
                                       @Field("password") String password,
                                       @Field("password_confirmation") String password_confirmation,
                                       @Field("shop_id") int shop_id);

    @GET("pages")
    Single<BaseResponse<List<StaticPageModel>>> getStaticPages();

    /**
     * The page id fills the path, so 3 gives page/3.
     */
    @GET("page/{id}")
    Single<BaseResponse<SingleStaticPageModel>> getSinglePage(@Path("id") int id);

    @GET("contact-us")
    Single<ContactUsInfo> contactUsInfo();

    /**
     * Sends a JSON body built from SendMessageModel to the same contact-us path that the GET above
     * reads.
     */
    @POST("contact-us")
    Single<BaseResponse> sendMessage(@Body SendMessageModel sendMessageModel);

    @GET("cats-with-subcats")
    Single<AllCateModel> allCats();

    @GET("chat")
    Single<BaseResponse> getChatUrl();

    /**
     * Same BaseResponse<List<CategoriesModel>> shape as homeCategories, but for the category id
     * given in the path.
     */
    @GET("cats/{cat_id}")
    Single<BaseResponse<List<CategoriesModel>>> subCategories(@Path("cat_id") int cat_id);

    /**
     * Puts parameters in two places in one request: api_token and page go in the URL query, and
     * cat_id, name and shop_id form the url-encoded body.
     */
    @FormUrlEncoded
    @POST("search")
    Single<BaseItemsResponse<SearchResponse>> search(@Query("api_token") String api_token,
                                                     @Query("page") int page,
                                                     @Field("cat_id") int cat_id,
                                                     @Field("name") String name,
                                                     @Field("shop_id") int shop_id);


    @GET("get-regions")
    Single<BaseResponse<List<RegionModel>>> regions();

    @GET("get-region-cities")
    Single<BaseResponse<List<RegionCitiesModel>>> regionCities(@Query("region_id") int region_id);

    @POST("clients/get-client-favorites")
    Single<BaseResponse<List<FavouritesModel>>> getAllFavourites(@Query("api_token") String api_token,
                                                                 @Query("client_id") int client_id);

    /**
     * The favourite and waiting-list writes keep api_token in the query and the ids in the form
     * body. The order of annotations on a method makes no difference to Retrofit.
     */
    @POST("clients/add-to-favorites")
    @FormUrlEncoded
    Single<BaseResponse> addToFavourite(@Query("api_token") String api_token,
                                        @Field("shop_id") int shop_id,
                                        @Field("client_id") int client_id,
                                        @Field("product_id") int product_id);

    @POST("clients/remove-from-favorites")
    @FormUrlEncoded
    Single<BaseResponse> removeFromFavourite(@Query("api_token") String api_token,
                                             @Field("shop_id") int shop_id,
                                             @Field("client_id") int client_id,
                                             @Field("product_id") int product_id);

    /**
     * Waiting-list reads reuse FavouritesModel as the element type.
     */
    @GET("clients/waiting-list")
    Single<BaseResponse<List<FavouritesModel>>> getAllWaiting(@Query("api_token") String api_token,
                                                              @Query("client_id") int clientId);

    @FormUrlEncoded
    @POST("clients/waiting-list/store")
    Single<BaseResponse> addToWaiting(@Query("api_token") String api_token,
                                      @Field("shop_id") int shopId,
                                      @Field("client_id") int clientId,
                                      @Field("product_id") int productId);

    /**
     * updateProfile and changePassword post the same profile fields to the same profile path, and
     * changePassword adds password and password_confirmation. Both parse into BaseResponseMsg,
     * whose msg is a list of strings.
     */
    @FormUrlEncoded
    @POST("profile")
    Single<BaseResponseMsg> updateProfile(@Query("api_token") String api_token,
                                          @Field("client_name") String client_name,
                                          @Field("email") String email,
                                          @Field("mobile") String mobile,
                                          @Field("address") String address);


    @FormUrlEncoded
    @POST("profile")
    Single<BaseResponseMsg> changePassword(@Query("api_token") String api_token,
                                           @Field("client_name") String client_name,
                                           @Field("email") String email,
                                           @Field("mobile") String mobile,
                                           @Field("password") String password,
                                           @Field("password_confirmation") String password_confirmation);

    @FormUrlEncoded
    @POST("clients/waiting-list/delete")
    Single<BaseResponse> removeFromWaiting(@Query("api_token") String api_token,
                                           @Field("shop_id") int shopId,
                                           @Field("client_id") int clientId,
                                           @Field("product_id") int productId);


    /**
     * The Java parameter id is sent under the form key order_id, and coupon_id is a separate
     * field.
     */
    @FormUrlEncoded
    @POST("check-coupon")
    Single<CouponResponse> checkCoupon(@Query("api_token") String api_token,
                                       @Field("coupon") String coupon,
                                       @Field("order_id") int id,
                                       @Field("coupon_id") int coupon_id);


    /**
     * A paged list: page goes in the query next to api_token, and the result comes back inside
     * BaseResponse.
     */
    @GET("requests")
    Single<BaseResponse<MyOrdersResponse>> getMyOrders(@Query("api_token") String api_token,
                                                       @Query("page") int page);

    @GET("edit-order/{id}")
    Single<EditOrderItems> getEditOrder(@Path("id") int id);


    /**
     * The order id fills the path, and no other parameter is sent.
     */
    @GET("request-details/{id}")
    Single<OrderDetailsResponse> getOrderDetails(@Path("id") int id);

    /**
     * Here api_token goes in the form body rather than the query. The float rate is written as
     * text, so 4.5 becomes rate=4.5.
     */
    @FormUrlEncoded
    @POST("users/rate-item")
    Single<BaseResponse> rateItem(@Field("item_id") int item_id,
                                  @Field("rate") float rate,
                                  @Field("api_token") String api_token,
                                  @Field("client_id") int clientId,
                                  @Field("shop_id") int shopId);

    /**
     * A POST whose only parameter, api_token, is in the query string.
     */
    @POST("stand-alone")
    Single<EPaymentDataResponse> ePaymentData(@Query("api_token") String api_token);

    @GET("client-data")
    Single<ClientPaymentDataModel> clientPaymentData(@Query("api_token") String api_token);

    /**
     * shop_id and order_id are Strings here, so a caller holding the int 12 must pass "12".
     */
    @FormUrlEncoded
    @POST("save-bill-native-mobile")
    Single<BaseResponse> saveBill(@Field("fort_id") String fort_id,
                                  @Field("shop_id") String shop_id,
                                  @Field("order_id") String order_id);

    @GET("list-instructions")
    Single<BaseResponse<List<SliderModel>>> introSliders();


    @GET("clients/client-points")
    Single<BaseResponse> clientPoints(@Query("api_token") String api_token);


    @POST("update-player-id")
    Single<BaseResponse> updatePlayerId(@Query("api_token") String api_token,
                                        @Query("player_id") String player_id);

    /**
     * A POST that carries token, shop and page only as query parameters.
     */
    @POST("get-my-notification")
    Single<BaseResponse<NotificationResponse>> getNotifications(@Query("api_token") String api_token,
                                                                @Query("shop_id") int shop_id,
                                                                @Query("page") int page);


    /**
     * Keeps api_token in the query and sends shop_id and request_id as form fields.
     */
    @FormUrlEncoded
    @POST("request-cancel")
    Single<BaseResponse> cancelOrder(@Query("api_token") String api_token,
                                     @Field("shop_id") int shop_id,
                                     @Field("request_id") int request_id
    );
}
