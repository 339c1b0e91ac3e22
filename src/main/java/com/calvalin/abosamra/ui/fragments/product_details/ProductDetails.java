/*
 * Shows one product: its price, discount, stock, rating and favourite or waiting-list state. It
 * also keeps a cart badge that counts the items already in the cart. onCreateView gives the view
 * model the product id, the cart repository and the user's auth data, then observes two streams:
 * the local cart, which fills the added-item list and the badge, and the product-details request,
 * which fills the views. A single click handler routes taps to the waiting list, favourites, cart,
 * share, image preview and rating. isFav and isWaiting start from the server's values and change
 * only after a request succeeds.
 */
package com.calvalin.abosamra.ui.fragments.product_details;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvalin.abosamra.R;
import com.calvalin.abosamra.models.ItemsUnitModel;
import com.calvalin.abosamra.models.ProductModel;
import com.calvalin.abosamra.ui.MainActivity;
import com.calvalin.abosamra.ui.fragments.ImagePreviewFragment;
import com.calvalin.abosamra.ui.fragments.cart_fragment.CartFragment;
import com.calvalin.abosamra.user_data.UserData;
import com.calvalin.abosamra.utils.AddToCartDialog;
import com.calvalin.abosamra.utils.CustomMethods;
import com.bhargavms.dotloader.DotLoader;
import com.bumptech.glide.Glide;

public class ProductDetails extends Fragment {

