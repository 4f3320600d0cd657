/*
 * Loads the tyres that match a chosen tyre size from the catalog repository and reports the
 * outcome through the loading, error and tyres LiveData fields. Repository results arrive in
 * onTyresResult, which maps each status onto those fields. The button handlers only post a
 * TyreListAction on navigation for the screen to act on.
 */
package com.dalrevel.feature.home.tyreSize;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.tyreChange.TyreBM;
import app.models.tyreChange.TyreSizeBM;
import app.repo.CarWashCatalogRepository;

import com.dalrevel.helper.Event;
import com.dalrevel.structure.BaseViewModel;

import java.util.List;

public class TyreListViewModel extends BaseViewModel {

    @NonNull
    private final CarWashCatalogRepository repository;

    final MutableLiveData<Event<TyreListAction>> navigation = new MutableLiveData<>();
    /**
     * Starts as true so a progress state shows before the first repository result arrives. It also
     * stays true if loadTyres returns early on a null size.
     */
    final MutableLiveData<Boolean> loading = new MutableLiveData<>(true);
    final MutableLiveData<Throwable> error = new MutableLiveData<>();

    final MutableLiveData<List<TyreBM>> tyres = new MutableLiveData<>();

    public TyreListViewModel(@NonNull CarWashCatalogRepository repository) {
        this.repository = repository;
    }

    public enum TyreListAction {
        CLOSE, BACK, SORT, TYRE_SIZE
    }

    /**
     * A null size makes no request and changes none of the result fields.
     */
    void loadTyres(TyreSizeBM tyreSize) {

        if (tyreSize == null) {
            return;
        }

        observe(repository.getTyres(tyreSize),
                this::onTyresResult);
    }

    /**
     * SUCCESS and ERROR both turn loading off before they publish the data or the error, so
     * loading is already false when an observer of tyres or error is called.
     */
    private void onTyresResult(Resource<List<TyreBM>> result) {

        switch (result.getStatus()) {
            case SUCCESS:
                loading.setValue(Boolean.FALSE);
                tyres.setValue(result.getData());
                break;
            case LOADING:
                loading.setValue(Boolean.TRUE);
                break;
            case ERROR:
                loading.setValue(Boolean.FALSE);
                error.setValue(result.getError());
                break;
        }
    }

    public void onBackClick(View v) {
        navigation.setValue(new Event<>(TyreListAction.BACK));
    }

    public void onCloseClick(View v) {
        navigation.setValue(new Event<>(TyreListAction.CLOSE));
    }


    public void onSortClick(View v) {
        navigation.setValue(new Event<>(TyreListAction.SORT));
    }

    public void onTyreSizeClick(View v) {
        navigation.setValue(new Event<>(TyreListAction.TYRE_SIZE));
    }
}
