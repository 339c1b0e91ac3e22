/*
 * Swaps fragments in one container of the host activity. Each fragment is tagged with its class
 * name, so the back stack holds at most one entry per class added through replaceFragment or
 * addFragment. Asking again for a class that is already stacked pops back to that entry instead of
 * adding a new one. noStackFragment replaces without using the back stack, and clearBackStack
 * empties the stack. setFragmentTitle sets up a shared title bar.
 */
package com.calvalin.abosamra.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calvalin.abosamra.R;

public class FragmentsReplacer {
    private AppCompatActivity activity;
    private int container;

    public FragmentsReplacer(AppCompatActivity activity, int container){
        this.activity = activity;
        this.container = container;
    }

    /**
     * Replaces what is shown and does not add to the back stack, so Back does not return to the
     * previous fragment.
     */
    public void noStackFragment(Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }


    public void replaceFragment(Fragment fragment) {
        String tag = fragment.getClass().getName();
        FragmentManager manager = activity.getSupportFragmentManager();

        // Pops every entry above the one tagged with this class name, if that entry exists.
        boolean fragPopped = manager.popBackStackImmediate(tag, 0);

        if (fragPopped || manager.findFragmentByTag(tag) != null){
            // The follow-up pop also removes that tagged entry, and the fragment passed in is not
            // shown.
            manager.popBackStack();
        }
        else {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(container, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }

    public void addFragment(Fragment fragment){
        String tag = fragment.getClass().getName();
        FragmentManager manager = activity.getSupportFragmentManager();

        boolean fragPopped = manager.popBackStackImmediate(tag, 0);

        if (fragPopped || manager.findFragmentByTag(tag) != null){
            manager.popBackStack();
        }
        else {
            // Adds on top of the current fragment instead of replacing it, sliding in and out both
            // when going forward and when going back.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.add(container, fragment, tag);
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.addToBackStack(tag);
            transaction.commit();
        }
    }


    public void clearBackStack(){
        // Pops every entry on the back stack.
        activity.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * parentView must contain tv_title and iv_back. The back icon calls the activity's
     * onBackPressed.
     */
    public void setFragmentTitle(View parentView, String title){
        TextView tv_title = parentView.findViewById(R.id.tv_title);
        ImageView iv_back = parentView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> activity.onBackPressed());
        tv_title.setText(title);
    }
}
