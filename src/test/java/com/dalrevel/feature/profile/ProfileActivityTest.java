/*
 * Tests the profile editor: saving names, changing the email behind a password check, changing the
 * picture from camera or gallery, and the prompt shown when leaving with unsaved edits. Every save
 * is checked on the server through serverProfile, which logs in again with the access token and
 * reads the vendor details. Most saves are also checked against the local user preferences. pick
 * drives the picture chooser dialog and returns the intent the screen started for its result,
 * which the test then answers with receiveResult.
 */
package com.dalrevel.feature.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import app.models.userdata.VendorDetails;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import com.dalrevel.AppTestCase;
import com.dalrevel.feature.auth.PasswordVerificationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.mena.customer.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Objects;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ProfileActivityTest extends AppTestCase {

    @Test
    public void namesAreSaved() throws Exception {
        signIn();
        start(ProfileActivity.class, new Intent());
        device.type("etFirstName", "Alex");
        device.type("etLastName", "Kim");
        device.tap("btnSave");
        VendorDetails saved = serverProfile();
        assertEquals("Alex", saved.getFirstName());
        assertEquals("Kim", saved.getLastName());
        assertEquals("Alex", AppRepository.userPrefs.getFirstName());
        device.back();
        // After a save, back may either finish the screen or leave no current activity, so both
        // count as leaving.
        assertTrue(current() == null || current().isFinishing());
    }

    @Test
    public void emailChangesOnlyWhenValidAndAfterThePasswordIsConfirmed() throws Exception {
        signIn();
        start(ProfileActivity.class, new Intent());
        // With no at sign the address fails validation: the error is shown on tilEmail and the
        // editor stays in front.
        device.type("etEmail", "alex.example");
        device.tap("btnSave");
        assertEquals(context().getString(R.string.email_field_invalid), String.valueOf(((TextInputLayout) view(R.id.tilEmail)).getError()));
        assertTrue(current() instanceof ProfileActivity);

        device.type("etEmail", "alex@mail.example");
        device.tap("btnSave");
        // A valid address is not saved directly. The password screen comes first, and the email
        // reaches the server only after btn_verify.
        assertTrue(current() instanceof PasswordVerificationActivity);
        device.type("et_password", "secret12");
        device.tap("btn_verify");
        assertTrue(current() instanceof ProfileActivity);
        assertEquals("alex@mail.example", serverProfile().getEmail());
        assertEquals("alex@mail.example", AppRepository.userPrefs.getEmail());
    }

    @Test
    public void pictureFromCameraOrGalleryIsCompressedAndUploaded() throws Exception {
        signIn();
        // Granting both permissions up front and registering an activity for ACTION_IMAGE_CAPTURE
        // lets the camera choice start an intent inside the test environment.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(context().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        Activity screen = start(ProfileActivity.class, new Intent());

        // Camera: the camera app writes the picture to the file the app gave it.
        Intent capture = pick(screen, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The screen creates its target file in the external pictures directory before starting
        // the capture, so exactly one file must exist. The test plays the camera app by writing a
        // photo into it.
        File[] taken = Objects.requireNonNull(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles());
        assertEquals(1, taken.length);
        writePhoto(taken[0]);
        // The camera result carries no data intent, so the screen has to read the picture from
        // that file.
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        device.tap("btnSave");
        String cameraUrl = serverProfile().getProfileImageUrl();
        assertTrue(cameraUrl, cameraUrl.contains("/media/profile_"));
        assertEquals(cameraUrl, AppRepository.userPrefs.getImageUrl());

        // Gallery: the picked picture comes back as its uri.
        Intent gallery = pick(screen, 1);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File photo = new File(context().getCacheDir(), "picked.jpg");
        writePhoto(photo);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        device.tap("btnSave");
        String galleryUrl = serverProfile().getProfileImageUrl();
        // A different URL shows the gallery picture was uploaded as a new file instead of reusing
        // the camera one.
        assertNotEquals(cameraUrl, galleryUrl);
        // The upload is the compressed picture, not the original.
        BufferedImage uploaded = ImageIO.read(new java.net.URL(galleryUrl));
        assertTrue(uploaded.getWidth() < 4000 && uploaded.getHeight() < 3000);
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() throws Exception {
        signIn();
        Activity screen = start(ProfileActivity.class, new Intent());
        device.type("etFirstName", "Robin");
        device.back();
        assertFalse(screen.isFinishing());
        // btnPrimary on the unsaved-changes prompt saves the edit before leaving. tvSecondary
        // below discards it, so the last name stays the Lee the account already had.
        device.tap("btnPrimary");
        assertEquals("Robin", serverProfile().getFirstName());

        device.type("etLastName", "Hood");
        device.back();
        device.tap("tvSecondary");
        assertTrue(screen.isFinishing());
        assertEquals("Lee", serverProfile().getLastName());
    }

    /** Taps the picture, picks camera (0) or gallery (1), and returns the intent started for its result. */
    private Intent pick(Activity screen, int option) {
        device.follow = false;
        device.tap("tvChangePicture");
        // The chooser is the latest AlertDialog, and clickOnItem picks its entry by position.
        ShadowAlertDialog picker = shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog());
        picker.clickOnItem(option);
        device.settle();
        device.follow = true;
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** A camera-sized picture. */
    private static void writePhoto(File file) throws Exception {
        BufferedImage image = new BufferedImage(4000, 3000, BufferedImage.TYPE_INT_RGB);
        // Each pixel gets a gradient colour. Red is x/16 and green is y/12, at most 3999/16 = 249
        // and 2999/12 = 249, and blue is (x+y)%256, so every channel stays within 0 to 255.
        for (int x = 0; x < 4000; x++) for (int y = 0; y < 3000; y++) image.setRGB(x, y, (x / 16) << 16 | (y / 12) << 8 | (x + y) % 256);
        ImageIO.write(image, "jpg", file);
    }

    private VendorDetails serverProfile() {
        return await(KoinJavaComponent.get(AuthRepository.class).loginViaAccessToken()).getUserData().getData().getVendorDetails();
    }
}
