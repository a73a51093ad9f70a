// Replacement for TakePhoto's TakePhotoImpl: system pick/capture intents, then an in-process crop and JPEG compression.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQ_PICK = 1001, REQ_CAPTURE = 1002, REQ_MULTIPLE = 1003;
    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outUri;
    /** The camera writes into a MediaStore entry: a file:// uri may not leave the app. */
    private Uri captureUri;
    private CropOptions cropOptions;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        prepare(outPutUri, options, 1);
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, captureUri), REQ_CAPTURE);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        prepare(outPutUri, options, 1);
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*"), REQ_PICK);
    }

    @Override
    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        prepare(null, options, limit);
        // TakePhoto opens its own multi-image gallery; this stub asks the system picker. Only
        // pickers that honour EXTRA_ALLOW_MULTIPLE return several images, and onActivityResult
        // keeps at most limit of them.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQ_MULTIPLE);
    }

    private void prepare(Uri outPutUri, CropOptions options, int limit) {
        outUri = outPutUri;
        cropOptions = options;
        this.limit = limit;
    }

    /** The compress dialog is not shown: one image is compressed at once. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outUri = savedInstanceState.getParcelable("outUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            limit = savedInstanceState.getInt("limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outUri", outUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putInt("limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode < REQ_PICK || requestCode > REQ_MULTIPLE) {
            return;
        }
        List<Uri> sources = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CAPTURE) {
                sources.add(captureUri);
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount() && i < limit; i++) {
                    sources.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                sources.add(data.getData());
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (int i = 0; i < sources.size(); i++) {
                File out = outUri != null ? new File(outUri.getPath())
                        : new File(activity.getExternalCacheDir(), System.currentTimeMillis() + "_" + i + ".png");
                save(sources.get(i), out);
                images.add(new TImage(out.getPath()));
            }
        } catch (IOException | SecurityException e) {
            listener.takeFail(new TResult(images), e.toString());
            return;
        } finally {
            if (requestCode == REQ_CAPTURE && captureUri != null) {
                activity.getContentResolver().delete(captureUri, null, null);
            }
        }
        if (images.isEmpty()) {
            listener.takeCancel();
        } else {
            listener.takeSuccess(new TResult(images));
        }
    }

    /** Crops the centre to the output aspect, scales it to the output size and writes it, compressed if enabled. */
    private void save(Uri source, File out) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, o);
        }
        if (o.outWidth <= 0 || o.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int outX = cropOptions.getOutputX(), outY = cropOptions.getOutputY();
        float scale = Math.min((float) o.outWidth / outX, (float) o.outHeight / outY);
        o.inJustDecodeBounds = false;
        o.inSampleSize = 1;
        while (o.inSampleSize * 2 <= scale) {
            o.inSampleSize *= 2;
        }
        Bitmap decoded;
        try (InputStream in = activity.getContentResolver().openInputStream(source)) {
            decoded = BitmapFactory.decodeStream(in, null, o);
        }
        scale = Math.min((float) decoded.getWidth() / outX, (float) decoded.getHeight() / outY);
        int w = (int) (outX * scale), h = (int) (outY * scale);
        int left = (decoded.getWidth() - w) / 2, top = (decoded.getHeight() - h) / 2;
        Rect src = new Rect(left, top, left + w, top + h);
        Bitmap cropped = Bitmap.createBitmap(outX, outY, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(decoded, src, new Rect(0, 0, outX, outY), null);
        decoded.recycle();

        byte[] bytes;
        int quality = 100;
        do {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            cropped.compress(compressConfig == null ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, bos);
            bytes = bos.toByteArray();
            quality -= 10;
        } while (compressConfig != null && bytes.length > compressConfig.getMaxSize() && quality > 0);
        cropped.recycle();
        try (OutputStream os = new FileOutputStream(out)) {
            os.write(bytes);
        }
    }
}
