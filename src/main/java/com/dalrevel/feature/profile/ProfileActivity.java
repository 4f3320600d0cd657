/*
 * Lets the user edit profile fields and the avatar, tracks which edits are unsaved, and sends them
 * through ProfileViewModel. Text watchers compare each field with the value stored in
 * AppRepository.userPrefs and set a changed flag. The flags drive the save button's opacity, the
 * back-press prompt and which requests onSaveClick sends. Avatar images come from the camera
 * (request 1) or the gallery (request 2) after a permission check, are compressed for a preview,
 * and are uploaded on save. A firstEditText change first goes through PasswordVerificationActivity
 * (request 3), whose token is submitted with it. View model results clear the flags and write the
 * new values back to userPrefs and analytics.
 */
package com.dalrevel.feature.profile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.external.analytics.EventFactory;
import app.models.auth.UpdateProfileImageResponse;
import app.repo.country.AppRepository;

import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrevel.databinding.BaseLayoutBinding;
import com.dalrevel.dialog.AlertBottomDialogFragment;
import com.dalrevel.dialog.LoadingDialog;
import com.dalrevel.feature.auth.PasswordVerificationActivity;
import com.dalrevel.helper.AppUtils;
import com.dalrevel.helper.FormValidator;
import com.dalrevel.structure.BaseActivity2;
import com.dalrevel.utility.plugin.SimpleTextWatcher;
import com.mena.customer.R;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

public class ProfileActivity extends BaseActivity2<BaseLayoutBinding, ProfileViewModel> {

    /**
     * Each flag is true while its field, or the picked image, differs from what is stored. If any
     * flag is true, the save button is fully opaque and back presses open the unsaved-changes
     * dialog.
     */
    private boolean nameChanged = false;
    /**
     * Set by the thirdEditText watcher, which compares against the stored last name. It is cleared
     * together with nameChanged when a name update succeeds.
     */
    private boolean emailChanged = false;
    /**
     * Set by the firstEditText watcher, which compares against the stored email. It is cleared
     * only when the email save succeeds.
     */
    private boolean phoneChanged = false;
    /**
     * Set true only by uploadProfileImage and cleared only when the view model delivers an image
     * response.
     */
    private boolean imageChanged = false;

    private FormValidator formValidator;
    /**
     * Filled from the verify_token extra of a successful request-3 result and passed as the second
     * argument of submitEmail.
     */
    private String verifyToken;
    /**
     * Written by createImageFile before the camera starts, and read when request 1 returns OK.
     */
    private String cameraImagePath;
    /**
     * Last path handed to uploadProfileImage. onSaveClick uploads this file, and clearPictureCache
     * never deletes it.
     */
    private String selectedImagePath;

    @NonNull
    @Override
    protected Class getViewModelClass() {
        return ProfileViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initialize() {
        super.initialize();
        // Created here so the validator exists before any save click can reach onSaveClick.
        formValidator = new FormValidator(this);
        setupToolbar();
        observeViewModel();
        setupFieldWatchers();
    }

    /**
     * Opacity is only a visual cue. onSaveClick checks the same flags again and returns when none
     * is set.
     */
    private void updateSaveButtonAlpha() {
        if (nameChanged || emailChanged || phoneChanged || imageChanged) {
            getBinding().actionButton.setAlpha(1.0f);
        } else {
            getBinding().actionButton.setAlpha(0.3f);
        }
    }

    private void openGallery() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 is matched in onActivityResult, which turns the returned URI into a file
        // path with getPathFromUri.
        startActivityForResult(galleryIntent, 2);
    }

    /**
     * Deletes every file in the app's external pictures directory, including earlier captures,
     * except the pending selected image.
     */
    private void clearPictureCache() {
        File directory =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (directory.exists() && directory.isDirectory()) {
            for (File file : directory.listFiles()) {
                // Paths are compared in absolute form, so the image still waiting for upload
                // survives even when it lives in this directory.
                if (!file.getAbsolutePath().equals(selectedImagePath)) file.delete();
            }
        }
    }

