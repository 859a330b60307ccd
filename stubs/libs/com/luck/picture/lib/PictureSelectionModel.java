// Small stand-in for the com.luck.picture.lib (PictureSelector v2) library, written for this app.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The options of one pick. The choice itself is made in the device's own picker
 * (ACTION_GET_CONTENT); options that picker has no counterpart for (preview, camera, crop,
 * compression, grid, style) are accepted and have no effect. The answer comes back through the
 * activity's ActivityResultRegistry; each picked content: item is copied into the app's cache so
 * that its path is a readable file.
 */
public final class PictureSelectionModel {

    private static final String TAG = "PictureSelector";
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final PictureSelector mSelector;
    private final int mChooseMode;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private int mMaxSelectNum = 9;
    /** 0: videos count only against {@link #mMaxSelectNum}. */
    private int mMaxVideoSelectNum;
    private ImageEngine mImageEngine;

    PictureSelectionModel(PictureSelector selector, int chooseMode) {
        mSelector = selector;
        mChooseMode = chooseMode;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel maxVideoSelectNum(int maxVideoSelectNum) {
        mMaxVideoSelectNum = maxVideoSelectNum;
        return this;
    }

    /** Kept for the selector's own screens, which the device picker replaces. */
    public PictureSelectionModel loadImageEngine(ImageEngine imageEngine) {
        mImageEngine = imageEngine;
        return this;
    }

    /**
     * The setting is dropped, so with ofAll a pick may mix pictures and videos, whereas
     * PictureSelector's own gallery uses it to decide whether the two kinds may be chosen
     * together.
     */
    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) {
        return this;
    }

    public PictureSelectionModel isWeChatStyle(boolean weChatStyle) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int spanCount) {
        return this;
    }

    /**
     * Ignored: an empty answer still ends in onCancel (see ResultCallback), whereas the library,
     * with this set, lets the user confirm with nothing chosen.
     */
    public PictureSelectionModel isReturnEmpty(boolean returnEmpty) {
        return this;
    }

    public PictureSelectionModel isOriginalImageControl(boolean originalControl) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean preview) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean camera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean crop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synchronous) {
        return this;
    }

    /**
     * No size limit is applied, while the library leaves files above this many megabytes out of
     * its gallery.
     */
    public PictureSelectionModel queryMaxFileSize(float megabytes) {
        return this;
    }

    /**
     * Opens the device picker. On its answer the listener gets the picked items (at most the
     * maximum counts), or onCancel when the pick was cancelled or nothing usable came back.
     */
    public void forResult(final OnResultCallbackListener<LocalMedia> listener) {
        final ComponentActivity activity = mSelector.getActivity();
        final int max = mSelectionMode == PictureConfig.SINGLE ? 1 : mMaxSelectNum;

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (mChooseMode == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        // EXTRA_ALLOW_MULTIPLE sets no upper count, so the device picker lets the user choose past
        // the maximum; the library's gallery refuses such a choice, while here the extra items are
        // dropped afterwards in collect.
        if (mSelectionMode == PictureConfig.MULTIPLE && max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }

        ResultCallback callback = new ResultCallback(activity, max, listener);
        callback.launcher = activity.getActivityResultRegistry().register(
                "PictureSelector#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.StartActivityForResult(), callback);
        try {
            callback.launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no picker on this device", e);
            callback.launcher.unregister();
            listener.onCancel();
        }
    }

    private final class ResultCallback implements ActivityResultCallback<ActivityResult> {
        private final Context context;
        private final int max;
        private final OnResultCallbackListener<LocalMedia> listener;
        ActivityResultLauncher<Intent> launcher;

        ResultCallback(Context context, int max, OnResultCallbackListener<LocalMedia> listener) {
            this.context = context;
            this.max = max;
            this.listener = listener;
        }

        @Override
        public void onActivityResult(ActivityResult result) {
            launcher.unregister();
            List<LocalMedia> media = new ArrayList<>();
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                media = collect(context, result.getData(), max);
            }
            if (media.isEmpty()) {
                listener.onCancel();
            } else {
                listener.onResult(media);
            }
        }
    }

    private List<LocalMedia> collect(Context context, Intent data, int max) {
        List<Uri> uris = new ArrayList<>();
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null && !uris.contains(uri)) {
                    uris.add(uri);
                }
            }
        }

        List<LocalMedia> media = new ArrayList<>();
        int videos = 0;
        for (Uri uri : uris) {
            if (media.size() >= max) {
                break;
            }
            String name = displayName(context, uri);
            String mimeType = mimeType(context, uri, name);
            boolean video = mimeType != null && mimeType.startsWith("video/");
            // Videos past mMaxVideoSelectNum are skipped without telling the user, where the
            // library stops the choice in its gallery.
            if (video && mMaxVideoSelectNum > 0 && videos >= mMaxVideoSelectNum) {
                continue;
            }
            if (name.indexOf('.') < 0 && mimeType != null) {
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                if (extension != null) {
                    name = name + "." + extension;
                }
            }
            // The path kept is always a readable file, where the library on Android Q gives a
            // content: string from getPath and the copied file only from getAndroidQToPath.
            File file = readableFile(context, uri, name, media.size());
            if (file == null) {
                continue;
            }
            int width = 0;
            int height = 0;
            if (mimeType != null && mimeType.startsWith("image/")) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getPath(), options);
                width = Math.max(0, options.outWidth);
                height = Math.max(0, options.outHeight);
            }
            media.add(new LocalMedia(file.getPath(), file.length(), mimeType, width, height));
            if (video) {
                videos++;
            }
        }
        return media;
    }

    /** The file itself for file: Uris, else a copy in the cache; null when it cannot be read. */
    private static File readableFile(Context context, Uri uri, String name, int index) {
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            File file = new File(uri.getPath());
            return file.canRead() ? file : null;
        }
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("no stream for " + uri);
            }
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot copy " + uri, e);
            file.delete();
            return null;
        }
    }

    /** A file name for the item without path separators, never empty. */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no name for " + uri, e);
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "media";
        }
        return name.replace('/', '_');
    }

    private static String mimeType(Context context, Uri uri, String name) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        }
        int dot = name.lastIndexOf('.');
        if (type == null && dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    name.substring(dot + 1).toLowerCase(Locale.ROOT));
        }
        return type;
    }
}
