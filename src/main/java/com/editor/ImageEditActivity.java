package com.editor;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tech.filemanager.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import editor.crop.CropFragment;
import editor.crop.EditorFragment;
import editor.crop.GetServiceRequest;

/**
 * The image editor that the image viewers start for result (request code 52) with the image's
 * path and the tools to offer. Once an edited image is saved, the result is RESULT_OK with the
 * saved path under EXTRA_IMAGE_PATH.
 */
public class ImageEditActivity extends AppCompatActivity implements GetServiceRequest.SavedPathListener {
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    public static final String EXTRA_STICKER_FOLDER_NAME = "EXTRA_STICKER_FOLDER_NAME";
    public static final String EXTRA_IS_PAINT_MODE = "EXTRA_IS_PAINT_MODE";
    public static final String EXTRA_IS_STICKER_MODE = "EXTRA_IS_STICKER_MODE";
    public static final String EXTRA_IS_TEXT_MODE = "EXTRA_IS_TEXT_MODE";
    public static final String EXTRA_IS_CROP_MODE = "EXTRA_IS_CROP_MODE";
    public static final String EXTRA_HAS_FILTERS = "EXTRA_HAS_FILTERS";
    /** The sticker archive that the viewers download into the files folder. */
    static final String STICKER_ARCHIVE = "stiker.zip";
    /**
     * The address of the folder that the viewers fetch the sticker archive from: a setting, which
     * the stand-in in stubs/backend.py serves on this machine.
     */
    public static String stickerBaseUrl = "https://files.example/app_data/filemanager_main/";
    /** Request code of the image picker of the crop screen (see CropFragment). */
    static final int REQUEST_PICK_IMAGE = 10011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        if (savedInstanceState == null) {
            EditorFragment editor = new EditorFragment();
            editor.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.edit_container, editor, EditorFragment.class.getSimpleName()).commit();
        }
    }

    /** Opens the crop screen over the editor, on the image file. */
    public void openCrop() {
        CropFragment crop = new CropFragment();
        Bundle args = new Bundle();
        args.putString("SourceUri", getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        crop.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.edit_container, crop, CropFragment.class.getSimpleName()).commit();
    }

    /** Lets the crop screen take another image from a picker. */
    public void pickImage() {
        Fragment crop = getSupportFragmentManager().findFragmentByTag(CropFragment.class.getSimpleName());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        crop.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * The sticker images: the files of the folder named by EXTRA_STICKER_FOLDER_NAME in the files
     * folder, unpacked there from the viewers' archive the first time.
     */
    public File[] getStickerFiles() {
        String folder = getIntent().getStringExtra(EXTRA_STICKER_FOLDER_NAME);
        File dir = new File(getFilesDir(), folder != null ? folder : "stickers");
        File archive = new File(getFilesDir(), STICKER_ARCHIVE);
        if (!dir.isDirectory() && archive.isFile()) {
            try {
                unpack(archive, dir);
            } catch (IOException e) {
                e.printStackTrace();
                deleteFolder(dir);
            }
        }
        File[] files = dir.listFiles(File::isFile);
        return files != null ? files : new File[0];
    }

    /** Unpacks the archive's files, flat, into dir. */
    private static void unpack(File archive, File dir) throws IOException {
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(archive))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                if (entry.isDirectory()) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                    copy(zip, out, buffer);
                }
            }
        }
    }

    /** Removes a flat folder and its files, so that unpacking is tried again next time. */
    private static void deleteFolder(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        dir.delete();
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    public void onPathSaved(String path) {
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, path));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes the crop screen first.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment crop = fragmentManager.findFragmentByTag(CropFragment.class.getSimpleName());
        if (crop != null) {
            fragmentManager.beginTransaction().remove(crop).commit();
        } else {
            super.onBackPressed();
        }
    }
}