    /**
     * Opened by onBackPressed whenever at least one changed flag is set.
     */
    private void showUnsavedChangesDialog() {
        final AlertBottomDialogFragment dialog =
                AlertBottomDialogFragment.newInstance();
        dialog.setIconResId(R.drawable.ic_c_edit_32dp);
        dialog.setTitle(getString(R.string.forgot_to_save));
        dialog.setDescription(getString(R.string.save_changes_to_profile));
        dialog.setPrimaryText(getString(R.string.save_changes));
        dialog.setSecondaryText(getString(R.string.dont_save));
        dialog.setListener(new AlertBottomDialogFragment.AlertListener() {
            @Override
            public void onPrimaryClicked() {
                dialog.dismiss();
                // onSaveClick never reads its view argument, so null is passed. The activity stays
                // open and the save runs as if the button had been tapped.
                ProfileActivity.this.onSaveClick(null);
            }

            @Override
            public void onSecondaryClicked() {
                dialog.dismiss();
                // Calls the superclass handler directly. Going through this class's onBackPressed
                // would reopen this dialog, because the flags are still set.
                ProfileActivity.super.onBackPressed();
            }
        });
        dialog.show(getSupportFragmentManager(),
                AlertBottomDialogFragment.class.getName());
    }

    /**
     * clearPictureCache runs first, so besides the pending selected image at most one capture
     * file is kept. The timestamp is only a
     * prefix, and createTempFile adds random characters, so names stay distinct. The path is
     * stored because the request-1 result reads cameraImagePath rather than the returned intent.
     */
    private File createImageFile() throws IOException {
        clearPictureCache();
        String imageFileName = System.currentTimeMillis() + "";
        File storageDir =
                getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName, ".jpg", storageDir);
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Reads the file path from the DATA column of the resolved row. If the resolver returns no
     * cursor, no row or no DATA column, it falls back to the URI's own path.
     */
    private String getPathFromUri(Uri contentUri) {
        Cursor cursor = getContentResolver()
                .query(contentUri, null, null, null, null);
        if (cursor != null) {
            try {
                int idx =
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (cursor.moveToFirst() && idx >= 0) {
                    return cursor.getString(idx);
                }
            } finally {
                // The finally block closes the cursor even when the DATA value is returned early.
                cursor.close();
            }
        }
        return contentUri.getPath();
    }

