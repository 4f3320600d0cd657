/*
 * Holds one error LiveData that HelpCentreActivity observes and passes to its error handling.
 */
package com.dalrevel.feature.help;

import androidx.lifecycle.MutableLiveData;

import com.dalrevel.structure.BaseViewModel;

public class HelpViewModel extends BaseViewModel {

    public final MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();
}
