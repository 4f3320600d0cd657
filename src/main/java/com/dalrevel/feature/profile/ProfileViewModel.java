/*
 * Holds the profile screen's request state as LiveData fields that the activity observes. Each
 * update method builds a request, gets a LiveData from AuthRepository and passes it with a handler
 * to BaseViewModel's observe. The handlers map LOADING to loading true, and SUCCESS or ERROR to
 * loading false plus a result or error value.
 */
package com.dalrevel.feature.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.result.Resource;
import app.models.EmptyBusinessModel;
import app.models.auth.AddEmailRequest;
import app.models.auth.UpdateProfileImageRequest;
import app.models.auth.UpdateProfileImageResponse;
import app.models.auth.UpdateUserNameRequest;
import app.models.userdata.ProfileImageResponse;
import app.repo.AuthRepository;
import app.repo.country.AppRepository;

import com.dalrevel.structure.BaseViewModel;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

public class ProfileViewModel extends BaseViewModel {

  final MutableLiveData<Throwable> nameError = new MutableLiveData<>();
  final MutableLiveData<Throwable> emailError = new MutableLiveData<>();
  final MutableLiveData<Throwable> imageError = new MutableLiveData<>();
  /**
   * Starts as false and becomes true only on success. It is never reset here, and a later success
   * sets true again, which notifies observers again.
   */
  final MutableLiveData<Boolean> nameSaved = new MutableLiveData<>(false);
  final MutableLiveData<Boolean> emailSaved = new MutableLiveData<>(false);
  /**
   * Each value wraps the server data together with the local path that was uploaded.
   */
  final MutableLiveData<UpdateProfileImageResponse> imageResponse = new MutableLiveData<>();
  final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

  @NonNull
  private final AuthRepository repository;
  public ProfileViewModel(@NonNull AuthRepository repository) {
    this.repository = repository;
  }

  private void handleNameResult(Resource<EmptyBusinessModel> resource) {
    switch (resource.getStatus()) {
      case SUCCESS:
        loading.setValue(false);
        nameSaved.setValue(true);
        break;

      case ERROR:
        loading.setValue(false);
        nameError.setValue(resource.getError());
        break;

      case LOADING:
        loading.setValue(true);
        break;
    }
  }

  private void handleEmailResult(Resource<EmptyBusinessModel> resource) {
    switch (resource.getStatus()) {
      case SUCCESS:
        loading.setValue(false);
        emailSaved.setValue(true);
        break;

      case ERROR:
        loading.setValue(false);
        emailError.setValue(resource.getError());
        break;

      case LOADING:
        loading.setValue(true);
        break;
    }
  }

  /**
   * imagePath comes from the lambda in uploadImage, so a success value carries the path of the
   * file that was actually sent.
   */
  private void handleImageResult(String imagePath,
      Resource<ProfileImageResponse> resource) {
    switch (resource.getStatus()) {

      case SUCCESS:
        loading.setValue(false);

        ProfileImageResponse response = resource.getData();
        UpdateProfileImageResponse uploadResponse =
            new UpdateProfileImageResponse(response, imagePath);
        imageResponse.setValue(uploadResponse);
        break;

      case ERROR:
        loading.setValue(false);
        imageError.setValue(resource.getError());
        break;

      case LOADING:
        loading.setValue(true);
        break;
    }
  }

  /**
   * Used both by the activity's preview and by uploadImage, so each upload compresses the original
   * file again.
   */
  File compressImage(Compressor compressor, File file) throws IOException {
    return compressor.compressToFile(file);
  }

  void updateName(String firstName, String lastName) {
    UpdateUserNameRequest request = new UpdateUserNameRequest(firstName, lastName);
    LiveData<Resource<EmptyBusinessModel>> resourceLiveData = repository.updateUserName(request);

    observe(resourceLiveData, this::handleNameResult);
  }

  void submitEmail(String email, String password) {
    AddEmailRequest request = new AddEmailRequest(email, password);
    // The password argument carries the verify token from the activity. The stored email from
    // userPrefs is passed to the repository alongside the request.
    LiveData<Resource<EmptyBusinessModel>> resource = repository.addEmail(request, AppRepository.userPrefs.getEmail());

    observe(resource, this::handleEmailResult);
  }

  /**
   * An IOException from compression is printed and published to imageError. No loading or response
   * value is published.
   */
  void uploadImage(String imagePath, Compressor compressor) {
    try {
      File imageFile = new File(imagePath);
      File compressedFile = compressImage(compressor, imageFile);
      UpdateProfileImageRequest request = new UpdateProfileImageRequest(compressedFile);
      LiveData<Resource<ProfileImageResponse>> resource =
          repository.updateProfileImage(request);
      // The lambda captures imagePath so that handleImageResult can wrap it with the response.
      observe(resource, res -> handleImageResult(imagePath, res));
    } catch (IOException e) {
      e.printStackTrace();
      // The activity's imageError observer shows the same failure toast as for a server error.
      imageError.setValue(e);
    }
  }
}