    private void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a new View stands in, so getWindowToken has an object to be called
        // on.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private boolean hasCameraPermission() {
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23)
            return true;
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < 23)
            return true;
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void handleLoading(Boolean loading) {
        if (loading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    private void showError(Throwable throwable) {
        handleError(throwable, true);
    }

    private void showErrorMessage(Throwable throwable) {
        handleError(throwable, true);
    }

    /**
     * nameSaved starts as false, so the value delivered when observing begins is ignored. Only
     * true leads to onNameSaved.
     */
    private void onNameSaveResult(Boolean saved) {
        if (!saved) return;
        onNameSaved();
    }

    private void onEmailSaveResult(Boolean saved) {
        if (!saved) return;
        onEmailSaved();
    }

    /**
     * which is the index into pickerOptions: 0 is the camera entry and 1 the gallery entry. If a
     * permission is missing, it is requested, and onRequestPermissionsResult opens the same source
     * once it is granted.
     */
    private void onPickerOptionSelected(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                if (hasCameraPermission()) {
                    openCamera();
                } else {
                    requestCameraPermission();
                }
                break;
            case 1:
                if (hasStoragePermission()) {
                    openGallery();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    private void loadProfileImage(String imageUrl) {
        // Hides the initials text and removes the circle background so only the loaded image
        // shows. The placeholder appears until Glide finishes.
        getBinding().titleText.setVisibility(View.GONE);
        getBinding().avatarImage.setBackground(null);
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(getBinding().avatarImage);
    }

    /**
     * imageChanged is not cleared, so the save button stays active and another save retries the
     * upload with selectedImagePath.
     */
    private void onImageUploadFailed(Throwable throwable) {
        reportError(throwable);
        getAnalytics().logBranchEvent(EventFactory.profilePictureTapped(false));
        Toast.makeText(this, getString(R.string.error_uploading_file), Toast.LENGTH_LONG).show();
    }

    private void observeViewModel() {
        // The activity is the lifecycle owner, so these callbacks only run while it is active.
        // nameError and emailError both end in handleError with the same flag.
        getViewModel().loading.observe(this, this::handleLoading);
        getViewModel().nameError.observe(this, this::showError);
        getViewModel().emailError.observe(this, this::showErrorMessage);
        getViewModel().imageError.observe(this, this::onImageUploadFailed);
        getViewModel().nameSaved.observe(this, this::onNameSaveResult);
        getViewModel().emailSaved.observe(this, this::onEmailSaveResult);
        getViewModel().imageResponse.observe(this, this::onProfileImageUpdated);
    }

    private void setupToolbar() {
        initToolbar("",
                false,
                this::onBackPressed);
        showBackButton(true);
    }

    /**
     * Both name flags are cleared because a single updateName request carries both fields. The
     * saved text is taken untrimmed from the edit texts.
     */
    private void onNameSaved() {
        nameChanged = false;
        emailChanged = false;
        updateSaveButtonAlpha();
        AppRepository.userPrefs.setFirstName(getBinding().secondEditText.getText().toString());
        AppRepository.userPrefs.setLastName(getBinding().thirdEditText.getText().toString());
        getAnalytics().logBranchEvent(EventFactory.nameTapped(true, ""));
        // updateProfileBasics reads every value back from userPrefs, so it has to run after the
        // setters above to send the new names.
        getAnalytics().updateProfileBasics(AppRepository.userPrefs.getFirstName(), AppRepository.userPrefs.getLastName(), AppRepository.userPrefs.getEmail(),AppRepository.userPrefs.getImageUrl(), AppRepository.userPrefs.getUserId());
    }

    public void onEmailSaved() {
        // Clears the flag that the firstEditText watcher sets, then stores that field's text as
        // the email.
        phoneChanged = false;
        updateSaveButtonAlpha();
        // Save the new value
        AppRepository.userPrefs.setEmail(
                getBinding().firstEditText.getText().toString()
        );
        getAnalytics().logBranchEvent(EventFactory.emailTapped(true, ""));
        getAnalytics().updateProfileBasics(AppRepository.userPrefs.getFirstName(), AppRepository.userPrefs.getLastName(), AppRepository.userPrefs.getEmail(),AppRepository.userPrefs.getImageUrl(), AppRepository.userPrefs.getUserId());
    }

    public void onProfileImageUpdated(UpdateProfileImageResponse response) {
        imageChanged = false;
        updateSaveButtonAlpha();
        // The avatar is reloaded from response.getImagePath, while userPrefs keeps the URL taken
        // from the wrapped server response.
        loadProfileImage(response.getImagePath());
        String imageUrl = response.getResponse().getImageUrl();
        AppRepository.userPrefs.setImageUrl(imageUrl);
        getAnalytics().logBranchEvent(EventFactory.profilePictureTapped(true));
        getAnalytics().updateProfileBasics(AppRepository.userPrefs.getFirstName(), AppRepository.userPrefs.getLastName(), AppRepository.userPrefs.getEmail(),AppRepository.userPrefs.getImageUrl(), AppRepository.userPrefs.getUserId());
    }

    private void startPasswordVerification() {
        Intent intent = new Intent(this, PasswordVerificationActivity.class);
        // Request 3 is handled in onActivityResult, which reads verify_token and only then calls
        // submitEmailChange.
        startActivityForResult(intent, 3);
    }

    private void requestCameraPermission() {
        // Request code 100 is matched in onRequestPermissionsResult, which opens the camera once
        // the permission is granted.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.CAMERA},
                100);
    }

    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                200);
    }

    private void loadAvatar() {
        // A stored non-empty URL takes priority. Otherwise the avatar shows the first character of
        // the stored first name on a silver circle; a first name starting with K shows "K".
        if (AppRepository.userPrefs.getImageUrl() != null && !AppRepository.userPrefs.getImageUrl().isEmpty()) {
            loadProfileImage(AppRepository.userPrefs.getImageUrl());
        } else {
            // fallback to initial
            getBinding().titleText.setVisibility(View.VISIBLE);
            getBinding().avatarImage.setBackgroundResource(R.drawable.background_round_circle_profile_silver);
            String fullName = AppRepository.userPrefs.getFirstName();
            String email = AppRepository.userPrefs.getLastName();
            String initials = "";

            if (fullName != null && !fullName.isEmpty()) {
                initials += fullName.charAt(0);
            }

            // With no stored first name the initials stay empty, so the placeholder drawable
            // replaces the circle and the text is hidden again.
            if (initials.isEmpty()) {
                getBinding().titleText.setVisibility(View.GONE);
                getBinding().avatarImage.setBackground(null);
                Glide.with(this)
                        .load(R.drawable.ic_profile_placeholder)
                        .placeholder(R.drawable.ic_profile_placeholder)
                        .into(getBinding().avatarImage);
            } else {
                getBinding().titleText.setText(initials);
            }
        }
    }

    private void setupFieldWatchers() {

        loadAvatar();
        // The fields are filled before the watchers are attached, so these setText calls do not
        // set any changed flag.
        populateFields();

        // Name watcher
        getBinding().secondEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String original = AppRepository.userPrefs.getFirstName();
                String input = Objects.requireNonNull(getBinding().secondEditText.getText()).toString().trim();
                // Trimmed input is compared without regard to case, so changing only letter case
                // or adding spaces leaves the flag false. A null stored value makes any input
                // count as changed.
                nameChanged = !input.equalsIgnoreCase(original);
                updateSaveButtonAlpha();
            }
        });

        getBinding().thirdEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String original = AppRepository.userPrefs.getLastName();
                String input = Objects.requireNonNull(getBinding().thirdEditText.getText()).toString().trim();
                // Uses the same trimmed, case-insensitive rule as the first-name watcher, but sets
                // emailChanged.
                emailChanged = !input.equalsIgnoreCase(original);
                updateSaveButtonAlpha();
            }
        });

        getBinding().firstEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String original = AppRepository.userPrefs.getEmail();
                String input = Objects.requireNonNull(getBinding().firstEditText.getText()).toString().trim();
                // Uses the same comparison against the stored email, and sets phoneChanged.
                phoneChanged = !input.equalsIgnoreCase(original);
                updateSaveButtonAlpha();
            }
        });
    }

    /**
     * secondEditText gets the stored first name, thirdEditText the last name and firstEditText the
     * email. The subtitle joins the country code and the phone.
     */
    private void populateFields() {
        String fullName = AppRepository.userPrefs.getFirstName();
        String email = AppRepository.userPrefs.getLastName();
        String phone = AppRepository.userPrefs.getEmail();
        String firstName = AppRepository.userPrefs.getCountryCode();
        String lastName = AppRepository.userPrefs.getPhone();

        getBinding().secondEditText.setText(fullName);

        getBinding().thirdEditText.setText(email);

        getBinding().firstEditText.setText(phone);

        // Subtitle joins both parts; a missing prefix leaves the second part alone
        String subtitle = null;
        if (lastName != null) {
            subtitle = firstName != null ? firstName + lastName : lastName;
        }
        // For example, prefix "+1" and phone "555" give "+1555". A null phone, or a result made
        // only of spaces, shows N/A.
        if (subtitle == null || subtitle.trim().length() == 0) {
            getBinding().subtitleText.setText("N/A");
        } else {
            getBinding().subtitleText.setText(subtitle);
        }
    }

    @OnClick
    public void setProfileImage(View v) {
        // Without a network connection an error dialog is shown and the picker is not opened.
        if (!AppUtils.isNetworkAvailable(activity)) {
            AppUtils.showErrorDialog(activity, getString(R.string.no_internet_try_again));
            return;
        } else {
            showImagePicker();
        }
    }

    private void showImagePicker() {
        String[] pickerOptions = {
                getString(R.string.camera_picker_option),
                getString(R.string.gallery_picker_option)
        };
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.profile_image_picker_dialog_title))
                .setItems(pickerOptions, (dialog1, which) -> {
                    onPickerOptionSelected(dialog1, which);
                }).create();
        dialog.show();
    }

    private void openCamera() {
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        // If createImageFile fails, photoFile stays null and the camera is not launched.
        if (photoFile == null)
            return;

        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture intent is only started if some activity can handle it. Otherwise nothing
        // happens, and the file created above is removed by the next clearPictureCache.
        if (captureImageIntent.resolveActivity(getPackageManager()) != null) {
            // FileProvider turns the app-private file into a content URI the camera app can write
            // to. The authority must match the provider declared for this app.
            Uri uri = FileProvider.getUriForFile(this, "com.mena.customer.fileprovider", photoFile);
            captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(captureImageIntent, 1);
        }
    }

    @OnClick
    public void onSaveClick(View v) {
        // The keyboard is hidden even when nothing has changed and the method returns straight
        // after.
        hideKeyboard(this);

        if (!nameChanged && !emailChanged && !phoneChanged && !imageChanged)
            return;

        // The firstEditText value is validated as an email and then sent to
        // PasswordVerificationActivity. The submit itself happens later in onActivityResult, while
        // this method goes on with the other changes.
        if (phoneChanged) {
            if (!formValidator.validateEmail(getBinding().firstEditText, getBinding().firstInputLayout)) return;
            startPasswordVerification();
        }

        // Name changed
        if (nameChanged) {
            // A failed validation returns from the whole method, so the later name and image steps
            // are skipped as well.
            if (!formValidator.validateName(getBinding().secondEditText, getBinding().secondInputLayout)) return;
            getViewModel().updateName(
                    getBinding().secondEditText.getText().toString(),
                    getBinding().thirdEditText.getText().toString()
            );
        }

        // emailChanged is set by the last name field; both names go in one request.
        if (emailChanged) {
            // thirdEditText is validated even when the name request was already sent above. A
            // failure here still stops the image upload.
            if (!formValidator.validateName(getBinding().thirdEditText, getBinding().thirdInputLayout)) return;
            if (!nameChanged) getViewModel().updateName(
                    getBinding().secondEditText.getText().toString(),
                    getBinding().thirdEditText.getText().toString()
            );
        }

        // Image changed
        if (imageChanged) {
            // Uploads the last picked path. The view model compresses the original again rather
            // than reusing the preview file.
            getViewModel().uploadImage(selectedImagePath, new id.zelory.compressor.Compressor(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes are 1 for camera, 2 for gallery and 3 for password verification. A result
        // other than OK changes nothing.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    uploadProfileImage(cameraImagePath);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    uploadProfileImage(getPathFromUri(data.getData()));
                }
                break;

            case 3:
                if (resultCode == RESULT_OK) {
                    // The token is stored in the field first because submitEmailChange reads it
                    // from there.
                    verifyToken = data.getStringExtra("verify_token");
                    submitEmailChange();
                }
                break;
        }
    }

    private void submitEmailChange() {
        getViewModel().submitEmail(
                getBinding().firstEditText.getText().toString(),
                verifyToken
        );
    }

    /**
     * Marks an image as pending and shows a compressed preview. The upload itself waits for
     * onSaveClick.
     */
    private void uploadProfileImage(String imagePath) {
        selectedImagePath = imagePath;
        imageChanged = true;
        updateSaveButtonAlpha();
        File compressedFile;
        try {
            File original = new File(imagePath);
            compressedFile = getViewModel().compressImage(
                    new id.zelory.compressor.Compressor(this),
                    original
            );
        } catch (Exception e) {
            e.printStackTrace();
            // If compression fails, the flag and path are already set but the old avatar stays on
            // screen.
            return;
        }
        getBinding().titleText.setVisibility(View.GONE);
        getBinding().avatarImage.setBackground(null);
        Glide.with(this)
                .load(compressedFile)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(getBinding().avatarImage);
    }

    @Override
    public void onBackPressed() {
        if (!nameChanged && !emailChanged && !phoneChanged && !imageChanged) {
            super.onBackPressed();
        } else {
            showUnsavedChangesDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Each request asks for one permission, so only the first result is checked. An empty
        // array, as after a cancelled request, counts as denied.
        switch (requestCode) {
            case 100:
                if (grantResults.length == 0 ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            getString(R.string.camera_permission_not_granted),
                            Toast.LENGTH_LONG)
                            .show();
                } else {
                    openCamera();
                }
                break;
            case 200:
                if (grantResults.length == 0 ||
                        grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this,
                            getString(R.string.access_storage_permission_not_granted),
                            Toast.LENGTH_LONG)
                            .show();
                } else {
                    openGallery();
                }
                break;
        }
    }
}
