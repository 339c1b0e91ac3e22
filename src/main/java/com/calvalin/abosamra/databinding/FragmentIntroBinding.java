// Written by hand in place of the class that the data binding compiler generates for
// layout/fragment_intro.xml (no compiler here); same members and behaviour as its output.
package com.calvalin.abosamra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.PageIndicatorView;
import com.smarteist.autoimageslider.SliderView;

import com.calvalin.abosamra.R;

/**
 * Abstract binding for the intro layout. It exposes a SliderView and a PageIndicatorView from
 * com.smarteist.autoimageslider, plus three text views, and declares no variables, so it serves
 * only as typed view access.
 */
public abstract class FragmentIntroBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final SliderView sliderViewServiceDetails;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSkip;

  /**
   * Parameters follow field-name order: pageIndicatorView, sliderViewServiceDetails, tvNext,
   * tvPrev, tvSkip. In FragmentIntroBindingImpl these views occupy slots 2, 1, 5, 3 and 4, so the
   * subclass reorders the mapped array to match this list.
   */
  protected FragmentIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicatorView pageIndicatorView,
      SliderView sliderViewServiceDetails,
      TextView tvNext,
      TextView tvPrev,
      TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageIndicatorView = pageIndicatorView;
    this.sliderViewServiceDetails = sliderViewServiceDetails;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_intro with the global default component and returns the concrete binding
    // DataBindingUtil creates for that layout ID.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that attach the root themselves.
    return ViewDataBinding.<FragmentIntroBinding>inflateInternal(inflater, R.layout.fragment_intro, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentIntroBinding bind(@NonNull View view) {
    // Wraps an existing fragment_intro tree without inflating. The view must come from that layout
    // for the cast to succeed.
    return (FragmentIntroBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_intro);
  }
}
