// Written by hand in place of the class that the data binding compiler generates for
// layout/fragment_home.xml (no compiler here). The layout has no variables and no expressions, so
// binding only maps its views.
package com.calvalin.abosamra.databinding;
import com.calvalin.abosamra.R;
import com.calvalin.abosamra.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Concrete home binding: it fills the superclass fields from a single pass over the view tree and
 * keeps a dirty-flag word. With no variables or expressions, a rebind only clears that word and
 * updates no views.
 */
@SuppressWarnings("unchecked")
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because fragment_home includes no other layouts that need their own bindings, unlike
     * the toolbar-including layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root, so the IDs
     * take slots 1 to 17 in layout order, and the array needs 18 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.iv_cart, 3);
        sViewsWithIds.put(R.id.tv_cart_badge, 4);
        sViewsWithIds.put(R.id.sliderView_serviceDetails, 5);
        sViewsWithIds.put(R.id.ll_all_cat, 6);
        sViewsWithIds.put(R.id.rv_categories, 7);
        sViewsWithIds.put(R.id.offersLayout, 8);
        sViewsWithIds.put(R.id.ll_more_offers, 9);
        sViewsWithIds.put(R.id.rv_offers, 10);
        sViewsWithIds.put(R.id.ll_more_abo_samra_pro, 11);
        sViewsWithIds.put(R.id.rv_abo_samra_pro, 12);
        sViewsWithIds.put(R.id.ll_most_ordered, 13);
        sViewsWithIds.put(R.id.rv_most_ordered, 14);
        sViewsWithIds.put(R.id.ll_recently_added, 15);
        sViewsWithIds.put(R.id.rv_recently_added, 16);
        sViewsWithIds.put(R.id.bottomNavView, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of 18 slots. The root goes in slot
        // 0 and each ID in sViewsWithIds goes in its listed slot. The count passed here must
        // exceed the highest index, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot that sViewsWithIds gave the ID and reorders it into the
        // superclass's alphabetical parameters: bottomNavView gets bindings[17], ivCart
        // bindings[3] and ivMenu bindings[1]. A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.smarteist.autoimageslider.SliderView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root, so the layout's root must be a LinearLayout for this cast. Clearing
        // its tag removes the layout marker mapBindings read.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later DataBindingUtil lookup on that view
        // returns this instance rather than binding again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Only flag 0 exists, so invalidating sets the word to exactly 0x1, then schedules a rebind
     * that will run executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all read or write.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The field starts as all ones, becomes 0x1
     * after the constructor's invalidateAll, and returns to 0 once executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Always false: the layout has no variable IDs, so every setVariable call is rejected.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variables
        return false;
    }

    /**
     * False for every field, so no observable change can schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // nothing observable is bound
        return false;
    }

    /**
     * Takes the flags and zeroes them in one locked step, so an invalidateAll arriving after the
     * read leaves them set for the next pass. No view is updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
