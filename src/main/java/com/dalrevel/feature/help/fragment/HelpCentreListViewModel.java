package com.dalrevel.feature.help.fragment;

import android.content.res.AssetManager;

import androidx.lifecycle.MutableLiveData;

import app.models.helpCentre.Category;
import app.models.helpCentre.HCSections;

import com.dalrevel.structure.BaseViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sections of one help centre category, each with its articles. They come from the help centre
 * data file, an object keyed by category id whose values are lists of sections.
 */
public class HelpCentreListViewModel extends BaseViewModel {

    static final String HELP_CENTRE_FILE = "help_centre.json";

    public final MutableLiveData<List<HCSections>> sections = new MutableLiveData<>();

    public final MutableLiveData<Throwable> error = new MutableLiveData<>();

    private Long categoryId;

    /**
     * Loads the sections once per category, so a recreated view keeps the sections that are open.
     */
    public void loadSections(AssetManager assets, Long categoryId) {
        if (sections.getValue() != null && categoryId != null && categoryId.equals(this.categoryId)) {
            return;
        }
        this.categoryId = categoryId;
        try (Reader reader = new InputStreamReader(assets.open(HELP_CENTRE_FILE), StandardCharsets.UTF_8)) {
            Map<String, List<HCSections>> categories = new Gson().fromJson(reader,
                    new TypeToken<Map<String, List<HCSections>>>() { }.getType());
            List<HCSections> list = categories == null ? null : categories.get(String.valueOf(categoryId));
            sections.setValue(list == null ? new ArrayList<>() : list);
        } catch (IOException | JsonParseException e) {
            error.setValue(e);
        }
    }

    public boolean isMyOrders() {
        return Category.MY_ORDERS.getId().equals(categoryId);
    }
}
