/*
 * Lets the user pick one image through the system content picker, shows its name, and uploads it
 * as a multipart request along with the category id from the intent. The chosen Uri is kept
 * between the picker's result and the upload tap. upload reads the whole image into memory and
 * names the part with the file name shown on screen. The server's message, or the error's, is then
 * written into the status line. A tap on upload before any pick only asks for an image.
 */
package com.valmerix.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmerix.R;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Upload material to a course; started with courseId, catId and catName. The user picks an
 * image, which is uploaded to the course's category (catId); the server's answer is shown.
 */
public class UploadActivity extends AppCompatActivity {
    /**
     * Request code that ties the picker's result back to this screen in onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    /**
     * Category the image is uploaded to, from the intent's catId.
     */
    private String catId;
    // The picked image, null until one is picked
    private Uri imageUri;
    private TextView tvFileName;
    private TextView tvUploadStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        catId = getIntent().getStringExtra("catId");
        ((TextView) findViewById(R.id.tvCategory)).setText(getIntent().getStringExtra("catName"));
        tvFileName = findViewById(R.id.tvFileName);
        tvUploadStatus = findViewById(R.id.tvUploadStatus);
        findViewById(R.id.btnChooseImage).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btnUpload).setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, keeps the image picked before, if any.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            imageUri = data.getData();
            tvFileName.setText(fileName(imageUri));
            // Clears the status of an earlier upload once a new image is chosen.
            tvUploadStatus.setText("");
        }
    }

    /** The name the image's provider gives it, or else the last part of its path. */
    private String fileName(Uri uri) {
        // The null check covers a provider that returns no cursor, an empty result or a null name;
        // try-with-resources closes the cursor and skips a null one.
        try (Cursor cursor = getContentResolver().query(uri, new String[] {OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
                return cursor.getString(0);
        }
        // This fallback can itself be null for a Uri without path segments.
        return uri.getLastPathSegment();
    }

    /**
     * Sends the picked image with its kind of content and the category id; without one, the
     * status asks for it.
     */
    private void upload() {
        if (imageUri == null) {
            tvUploadStatus.setText(R.string.upload_no_image);
            return;
        }
        byte[] bytes;
        // Reads the image in 8 KB chunks into one byte array; a read error sets the generic error
        // text and nothing is sent.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; )
                out.write(buffer, 0, read);
            bytes = out.toByteArray();
        } catch (IOException e) {
            tvUploadStatus.setText(R.string.something_went_wrong);
            return;
        }
        // The provider's MIME type, or the generic image type when it reports none.
        String type = getContentResolver().getType(imageUri);
        // The part's file name is the one fileName put on screen.
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", tvFileName.getText().toString(),
                RequestBody.create(bytes, MediaType.parse(type != null ? type : "image/*")));
        MultipartBody.Part typeOfContent = MultipartBody.Part.createFormData("typeOfContent", "image");
        MultipartBody.Part categoryId = MultipartBody.Part.createFormData("categoryId", String.valueOf(catId));
        // Stays shown until the callback replaces it with the server's message or the error's.
        tvUploadStatus.setText(R.string.uploading);
        RestClient.getUploadApi().uploadImage(file, typeOfContent, categoryId)
                .enqueue(new ResponseResolver<ApiResponse>(this, "UploadImage", "categoryId=" + catId) {
                    @Override
                    public void success(ApiResponse response) {
                        tvUploadStatus.setText(response.getMessage());
                    }

                    @Override
                    public void failure(APIError error) {
                        tvUploadStatus.setText(error.getMessage());
                    }
                });
    }
}
