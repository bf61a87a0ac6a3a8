package com.pridelio.mall.http;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds the multipart file part that AppApi.upLoadImage sends, under the part name "file".
 */
public class PartFactory {

    public static MultipartBody.Part createPart(File file) {
        // Looks only at the file name's extension and gives null for one it does not know.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        // An unknown type falls back to application/octet-stream, so the part always carries a
        // media type.
        RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
