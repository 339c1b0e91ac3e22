/*
 * Wires a ProductDetails screen to its inflated layout. The constructor looks up each required
 * view under the source view and stores the typed ones in the target's fields. It also sends
 * clicks on eight views to the target's single onViewClicked(View) handler, which tells them apart
 * by the view it receives. The clickable views are kept here as well, so that unbind() can later
 * detach their listeners. Bind once after inflation and call unbind() exactly once when the views
 * are released; a second unbind() throws.
 */
package com.calvalin.abosamra.ui.fragments.product_details;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvalin.abosamra.R;
import com.bhargavms.dotloader.DotLoader;

public class ProductDetails_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value afterwards marks the binding as already cleared.
   */
  private ProductDetails target;

  /**
   * Clickable views are kept in fields of their own, apart from the target's fields, because
   * btnRate and iv_back have no target field yet still need their listeners removed in unbind().
   */
  private View itemImageView;

  private View imgFavouriteView;

  private View imgShareView;

  private View btnAddToCartView;

  private View ivCartView;

  private View ibAddToNotiView;

  private View btnRateView;

  private View ivBackView;

  public ProductDetails_ViewBinding(final ProductDetails target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, cast into its target field,
    // remembered here and given a listener before the next lookup.
    View view;
    // findRequiredView throws with this description in its message if the id is absent, so a
    // layout missing any of these views cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.itemImage, "field 'itemImage' and method 'onViewClicked'");
    // castView checks the class, so a view of another type under this id fails here instead of at
    // first use.
    target.itemImage = Utils.castView(view, R.id.itemImage, "field 'itemImage'", ImageView.class);
    itemImageView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for display are looked up and cast in a single call and get no listener.
    target.itemImage2 = Utils.findRequiredViewAsType(source, R.id.itemImage2, "field 'itemImage2'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.tvItemDetails = Utils.findRequiredViewAsType(source, R.id.tvItemDetails, "field 'tvItemDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgFavourite, "field 'imgFavourite' and method 'onViewClicked'");
    target.imgFavourite = Utils.castView(view, R.id.imgFavourite, "field 'imgFavourite'", ImageView.class);
    imgFavouriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgShare, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.imgShare, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToCart, "field 'btnAddToCart' and method 'onViewClicked'");
    target.btnAddToCart = Utils.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'", LinearLayout.class);
    btnAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'ivCart' and method 'onViewClicked'");
    target.ivCart = Utils.castView(view, R.id.iv_cart, "field 'ivCart'", ImageView.class);
    ivCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_to_noti, "field 'ib_add_to_noti' and method 'onViewClicked'");
    target.ib_add_to_noti = Utils.castView(view, R.id.ib_add_to_noti, "field 'ib_add_to_noti'", ImageView.class);
    ibAddToNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", DotLoader.class);
    target.detailsView = Utils.findRequiredViewAsType(source, R.id.detailsView, "field 'detailsView'", ScrollView.class);
    target.tvProductOffer = Utils.findRequiredViewAsType(source, R.id.tv_product_offer, "field 'tvProductOffer'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tvOldPrice, "field 'tvOldPrice'", TextView.class);
    // btnRate and iv_back must exist in the layout but are not stored on the target; only their
    // clicks are routed.
    view = Utils.findRequiredView(source, R.id.btnRate, "method 'onViewClicked'");
    btnRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the null check and the clearing of this.target happen before
    // any other field is touched.
    ProductDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields keeps the fragment from holding views after they are
    // destroyed.
    target.itemImage = null;
    target.itemImage2 = null;
    target.ratingBar = null;
    target.tvPrice = null;
    target.tvItemName = null;
    target.tvItemDetails = null;
    target.imgFavourite = null;
    target.imgShare = null;
    target.btnAddToCart = null;
    target.ivCart = null;
    target.ib_add_to_noti = null;
    target.tvCartBadge = null;
    target.loadingView = null;
    target.detailsView = null;
    target.tvProductOffer = null;
    target.tvOldPrice = null;

    // The listeners capture target, so detaching them removes the path from these views back to
    // the fragment.
    itemImageView.setOnClickListener(null);
    itemImageView = null;
    imgFavouriteView.setOnClickListener(null);
    imgFavouriteView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    btnAddToCartView.setOnClickListener(null);
    btnAddToCartView = null;
    ivCartView.setOnClickListener(null);
    ivCartView = null;
    ibAddToNotiView.setOnClickListener(null);
    ibAddToNotiView = null;
    btnRateView.setOnClickListener(null);
    btnRateView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
