/*
 * Empty ViewModel with no state, obtained by MoreFragment through ViewModelProvider.
 */
package com.calvalin.abosamra.ui.fragments;

import androidx.lifecycle.ViewModel;

public class MoreViewModel extends ViewModel {

}
