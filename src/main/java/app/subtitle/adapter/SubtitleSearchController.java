/*
 * executeTask picks the job by number. A search enqueues a request and fills the view's list and
 * language spinner when it returns. A download uses the entry set by download(), shows a dialog
 * while it runs, writes the reply next to the video, and finishes the activity with the file's
 * path as its result. pendingCall is shared by both jobs: it is set when a request starts, cleared
 * in every callback, and cancelled by TASK_CANCEL. Failures go through failed(), which stays
 * silent for cancelled calls and offers a retry on network errors.
 */
package app.subtitle.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.tech.filemanager.opensubtitlelibrary.NoInternetSnack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.dialog.DownloadDialog;
import app.subtitle.language.LanguageEntry;
import app.subtitle.language.LanguageItem;
import app.subtitle.ui.CancelClickListener;
import app.subtitle.ui.DialogHolder;
import app.subtitle.ui.DialogPresenter;
import app.subtitle.ui.DismissClickListener;
import app.subtitle.ui.SubtitlePickerController;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import subtitle.SubtitleQuery;
import subtitles.SubtitleDownloadHelper;

/**
 * Runs the subtitle search and download of the download screen and shows their outcome in it.
 */
public class SubtitleSearchController {
    public static final int TASK_SEARCH = 1;
    public static final int TASK_DOWNLOAD = 2;
    /** Leaves the screen, stopping what is under way. */
    public static final int TASK_CANCEL = 3;

    public final Activity activity;
    public final SubtitlePickerController view;
    public final SubtitleQuery query;
    public final SubtitleDownloadHelper helper = new SubtitleDownloadHelper();

    /** The request under way, if any; the download dialog's cancel button stops it. */
    public Call<?> pendingCall;
    public LanguageEntry selected;

    public SubtitleSearchController(Activity activity, SubtitlePickerController view, SubtitleQuery query) {
        this.activity = activity;
        this.view = view;
        this.query = query;
        // Rows reach this controller through view.presenter, so building the controller is what
        // connects taps to downloads.
        view.presenter = this;
    }

    public void download(LanguageEntry entry) {
        // selected must be set before the task runs because downloadSelected reads it. A retry
        // reuses the same value.
        selected = entry;
        executeTask(TASK_DOWNLOAD);
    }

    /**
     * The file the chosen subtitle is saved to: its own name, in the video's folder.
     */
    public File targetFile(LanguageEntry entry) {
        // With query.path "/sdcard/Movies/film.mkv" and fileName "subs/film.en.srt", this gives
        // "/sdcard/Movies/film.en.srt"; getName drops any folder in the service's name. A path
        // with no parent gives a null parent, and the name alone then becomes a relative path.
        return new File(new File(query.path).getParentFile(), new File(entry.fileName).getName());
    }

    public void executeTask(int task) {
        // Any other task number does nothing.
        switch (task) {
            case TASK_SEARCH:
                search();
                break;
            case TASK_DOWNLOAD:
                downloadSelected();
                break;
            case TASK_CANCEL:
                // Cancelling first means the call's onFailure sees isCanceled and shows nothing
                // while the activity closes.
                if (pendingCall != null) {
                    pendingCall.cancel();
                }
                activity.finish();
                break;
        }
    }

    private void search() {
        view.showProgress();
        Call<List<LanguageEntry>> call = helper.search(query.title, query.size);
        pendingCall = call;
        call.enqueue(new Callback<List<LanguageEntry>>() {
            @Override
            public void onResponse(Call<List<LanguageEntry>> c, Response<List<LanguageEntry>> response) {
                pendingCall = null;
                // A failed or empty reply counts as no results, so the list and spinner still
                // refresh, leaving only "All languages", before the error dialog appears.
                List<LanguageEntry> found = response.isSuccessful() && response.body() != null
                        ? response.body() : new ArrayList<LanguageEntry>();
                view.subtitles = found;
                view.viewHolder.languageSpinner.setAdapter(new ArrayAdapter<>(activity,
                        android.R.layout.simple_spinner_dropdown_item, languages(found)));
                view.showSubtitles(found);
                if (!response.isSuccessful() || response.body() == null) {
                    showError("The subtitles service gave an answer that could not be read.");
                }
            }

            @Override
            public void onFailure(Call<List<LanguageEntry>> c, Throwable t) {
                pendingCall = null;
                // A failed request leaves the shown list as it was and only updates the empty
                // state.
                view.viewHolder.updateEmptyState();
                failed(c, t, TASK_SEARCH);
            }
        });
    }

