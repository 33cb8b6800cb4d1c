package com.tech.filemanager.Activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;

import com.editor.ImageEditActivity;
import com.sun.net.httpserver.HttpServer;
import com.tech.filemanager.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The viewers' Edit on a fresh install: the sticker archive fetched from a server on 127.0.0.1. */
public final class StickerArchive {
    private StickerArchive() {
    }

    /**
     * Serves a zip of the stickers on 127.0.0.1, points the archive's address at it and taps Edit;
     * returns what the viewer starts once the download is done.
     */
    public static ShadowActivity.IntentForResult edit(Activity viewer, File... stickers) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (File sticker : stickers) {
                zip.putNextEntry(new ZipEntry("stickers/" + sticker.getName()));
                zip.write(Files.readAllBytes(sticker.toPath()));
            }
        }
        byte[] archive = bytes.toByteArray();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/app_data/", exchange -> {
            exchange.sendResponseHeaders(200, archive.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(archive);
            }
        });
        server.start();
        ImageEditActivity.stickerBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/app_data/";
        try {
            tapEdit(viewer);
        } finally {
            server.stop(0);
        }
        return shadowOf(viewer).getNextStartedActivityForResult();
    }

    /** Taps Edit with the archive's server down: the error is told, the progress ends, nothing starts. */
    public static void editFails(Activity viewer) throws InterruptedException {
        ImageEditActivity.stickerBaseUrl = "http://127.0.0.1:1/";
        tapEdit(viewer);
        assertEquals("onError", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivityForResult());
    }

    /** Taps Edit: the progress dialog shows until the download ends. */
    private static void tapEdit(Activity viewer) throws InterruptedException {
        viewer.findViewById(R.id.lv_edit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        long end = System.currentTimeMillis() + 60_000;
        while (progress.isShowing()) {
            assertTrue("timed out waiting for the download", System.currentTimeMillis() < end);
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
