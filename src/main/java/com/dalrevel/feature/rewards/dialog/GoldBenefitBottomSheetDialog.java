/*
 * Bottom sheet that shows a title built from a point threshold above a fixed list of three benefit
 * rows that do nothing when tapped. newInstance puts the threshold into the fragment arguments.
 * onCreateView reads it back before onViewCreated builds the content. Both the gold tag and the
 * close button dismiss the sheet, and onCreate applies the rounded bottom-sheet theme.
 */
package com.dalrevel.feature.rewards.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.models.introduction.BenefitsIntroduction;

import com.dalrevel.adapter.BenefitsClickAdapter;
import com.dalrevel.databinding.GoldBenefitBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mena.customer.R;

import java.util.ArrayList;
import java.util.List;

public class GoldBenefitBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    private GoldBenefitBottomSheetBinding binding;

    /**
     * This is a boxed Integer, so it stays null when the dialog is created without arguments
     * instead of through newInstance.
     */
    private Integer threshold;

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    /**
     * The threshold goes through the arguments Bundle, not a field, because the framework restores
     * arguments when it recreates the fragment.
     */
    public static GoldBenefitBottomSheetDialog newInstance(int threshold) {
        Bundle args = new Bundle();
        args.putInt("threshold", threshold);
        final GoldBenefitBottomSheetDialog dialog = new GoldBenefitBottomSheetDialog();
        dialog.setArguments(args);
        return dialog;
    }

    private void setupContent() {
        binding.ivClose.setClipToOutline(true);
        // The threshold fills the placeholder in the reach_point_for_gold string.
        binding.tvTitle.setText(getString(R.string.reach_point_for_gold, threshold));

        // These rows are fixed literals. They do not come from the loyalty introduction data.
        final List<BenefitsIntroduction> list = new ArrayList<>();
        list.add(new BenefitsIntroduction(R.drawable.ic_rewards_gold_cafu_points, "Earn 50% more points on your order"));
        list.add(new BenefitsIntroduction(R.drawable.ic_rewards_gold, "Coming soon: Exclusive benefits"));
        list.add(new BenefitsIntroduction(R.drawable.ic_deals_gold, "Coming soon: " + " Enjoy special deals"));

        final BenefitsClickAdapter adapter = new BenefitsClickAdapter(list);
        // The listener has an empty body, so tapping a benefit row here has no effect.
        adapter.setClickListener(view -> {
          //  Not clickable
        });
        binding.rvBenefits.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvBenefits.setAdapter(adapter);
    }

    private void setupListeners() {
        // The gold tag and the close button lead to the same result, dismissing the sheet.
        binding.ivGoldTag.setOnClickListener(this::onCloseClicked);
        binding.btnClose.setOnClickListener(this::onDismissClicked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, or the theme is not applied.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.RoundTopBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = GoldBenefitBottomSheetBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(this);

        if (getArguments() != null) {
            // The threshold is read here so that it is set before onViewCreated calls
            // setupContent, which formats the title with it.
            threshold = requireArguments().getInt("threshold");
        }

        return  binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupContent();
        setupListeners();
    }
}