    /**
     * "All languages" first, then each language of the results once, in the order found.
     */
    public static List<LanguageItem> languages(List<LanguageEntry> found) {
        // For entries with languages en, fr, en and null, this gives All languages, en, fr. The
        // first entry for a code supplies its shown name, and the code stands in when languageName
        // is null.
        List<LanguageItem> items = new ArrayList<>();
        // The empty code marks the entry that filters nothing.
        items.add(new LanguageItem("", "All languages"));
        List<String> seen = new ArrayList<>();
        for (LanguageEntry entry : found) {
            if (entry.language != null && !seen.contains(entry.language)) {
                seen.add(entry.language);
                items.add(new LanguageItem(entry.language,
                        entry.languageName != null ? entry.languageName : entry.language));
            }
        }
        return items;
    }

    private void downloadSelected() {
        // Copied into a final local so the callback saves the file for this request even if
        // selected changes meanwhile.
        final LanguageEntry entry = selected;
        view.dialog = new DownloadDialog(new DialogPresenter(view));
        view.dialog.show(activity.getFragmentManager(), "download");
        Call<ResponseBody> call = helper.download(entry);
        pendingCall = call;
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> c, Response<ResponseBody> response) {
                pendingCall = null;
                // The dialog is dismissed before any error dialog appears or the activity
                // finishes.
                view.dismissDialog();
                File target = targetFile(entry);
                try {
                    // An HTTP error is thrown here so it takes the same path as a failed write.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    try (OutputStream out = new FileOutputStream(target)) {
                        // bytes() reads the whole body into memory before writing.
                        out.write(response.body().bytes());
                    }
                } catch (IOException e) {
                    Log.e(SubtitleSearchController.this.toString(), "Subtitle not saved", e);
                    // Removes a partly written file; when nothing was written, the delete simply
                    // finds no file.
                    target.delete();
                    showError("The subtitle could not be saved.");
                    return;
                }
                Toast.makeText(activity, "Subtitle saved: " + target.getName(), Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("subtitle", target.getAbsolutePath()));
                activity.finish();
            }

            @Override
            public void onFailure(Call<ResponseBody> c, Throwable t) {
                pendingCall = null;
                view.dismissDialog();
                failed(c, t, TASK_DOWNLOAD);
            }
        });
    }

    /**
     * A cancelled request says nothing; one that could not reach the service offers a retry.
     */
    private void failed(Call<?> call, Throwable t, final int task) {
        // A cancelled call gets no log and no message.
        if (call.isCanceled()) {
            return;
        }
        Log.e(toString(), "Subtitle service request failed", t);
        // An IOException counts as no connection, and the retry reruns the same task number.
        if (t instanceof IOException) {
            new NoInternetSnack(activity.findViewById(android.R.id.content), new NoInternetSnack.OnRetryEvent() {
                @Override
                public void retryClicked() {
                    executeTask(task);
                }
            }).show();
        } else {
            showError("The subtitles service gave an answer that could not be read.");
        }
    }

    public void showError(String message) {
        // The holder is built before the dialog, and the dialog returned by show() is then stored
        // in it, so the button listeners reach it through the holder.
        DialogHolder holder = new DialogHolder(activity, this);
        holder.dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(holder))
                .setNegativeButton(android.R.string.cancel, new CancelClickListener(holder))
                .show();
    }
}
