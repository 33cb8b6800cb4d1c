#!/usr/bin/env python3
"""Stand-in for the subtitles service (read by subtitles.SubtitleDownloadHelper, the download
screen DownloadSubtitlesActivity and MovieInfoLoader): subtitle search and download, served on
127.0.0.1 from a data folder.

    python3 stubs/subtitles.py [PORT] [DATA_DIR]     (defaults: 8322, stubs/subtitles-data)

DATA_DIR/index.json lists the subtitles: id, movieName, language, languageName, fileName and,
optionally, moviehash (16 hex digits, the hash of the video file they were made for); each file
lies in DATA_DIR under its fileName.

GET /search?query=WORDS     -> the entries whose movie or file name holds every word (case and
                               the separators . _ - ignored), each with "download": "download/ID"
GET /search?moviehash=HEX   -> the entries made for that hash
GET /download/ID            -> the subtitle file
Anything else answers 404. The index is read at each request, so edits show at once.
"""
import json
import os
import re
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8322
DATA = sys.argv[2] if len(sys.argv) > 2 else os.path.join(HERE, "subtitles-data")


def words(text):
    return [w for w in re.split(r"[\s._\-()\[\]]+", (text or "").lower()) if w]


def index():
    with open(os.path.join(DATA, "index.json"), encoding="utf-8") as f:
        return json.load(f)


class Handler(BaseHTTPRequestHandler):
    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        url = urlparse(self.path)
        args = parse_qs(url.query)
        if url.path == "/search":
            found = []
            for entry in index():
                if "moviehash" in args:
                    hit = entry.get("moviehash", "").lower() == args["moviehash"][0].lower()
                else:
                    have = words(entry.get("movieName")) + words(entry.get("fileName"))
                    wanted = words(args.get("query", [""])[0])
                    hit = bool(wanted) and all(w in have for w in wanted)
                if hit:
                    found.append(dict(entry, download="download/" + str(entry["id"])))
            self.send(200, json.dumps(found).encode("utf-8"), "application/json")
            return
        match = re.fullmatch(r"/download/([^/]+)", url.path)
        if match:
            for entry in index():
                if str(entry["id"]) == match.group(1):
                    with open(os.path.join(DATA, os.path.basename(entry["fileName"])), "rb") as f:
                        self.send(200, f.read(), "application/x-subrip")
                    return
        self.send(404, b"not found", "text/plain")


if __name__ == "__main__":
    print("subtitles stand-in on http://127.0.0.1:%d/ from %s" % (PORT, DATA))
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
