/*
 * Retrofit interface for two multipart upload endpoints. The first sends a profile image with user
 * and category parts and returns a ProfileImageResponse. The second sends an image with
 * typeOfContent and category parts and returns an ApiResponse. Each part is a prebuilt
 * MultipartBody.Part, so callers set the form field names and bodies themselves.
 */
package com.valmerix.retrofit2;

import com.valmerix.datamodels.ApiResponse;
import com.valmerix.datamodels.ProfileImageResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadApi {

    @Multipart
    @POST("upload/addProfileImage")
    Call<ProfileImageResponse> uploadProfileImage(@Part MultipartBody.Part file,
                                                  @Part MultipartBody.Part userId,
                                                  @Part MultipartBody.Part categoryId
    );

    @Multipart
    @POST("upload/addImage")
    Call<ApiResponse> uploadImage(@Part MultipartBody.Part file,
                                    @Part MultipartBody.Part typeOfContent,
                                    @Part MultipartBody.Part categoryId
                                      );

}
