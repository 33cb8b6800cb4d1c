package com.tech.filemanager.videoplayer.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the caption of a subtitle file that is due at the player's position.
 */
public class ZoomableCaptionsView extends AppCompatTextView {

	public enum Format { SUBRIP }

	/**
	 * "00:01:02,500 --> 00:01:04,000"; a dot is also taken for the comma.
	 */
	private static final Pattern TIMING = Pattern.compile(
			"(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})\\s*-->\\s*(\\d+):(\\d{2}):(\\d{2})[,.](\\d{1,3})");

	public static class Cue {
		public final long start;
		public final long end;
		public final String text;

		public Cue(long start, long end, String text) {
			this.start = start;
			this.end = end;
			this.text = text;
		}
	}

	/** The file the cues came from; null when no subtitle is chosen. */
	public File file;
	/** Cues keyed by their start time in milliseconds. */
	public TreeMap<Long, Cue> cues = new TreeMap<>();

	public ZoomableCaptionsView(Context context) {
		super(context);
	}

	public ZoomableCaptionsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void load(File file, Format format) {
		this.file = file;
		try {
			cues = parseSubRip(file);
		} catch (IOException e) {
			e.printStackTrace();
			cues = new TreeMap<>();
		}
		setText("");
	}

	/**
	 * Shows the cue that covers the given position, or nothing between cues.
	 */
	public void update(long positionMs) {
		Map.Entry<Long, Cue> entry = cues == null ? null : cues.floorEntry(positionMs);
		if (entry != null && positionMs <= entry.getValue().end) {
			if (!entry.getValue().text.contentEquals(getText())) {
				setText(entry.getValue().text);
			}
			setVisibility(View.VISIBLE);
		} else {
			setText("");
			setVisibility(View.INVISIBLE);
		}
	}

	static TreeMap<Long, Cue> parseSubRip(File file) throws IOException {
		TreeMap<Long, Cue> result = new TreeMap<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
			String line;
			long start = -1;
			long end = -1;
			StringBuilder text = new StringBuilder();
			while ((line = reader.readLine()) != null) {
				// A byte order mark may open the file.
				line = line.replace("\uFEFF", "");
				Matcher m = TIMING.matcher(line);
				if (m.find()) {
					start = millis(m, 1);
					end = millis(m, 5);
					text.setLength(0);
				} else if (line.trim().isEmpty()) {
					if (start >= 0) {
						result.put(start, new Cue(start, end, text.toString()));
					}
					start = -1;
				} else if (start >= 0) {
					if (text.length() > 0) {
						text.append('\n');
					}
					// Simple markup such as <i> is not drawn.
					text.append(line.replaceAll("<[^>]*>", ""));
				}
			}
			if (start >= 0) {
				result.put(start, new Cue(start, end, text.toString()));
			}
		}
		return result;
	}

	private static long millis(Matcher m, int group) {
		String fraction = m.group(group + 3);
		while (fraction.length() < 3) {
			fraction = fraction + "0";
		}
		return Long.parseLong(m.group(group)) * 3600000L
				+ Long.parseLong(m.group(group + 1)) * 60000L
				+ Long.parseLong(m.group(group + 2)) * 1000L
				+ Long.parseLong(fraction);
	}
}
