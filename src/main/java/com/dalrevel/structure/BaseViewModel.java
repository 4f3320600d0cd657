package com.dalrevel.structure;

import android.view.View;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.core.BaseRequestHandler;
import app.external.analytics.AnalyticsManager;

import org.koin.java.KoinJavaComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the app's view models. It keeps the request handlers it is given and the sources it
 * observes forever, and releases both in onCleared.
 */
public class BaseViewModel extends ViewModel {

    /**
     * The toolbar title, shown by the app-bar binding.
     */
    public final MutableLiveData<String> title = new MutableLiveData<>("");

    private final List<BaseRequestHandler> handlers;
    private final List<Pair<LiveData, Observer>> observers = new ArrayList<>();

    public BaseViewModel(BaseRequestHandler... handlers) {
        this.handlers = Arrays.asList(handlers);
    }

    /**
     * Called once the screen has obtained the view model.
     */
    public void onStart() {
    }

    /**
     * The toolbar's navigation icon was tapped.
     */
    public void onNavigationClick(View view) {
    }

    /** Visibility of a view that the layout hides: bindings read it as a constant. */
    public int getHiddenVisibility() {
        return View.GONE;
    }

    /** Visibility of a view that the layout shows. */
    public int getShownVisibility() {
        return View.VISIBLE;
    }

    public AnalyticsManager getAnalytics() {
        return KoinJavaComponent.get(AnalyticsManager.class);
    }

    protected <T> void observe(LiveData<T> source, Observer<T> observer) {
        observers.add(new Pair<>(source, observer));
        source.observeForever(observer);
    }

    @Override
    protected void onCleared() {
        for (Pair<LiveData, Observer> pair : observers) {
            pair.first.removeObserver(pair.second);
        }
        observers.clear();
        for (BaseRequestHandler handler : handlers) {
            handler.removeObservers();
        }
        super.onCleared();
    }
}