    @BindView(R.id.detailsView)
    ScrollView detailsView;
    @BindView(R.id.loadingView)
    DotLoader loadingView;
    @BindView(R.id.itemImage)
    ImageView itemImage;
    @BindView(R.id.itemImage2)
    ImageView itemImage2;
    @BindView(R.id.tvItemName)
    TextView tvItemName;
    @BindView(R.id.tvItemDetails)
    TextView tvItemDetails;
    @BindView(R.id.imgFavourite)
    ImageView imgFavourite;
    @BindView(R.id.imgShare)
    ImageView imgShare;
    @BindView(R.id.tvOldPrice)
    TextView tvOldPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_product_offer)
    TextView tvProductOffer;
    @BindView(R.id.ib_add_to_noti)
    ImageView ib_add_to_noti;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.btnAddToCart)
    LinearLayout btnAddToCart;
    /**
     * Local copies of the product's favourite and waiting flags. They are set when details load
     * and decide which request the next tap sends.
     */
    private boolean isFav, isWaiting;

    private static final String TAG = "ProductDetails";
    private ProductDetailsViewModel viewModel;
    private ProductModel product;
    /**
     * Holds the loaded image URL. It is passed to the preview screen when the image is tapped, so
     * a tap before details arrive passes this initial value.
     */
    private String productImage = "";
    private int productId;
    private MainActivity parentActivity;

    public ProductDetails() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_details, container, false);
        ButterKnife.bind(this, rootView);
        // Assumes the host activity is MainActivity; any other host throws ClassCastException
        // here.
        parentActivity = (MainActivity) getActivity();
        ivCart.setVisibility(View.VISIBLE);
        tvCartBadge.setVisibility(View.VISIBLE);
        // getArguments must not be null. A missing productId key gives 0.
        productId = getArguments().getInt("productId", 0);
        viewModel = new ViewModelProvider(this).get(ProductDetailsViewModel.class);
        // setProductId, initCartRepo and setRequestModel must run before allProduct and
        // productDetails, because those read the id, the repository and the user token.
        viewModel.setProductId(productId);
        viewModel.initCartRepo(parentActivity);
        imgShare.setVisibility(View.GONE);
        viewModel.setRequestModel(UserData.userAuth(parentActivity));
        // The id list is rebuilt from scratch on every cart change, so removed items drop out. For
        // example, a cart holding ids 5 and 9 gives ["5", "9"] and the badge shows "2".
        viewModel.allProduct().observe(getViewLifecycleOwner(), tasksArr -> {
            if (tasksArr != null) {
                viewModel.getAddedItems().clear();
                for (int i = 0; i < tasksArr.size(); i++) {
                    viewModel.getAddedItems().add(String.valueOf(tasksArr.get(i).getId()));
                }
                tvCartBadge.setText(String.valueOf(viewModel.getAddedItems().size()));
            }
        });
        // The observer also gets the wrapped error response. The loader is hidden either way, but
        // the details view is shown only when there is no error and the status is true.
        viewModel.productDetails().observe(getViewLifecycleOwner(), productResponse -> {
            loadingView.setVisibility(View.GONE);
            if (productResponse.getThrowable() == null && productResponse.isStatus()) {
                loadingView.setVisibility(View.GONE);
                detailsView.setVisibility(View.VISIBLE);
                product = productResponse.getProductModel();
                // Price and discount come from the first unit, so the product must have at least
                // one unit; an empty list throws IndexOutOfBoundsException.
                ItemsUnitModel itemU = product.getNew_arr_units().get(0);
                tvPrice.setText(CustomMethods.srPrice(parentActivity, itemU.getNew_price()));
                // fromHtml removes the markup, and toString drops the remaining spans, so the text
                // view shows plain text.
                Spanned description = Html.fromHtml(product.getDetails());
                tvItemDetails.setText(description.toString());
                ratingBar.setRating((float) (product.getRate()));
                tvItemName.setText(product.getItemName());
                productImage = product.getImg();
                Glide.with(parentActivity).asBitmap().load(productImage).placeholder(R.drawable.app_logo).into(itemImage);
                Glide.with(parentActivity).asBitmap().load(productImage).placeholder(R.drawable.app_logo).into(itemImage2);
                parentActivity.getFragmentsReplacer().setFragmentTitle(rootView, productResponse.getProductModel().getItemName());
                ifFav(product.getFav());
                ifWaiting(product.getWaiting());
                isFav = product.getFav();
                isWaiting = product.getWaiting();
                // Only a null discount or the exact text "0.00" counts as no discount. INVISIBLE,
                // unlike GONE, keeps the space those views take up.
                if (itemU.getDiscount() == null || itemU.getDiscount().equals("0.00")) {
                    tvProductOffer.setVisibility(View.INVISIBLE);
                    tvOldPrice.setVisibility(View.INVISIBLE);
                } else {
                    // The strike-through flag is OR-ed in, so paint flags set earlier are kept.
                    tvOldPrice.setPaintFlags(tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvProductOffer.setVisibility(View.VISIBLE);
                    tvOldPrice.setVisibility(View.VISIBLE);
                    tvProductOffer.setText(CustomMethods.percentage(itemU.getDiscount()));
                    // The struck-out old price is the product's sale price, while the current
                    // price above is the unit's new price.
                    tvOldPrice.setText(CustomMethods.srPrice(parentActivity, product.getSalePrice()));
                    tvOldPrice.setVisibility(View.VISIBLE);
                }
                // Stock takes priority over the discount visibility set above: in stock shows the
                // price and leaves the old price and offer as the discount set them; out of stock
                // hides all price views and shows the notify button.
                if (Double.parseDouble(productResponse.getProductModel().getQuantity()) > 0.0) {
                    tvPrice.setVisibility(View.VISIBLE);
                    ib_add_to_noti.setVisibility(View.GONE);
                } else {
                    tvPrice.setVisibility(View.GONE);
                    tvOldPrice.setVisibility(View.GONE);
                    tvProductOffer.setVisibility(View.GONE);
                    ib_add_to_noti.setVisibility(View.VISIBLE);
                }
            }
        });

        return rootView;
    }

    /**
     * Handles every clickable view of the layout, choosing the action by view id.
     */
    @OnClick({R.id.ib_add_to_noti, R.id.iv_back, R.id.imgShare, R.id.imgFavourite, R.id.iv_cart, R.id.btnAddToCart, R.id.itemImage, R.id.btnRate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add_to_noti:
                // A request is sent only while the product is not yet waiting; this screen has no
                // way to leave the waiting list. The icon changes before the reply, while
                // isWaiting becomes true only on success, so a later tap after a failure sends
                // again.
                if (!isWaiting) {
                    ib_add_to_noti.setImageResource(R.drawable.ic_notification);
                    viewModel.addToWaiting(productId, parentActivity.getShop_id()).observe(this, baseResponse -> {
                        if (baseResponse.getThrowable() == null && baseResponse.getStatus()) {
                            Toast.makeText(parentActivity, "" + baseResponse.getMsg(), Toast.LENGTH_SHORT).show();
                            isWaiting = true;
                            ifWaiting(true);
                        }
                    });
                }
                break;
            case R.id.iv_back:
                parentActivity.onBackPressed();
                break;
            case R.id.iv_cart:
                parentActivity.getFragmentsReplacer().addFragment(new CartFragment());
                break;
            case R.id.btnAddToCart:
                // Ids are compared as strings, the same form the cart observer stores, so a
                // product already in the cart is not added twice.
                if (viewModel.getAddedItems().contains(String.valueOf(productId))) {
                    Toast.makeText(parentActivity, "الصنف موجود بالسلة", Toast.LENGTH_SHORT).show();
                } else {
                    // Quantity is parsed again on each tap. The add dialog opens only when at
                    // least one unit is in stock.
                    if (Double.parseDouble(product.getQuantity()) >= 1.0) {
                        AddToCartDialog.addToCartDialog(product, itemImage, parentActivity, viewModel.getCartRepo(), ivCart);

                    } else {
                        Toast.makeText(parentActivity, "المنتج غير متوفر حاليا ولا يستطيع العميل طلبه.", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case R.id.imgFavourite:
                // Taps before details have loaded do nothing, because product is still null.
                if (product != null) {
                    // isFav chooses between the remove and add requests. The icon and flag flip
                    // only when the reply has no error and a true status, so a failed request
                    // leaves both unchanged.
                    if (isFav) {
                        viewModel.removeFavourite(productId, parentActivity.getShop_id()).observe(this, response -> {
                            if (response.getThrowable() == null && response.getStatus()) {
                                Toast.makeText(parentActivity, "تم حذف " + product.getItemName() + " من المفضلة", Toast.LENGTH_SHORT).show();
                                ifFav(false);
                                isFav = false;
                            }
                        });
                    } else {
                        viewModel.addFavourite(productId, parentActivity.getShop_id()).observe(this, response -> {
                            if (response.getThrowable() == null && response.getStatus()) {
                                Toast.makeText(parentActivity, "تم اضافة " + product.getItemName() + " الى المفضلة", Toast.LENGTH_SHORT).show();
                                ifFav(true);
                                isFav = true;
                            }
                        });
                    }
                }
                break;

            case R.id.imgShare:
                // Shares a plain-text link to the product through the system chooser.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The link is the base URL plus "/items/" plus the id, so product 42 gives a path
                // ending in "/items/42".
                shareIntent.putExtra(Intent.EXTRA_TEXT, UserData.getURL() + "/items/" + productId);

                startActivity(Intent.createChooser(shareIntent, ""));

                break;
            case R.id.itemImage:
                // Opens the full-size image on top of this screen, passing the URL under the
                // "imageUrl" key.
                ImagePreviewFragment fragment = new ImagePreviewFragment();
                Bundle bundle = new Bundle();
                bundle.putString("imageUrl", productImage);
                fragment.setArguments(bundle);
                parentActivity.getFragmentsReplacer().addFragment(fragment);
                break;
            case R.id.btnRate:
                // Rating needs a logged-in user; otherwise the login dialog is shown instead.
                if (UserData.isLoggedIn(parentActivity)) {
                    rateDialog();
                } else CustomMethods.loginDialog(parentActivity);
                break;
        }
    }

    /**
     * Tints the heart with MULTIPLY: the primary dark color when it is a favourite, light gray
     * when it is not.
     */
    private void ifFav(boolean fav) {
        if (fav) {
            imgFavourite.setColorFilter(ContextCompat.getColor(parentActivity, R.color.colorPrimaryDark), android.graphics.PorterDuff.Mode.MULTIPLY);
        } else {
            imgFavourite.setColorFilter(ContextCompat.getColor(parentActivity, R.color.light_gray3), android.graphics.PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Switches between the two notification icons that mark whether the product is on the waiting
     * list.
     */
    private void ifWaiting(boolean waiting) {
        if (waiting) {
            ib_add_to_noti.setImageResource(R.drawable.ic_notification);
        } else {
            ib_add_to_noti.setImageResource(R.drawable.ic_notifications);
        }
    }

    /**
     * Builds a new rating dialog on each call from its own layout, with its own rating bar and
     * button.
     */
    private void rateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
        LayoutInflater inflater = parentActivity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_rate_product, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        // A transparent window background lets the dialog layout's own background show instead of
        // the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar2);
        Button btnRate = dialogView.findViewById(R.id.btnRate);
        btnRate.setOnClickListener(view -> {
            // A rating of zero is ignored. The button is hidden once a request starts so it cannot
            // be sent twice. If the request fails, the button comes back and the error is shown.
            if (ratingBar.getRating() != 0) {
                btnRate.setVisibility(View.INVISIBLE);
                viewModel.rateProduct(ratingBar.getRating(), parentActivity.getShop_id()).observe(this, baseResponse -> {
                    if (baseResponse.getThrowable() == null && baseResponse.getStatus()) {
                        dialog.cancel();
                        Toast.makeText(parentActivity, "تم التقييم بنجاح", Toast.LENGTH_SHORT).show();
                    } else {
                        btnRate.setVisibility(View.VISIBLE);
                        // Shows the exception message when the request failed, and otherwise the
                        // server's message for a false status.
                        CustomMethods.messageDialog(parentActivity, baseResponse.getThrowable() != null
                                ? baseResponse.getThrowable().getMessage() : baseResponse.getMsg());
                    }
                });

            }
        });
        dialog.show();

    }

}
