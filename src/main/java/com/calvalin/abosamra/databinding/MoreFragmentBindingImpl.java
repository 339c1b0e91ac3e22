// Written by hand in place of the class that the data binding compiler generates for
// layout/more_fragment.xml (no compiler here). The layout has no variables and no expressions, so
// binding only maps its views and runs the included toolbar's bindings.
package com.calvalin.abosamra.databinding;
import com.calvalin.abosamra.R;
import com.calvalin.abosamra.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
/**
 * Concrete binding for more_fragment: it maps fifteen slots (the root, the included toolbar and
 * thirteen rows) and forwards invalidation, lifecycle owner and binding runs to the nested toolbar
 * binding.
 */
@SuppressWarnings("unchecked")
public class MoreFragmentBindingImpl extends MoreFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen is the size of the bindings array; setIncludes(0, ...) says the root at index 0
        // contains a toolbar layout included under the tag "toolbar", whose binding is stored in
        // slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.calvalin.abosamra.R.layout.toolbar});
        // Each row id is mapped to its slot in the bindings array, slots 2 to 14 in layout order;
        // the private constructor reads the rows back by these same indexes, so both places must
        // change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.li_login, 2);
        sViewsWithIds.put(R.id.li_profile, 3);
        sViewsWithIds.put(R.id.li_offers, 4);
        sViewsWithIds.put(R.id.li_favorite, 5);
        sViewsWithIds.put(R.id.li_waiting, 6);
        sViewsWithIds.put(R.id.li_categories, 7);
        sViewsWithIds.put(R.id.li_abosamra_store, 8);
        sViewsWithIds.put(R.id.li_intro, 9);
        sViewsWithIds.put(R.id.li_terms_of_use, 10);
        sViewsWithIds.put(R.id.li_about_us, 11);
        sViewsWithIds.put(R.id.li_call_us, 12);
        sViewsWithIds.put(R.id.li_chat, 13);
        sViewsWithIds.put(R.id.li_logout, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MoreFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 15-element array: slot 0 is the root,
        // slot 1 the toolbar's binding, and the rest are the rows registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are taken out of layout order to match the parent's alphabetical parameters, e.g.
     * liAbosamraStore is slot 8 (li_abosamra_store) while liLogin is slot 2 (li_login).
     */
    private MoreFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.calvalin.abosamra.databinding.ToolbarBinding) bindings[1]
            );
        // The root's plain tag is cleared, then setRootTag attaches this binding to the root so it
        // can be found again from the view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so it shares this binding's rebind handling.
        setContainedBinding(this.toolbarMore);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Marks flag 0x1 dirty, invalidates the toolbar too, then schedules a rebind; the constructor
     * calls this so the first pass binds both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        toolbarMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the toolbar has some of its own.
        if (toolbarMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // the layout declares no variables
        return false;
    }

    /**
     * The parent is set first and the toolbar second, so both use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // nothing observable is bound
        return false;
    }

    /**
     * Reads and clears the flags under the lock; the layout has no expressions, so the only real
     * work is running the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(toolbarMore);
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
